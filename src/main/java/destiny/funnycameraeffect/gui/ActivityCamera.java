/*
 * Hosting activity that inflates the camera layout and, on first creation only, places the title
 * fragment into its container under that fragment's tag.
 */
package destiny.funnycameraeffect.gui;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import destiny.funnycameraeffect.R;

public class ActivityCamera extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new FragmentTitle(), FragmentTitle.FRAGMENT_TAG).commit();
        }
    }
}
