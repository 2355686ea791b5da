package compat;

import android.app.ActionBar;
import android.app.Activity;

/**
 * An activity whose action bar comes wrapped as a CompatActionBar.
 */
public class CompatActivity extends Activity {

    /**
     * The window's action bar, or null when the theme has none.
     */
    public CompatActionBar getCompatActionBar() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new CompatActionBar(actionBar);
    }
}
