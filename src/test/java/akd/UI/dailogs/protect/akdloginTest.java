/*
 * Tests the akdlogin screen under Robolectric against what it shows the user. Every test starts
 * from a screen whose start-up request has already failed and shown its alert dialog. The login
 * helper fills both fields and clicks the button. The tests then read the toasts, dialogs and
 * started intents the screen left behind. The helpers click and awaitDialog run the main looper so
 * that work posted to it takes effect before each assertion.
 */
package akd.UI.dailogs.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import CRUSH.AX.V5.MainActivity;
import CRUSH.AX.V5.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class akdloginTest {

	private akdlogin activity;
	/**
	 * The alert the failed start-up request shows; start() sets it before every test.
	 */
	private AlertDialog startDialog;

	/**
	 * Runs once for the class, so every screen built in these tests sends its HTTPS traffic
	 * through a proxy on a port nobody listens on.
	 */
	@BeforeClass
	public static void noInternet() throws Exception {
		// The start-up request to the internet goes to a closed port on this machine instead.
		try (ServerSocket closed = new ServerSocket(0)) {
			// The port is read while the socket is bound, and the try block closes it at once, so
			// connections to it are refused.
			System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		System.setProperty("https.proxyHost", "127.0.0.1");
	}

	@Before
	public void start() throws Exception {
		// setup() drives the activity through create, start and resume, so its views exist and its
		// start-up request has begun.
		activity = Robolectric.buildActivity(akdlogin.class).setup().get();
		// The start-up request ends before a test goes on, so no late answer reaches the next test.
		startDialog = awaitDialog(null);
	}

	/**
	 * Fills the username field text1 and the password field senha, then clicks en; because click
	 * idles the looper, toasts are readable at once.
	 */
	private void login(String user, String password) {
		((EditText) activity.findViewById(R.id.text1)).setText(user);
		((EditText) activity.findViewById(R.id.senha)).setText(password);
		click(activity.findViewById(R.id.en));
	}

	private static void click(View view) {
		// performClick runs the listener synchronously; idle then runs whatever it posted to the
		// main thread, such as toasts and dialogs.
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls up to 200 times 50 ms, about 10 seconds, until the latest alert differs from previous,
	 * idling each time so background results reach the main thread; with null it waits for the
	 * first dialog, and on timeout it returns whatever is latest.
	 */
	private static AlertDialog awaitDialog(AlertDialog previous) throws InterruptedException {
		for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == previous; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void emptyFieldsAreRefused() {
		// "100%" is the password the good-login test accepts, so only the empty username is at
		// fault here; the toast text, trailing space included, must match exactly.
		login("", "100%");
		assertEquals("wrong Username ", ShadowToast.getTextOfLatestToast());
		login("SAFE", "");
		assertEquals("wrong Password", ShadowToast.getTextOfLatestToast());
		// Refused input keeps the screen open, unlike wrong credentials.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void goodLoginOpensMainActivity() throws Exception {
		login("SAFE", "100%");
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals("Checking....", shadowOf(progress).getMessage());
		// The wait is in real time, so the progress dialog must close within 3.7 seconds; idle
		// then runs what that delay posted.
		Thread.sleep(3700);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		assertEquals("Welcome logged in successfully", ShadowToast.getTextOfLatestToast());
		// Success must store "ok" under key "ok" in the private preferences file "ok".
		assertEquals("ok", activity.getSharedPreferences("ok", Context.MODE_PRIVATE).getString("ok", null));
		// The shadow records started intents instead of launching them, and this pops the first
		// one.
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void otherCredentialsLeave() {
		// As on a device, an intent that no activity takes throws.
		shadowOf(activity.getApplication()).checkActivities(true);
		login("SAFE", "wrong");
		// isFinishing is read right after the click, so the screen must close during the click or
		// the tasks its idle runs.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void noInternetDialogRetriesAndExits() throws Exception {
		AlertDialog dialog = startDialog;
		assertEquals("Opps! No Internet ?", shadowOf(dialog).getTitle());
		// Not cancelable, so back or an outside touch cannot dismiss it; only its buttons do.
		assertFalse(shadowOf(dialog).isCancelable());
		// Robolectric reports an active network by default, so the retry toasts "Connected! ", but
		// the request still hits the closed proxy and a new dialog follows.
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("Connected! ", ShadowToast.getTextOfLatestToast());
		dialog = awaitDialog(dialog);
		// With no active network the next retry must take the no-connection branch.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("Check Your Connection!! ", ShadowToast.getTextOfLatestToast());
		dialog = awaitDialog(dialog);
		// The neutral button is the exit.
		click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void checkBoxMasksPassword() {
		EditText password = activity.findViewById(R.id.senha);
		// The field starts unmasked, and one click on the check box masks it.
		assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		activity.findViewById(R.id.checkbox4).performClick();
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
	}

	@Test
	public void backLeaves() throws Exception {
		startDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs just one queued task, so the retry starts but its failure is not yet handled when
		// back is pressed.
		shadowOf(Looper.getMainLooper()).runOneTask();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// The retry that fails after the user left shows no dialog on the closed screen.
		Thread.sleep(1000);
		// Gives the retry a second to fail, then delivers its result.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(startDialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
