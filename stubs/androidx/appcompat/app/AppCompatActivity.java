/*
 * Stand-in for AndroidX AppCompat's AppCompatActivity, which no package registry reachable here
 * serves. It is a plain android.app.Activity and adds nothing.
 */
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Real AppCompatActivity extends FragmentActivity and demands an AppCompat theme; here neither
 * holds.
 */
public class AppCompatActivity extends Activity {
}
