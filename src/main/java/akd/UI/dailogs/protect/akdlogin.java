/*
 * Shows a sign-in screen that checks a user name and password against fixed literals. On a match
 * it shows a progress dialog, waits 3.5 seconds on a shared Timer, stores a flag in the "ok"
 * preferences and starts MainActivity. An empty field only shows a toast, while a non-matching
 * pair closes the whole task. At startup it fires a GET request whose error callback raises a
 * non-cancelable dialog offering to retry or exit. The same Timer also drives a once-per-second
 * colour animation on the title, and onDestroy cancels it so both tasks stop together.
 */
package akd.UI.dailogs.protect;

import CRUSH.AX.V5.MainActivity;
import CRUSH.AX.V5.R;
import CRUSH.AX.V5.RequestNetwork;
import CRUSH.AX.V5.SketchwareUtil;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class akdlogin extends AppCompatActivity {
	
	/**
	 * One Timer thread runs both the repeating title animation and the delayed login task, and
	 * each task posts back through runOnUiThread before touching views.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private TextView texttextview1;
	private TextView text;
	private EditText text1;
	private ImageView imageview2;
	private EditText senha;
	private ImageView imageview3;
	private CheckBox checkbox4;
	private Button en;
	private ImageView imageview5;
	
	private AlertDialog.Builder netDialog;
	private RequestNetwork net;
	private RequestNetwork.RequestListener _net_request_listener;
	private AlertDialog.Builder dialog;
	/**
	 * Holds whichever TimerTask was scheduled last; the login click overwrites this reference, but
	 * the animation keeps running because the Timer still holds its task.
	 */
	private TimerTask timer;
	private SharedPreferences share;
	private ProgressDialog prog;
	private ProgressDialog pd;
	
	private String pathOut = "";
	/**
	 * One Intent is shared by both login outcomes, and each branch changes only its class or only
	 * its data.
	 */
	private Intent in = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// Order matters: findViewById in initialize needs the inflated layout, and initializeLogic
		// uses the views and the network listener that initialize assigns.
		setContentView(R.layout.AKDui);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		
		texttextview1 = (TextView) findViewById(R.id.texttextview1);
		
		text = (TextView) findViewById(R.id.text);
		
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		
		text1 = (EditText) findViewById(R.id.text1);
		
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		
		senha = (EditText) findViewById(R.id.senha);
		
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		
		checkbox4 = (CheckBox) findViewById(R.id.checkbox4);
		
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		
		en = (Button) findViewById(R.id.en);
		
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		netDialog = new AlertDialog.Builder(this);
		dialog = new AlertDialog.Builder(this);
		// The successful login writes its flag into this private preferences file.
		share = getSharedPreferences("ok", Activity.MODE_PRIVATE);
		net = new RequestNetwork(this);
		
		checkbox4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A checked box masks the password with dots, and an unchecked box removes the
				// transformation so the text shows plainly.
				senha.setTransformationMethod(checkbox4.isChecked() ? PasswordTransformationMethod.getInstance() : null);
				senha.setVisibility(View.VISIBLE);
			}
		});
		
		en.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Checks run in order: empty user name, then empty password, then the exact match
				// of both, so a blank user name is reported even when the password is blank too.
				if (text1.getText().toString().equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "wrong Username ");
				}
				else {
					if (senha.getText().toString().equals("")) {
						SketchwareUtil.showMessage(getApplicationContext(), "wrong Password");
					}
					else {
						// Comparison is exact and case-sensitive with no trimming, so a trailing
						// space fails and falls into the exit branch.
						if (text1.getText().toString().equals("SAFE") && senha.getText().toString().equals("100%")) {
							// The dialog stays up for the 3500 ms delay below, and the user can't
							// dismiss it because _loadingdialog makes it non-cancelable.
							_loadingdialog(true, "Checking....");
							timer = new TimerTask() {
								@Override
								public void run() {
									// The TimerTask runs on the Timer's thread, so the dialog,
									// toast and startActivity are posted to the UI thread.
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											_loadingdialog(false, "");
											SketchwareUtil.showMessage(getApplicationContext(), "Welcome logged in successfully");
											// commit writes the flag synchronously, before
											// MainActivity starts.
											share.edit().putString("ok", "ok").commit();
											in.setClass(getApplicationContext(), MainActivity.class);
											startActivity(in);
										}
									});
								}
							};
							_timer.schedule(timer, 3500);
						}
						else {
							// A mismatch starts the Intent only when resolveActivity finds a
							// handler, then finishAffinity closes this activity and every one
							// below it in the task.
							in.setData(Uri.parse(""));
							if (in.resolveActivity(getPackageManager()) != null) startActivity(in);
							finishAffinity();
						}
					}
				}
			}
		});
		
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Assigned here so that the request sent in initializeLogic, which runs after initialize,
		// already has a listener.
		_net_request_listener = new RequestNetwork.RequestListener() {
			// A successful response needs no action; only the error path below does anything.
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				// No dialog is shown once the activity is finishing.
				if (isFinishing()) return;
				// The builder is made non-cancelable, so the user must pick Reconnect or Exit App.
				_sticky_dialog(netDialog, false);
				netDialog.setTitle("Opps! No Internet ?");
				netDialog.setMessage("Please check you connection, Internet is not connected!\ntry again..");
				netDialog.setPositiveButton("Reconnect", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						// Reconnect resends the same GET with tag "A". The toast reports
						// isConnected at click time, not the result of the request. That result
						// arrives later through this listener and can open the dialog again.
						_sticky_dialog(netDialog, true);
						net.startRequestNetwork("GET", "https://www.google.com", "A", _net_request_listener);
						if (SketchwareUtil.isConnected(getApplicationContext())) {
							SketchwareUtil.showMessage(getApplicationContext(), "Connected! ");
						}
						else {
							SketchwareUtil.showMessage(getApplicationContext(), "Check Your Connection!! ");
						}
					}
				});
				netDialog.setNeutralButton("Exit App", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						_sticky_dialog(netDialog, true);
						finishAffinity();
					}
				});
				// Every error creates a new dialog from the shared builder, so settings made on
				// netDialog carry over between them.
				netDialog.create().show();
			}
		};
	}
	
	private void initializeLogic() {
		// Connectivity probe: only its failure path has a visible effect.
		net.startRequestNetwork("GET", "https://www.google.com", "A", _net_request_listener);
		senha.setVisibility(View.VISIBLE);
		{
			// Each block builds a solid rounded background. Both gradient colours are equal, so it
			// is flat, and the eight radii are x/y pairs for the four corners in pixels.
			int[] _colors = {Color.parseColor("#ff8a80"), Color.parseColor("#ff8a80")};
			android.graphics.drawable.GradientDrawable _g = new android.graphics.drawable.GradientDrawable(
			android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
			_colors);
			_g.setCornerRadii(new float[]{
				5,5,5,5,5,5,5,5
			});
			_g.setStroke(0, Color.parseColor("#ff8a80"));
			linear2.setElevation(60);
			linear2.setBackground(_g);
		}
		{
			int[] _colors = {Color.parseColor("#ff8a80"), Color.parseColor("#ff8a80")};
			android.graphics.drawable.GradientDrawable _g = new android.graphics.drawable.GradientDrawable(
			android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
			_colors);
			_g.setCornerRadii(new float[]{
				5,5,5,5,5,5,5,5
			});
			_g.setStroke(1, Color.parseColor("#ff8a80"));
			linear3.setElevation(60);
			linear3.setBackground(_g);
		}
		{
			int[] _colors = {Color.parseColor("#ff8a80"), Color.parseColor("#ff8a80")};
			android.graphics.drawable.GradientDrawable _g = new android.graphics.drawable.GradientDrawable(
			android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
			_colors);
			_g.setCornerRadii(new float[]{
				5,5,5,5,5,5,5,5
			});
			_g.setStroke(1, Color.parseColor("#ff8a80"));
			linear4.setElevation(60);
			linear4.setBackground(_g);
		}
		{
			int[] _colors = {Color.parseColor("#ff8a80"), Color.parseColor("#ff8a80")};
			android.graphics.drawable.GradientDrawable _g = new android.graphics.drawable.GradientDrawable(
			android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
			_colors);
			_g.setCornerRadii(new float[]{
				5,5,5,5,5,5,5,5
			});
			_g.setStroke(1, Color.parseColor("#ff8a80"));
			// The field rows get a lower elevation (11) than the outer containers (60).
			linear7.setElevation(11);
			linear7.setBackground(_g);
		}
		{
			int[] _colors = {Color.parseColor("#ff8a80"), Color.parseColor("#ff8a80")};
			android.graphics.drawable.GradientDrawable _g = new android.graphics.drawable.GradientDrawable(
			android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
			_colors);
			_g.setCornerRadii(new float[]{
				5,5,5,5,5,5,5,5
			});
			_g.setStroke(1, Color.parseColor("#ff8a80"));
			linear8.setElevation(11);
			linear8.setBackground(_g);
		}
		{
			// This blue background has larger 19 px corners and is used for linear9 here and for
			// the button below.
			int[] _colors = {Color.parseColor("#0277BD"), Color.parseColor("#0277BD")};
			android.graphics.drawable.GradientDrawable _g = new android.graphics.drawable.GradientDrawable(
			android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
			_colors);
			_g.setCornerRadii(new float[]{
				19,19,19,19,19,19,19,19
			});
			_g.setStroke(0, Color.parseColor("#ff8a80"));
			linear9.setElevation(5);
			linear9.setBackground(_g);
		}
		{
			int[] _colors = {Color.parseColor("#0277BD"), Color.parseColor("#0277BD")};
			android.graphics.drawable.GradientDrawable _g = new android.graphics.drawable.GradientDrawable(
			android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
			_colors);
			_g.setCornerRadii(new float[]{
				19,19,19,19,19,19,19,19
			});
			_g.setStroke(0, Color.parseColor("#ff8a80"));
			en.setElevation(0);
			en.setBackground(_g);
		}
		// Style 1 is Typeface.BOLD; it is simulated if the asset font has no bold face.
		text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ft1.ttf"), 1);
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Animates the text colour from red through two softer reds to near-white
						// over 2000 ms. Because the Timer fires every 1000 ms, a new animation
						// starts while the previous one is halfway through, and each one restarts
						// from red.
						ObjectAnimator anim = ObjectAnimator.ofArgb(text, "TextColor", new int[] {0xFFFF0030, 0xFFC85350, 0xFFC87373, 0xFFFAFAFA});
						anim.setDuration(2000);
						AnimatorSet set = new AnimatorSet();
						set.play(anim); 
						set.start();
					}
				});
			}
		};
		// Zero delay and a 1000 ms period, so it repeats until onDestroy cancels the Timer.
		_timer.scheduleAtFixedRate(timer, 0, 1000);
	}
	
	/**
	 * Creates one ProgressDialog lazily and reuses it. Passing true updates its message and shows
	 * it; passing false dismisses it only if it was ever created.
	 */
	public void _loadingdialog (final boolean _show, final String _message) {
		if (_show) {
			if (prog == null) {
				prog = new ProgressDialog(this);
				prog.setMax(100);
				prog.setIndeterminate(true);
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
			}
			prog.setMessage(_message);
			prog.show();
		}
		else {
			if (prog != null) {
				prog.dismiss();
			}
		}
	}
	
	
	/**
	 * Sets cancelability on the builder only, so it affects dialogs created from it afterwards,
	 * not one already showing.
	 */
	public void _sticky_dialog (final AlertDialog.Builder _dialog, final boolean _cancelable) {
		_dialog.setCancelable(_cancelable);
	}
	
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
			ArrayList<Double> _result = new ArrayList<Double>(); 
			SparseBooleanArray _arr = _list.getCheckedItemPositions();
			for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
				if (_arr.valueAt(_iIdx)) 
				_result.add((double)_arr.keyAt(_iIdx));
			}
			return _result;
	}
	
	
	@Deprecated
	public float getDip(int _input){
			return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, 
			getResources().getDisplayMetrics());
	}
	
	
	@Deprecated
	public int getDisplayWidthPixels(){
			return getResources().getDisplayMetrics().widthPixels;
	}
	
	
	@Deprecated
	public int getDisplayHeightPixels(){
			return getResources().getDisplayMetrics().heightPixels;
	}
	
	
	@Deprecated
	public int getLocationX(View _v){
			// Coordinates are relative to the window, not the screen.
			int _location[] = new int[2];
			_v.getLocationInWindow(_location);
			return _location[0];
	}
	
	
	@Deprecated
	public int getLocationY(View _v){
			int _location[] = new int[2];
			_v.getLocationInWindow(_location);
			return _location[1];
	}
	
	
	@Deprecated
	public int getRandom(int _min, int _max) {
			Random random = new Random();
			return random.nextInt(_max - _min + 1) + _min;
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
			Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the colour animation and any pending login task once the activity is gone; a
		// cancelled Timer can't schedule again.
		_timer.cancel();
	}
	
	@Override
	public void onBackPressed() {
		// Back closes every activity in the task, not just this screen.
		finishAffinity();
	}
	
	
	
	
	
	
	
	
}
