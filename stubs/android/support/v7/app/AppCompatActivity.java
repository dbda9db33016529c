// Stand-in for the support library v7's AppCompatActivity, which is not served here: a plain Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * No AppCompat behaviour, unlike the real class.
 */
public class AppCompatActivity extends Activity {
}
