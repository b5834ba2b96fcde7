/*
 * Only sets the moment string as its title.
 */
package cn.brimetec.chat.kit.moment;

import android.app.Activity;
import android.os.Bundle;

import cn.brimetec.chat.kit.R;

/**
 * Stand-in for the chat kit's moments screen, which this project does not hold: it shows its title.
 */
public class MomentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.moment);
    }
}
