package g;

import android.app.Activity;

/**
 * Base of every screen of the app.
 */
public class ActivityRef extends Activity {
}
