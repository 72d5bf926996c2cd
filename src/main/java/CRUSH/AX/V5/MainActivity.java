package CRUSH.AX.V5;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen the login opens after a good login.
 */
public class MainActivity extends AppCompatActivity {
}
