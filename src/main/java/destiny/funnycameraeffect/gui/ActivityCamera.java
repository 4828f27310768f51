package destiny.funnycameraeffect.gui;

import android.support.v7.app.ActionBarActivity;

/**
 * Base type for the camera screen.
 */
public class ActivityCamera extends ActionBarActivity {
}
