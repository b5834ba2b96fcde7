/*
 * Only sets the privacy-setting string as its title.
 */
package cn.brimetec.chat.kit.settings;

import android.app.Activity;
import android.os.Bundle;

import cn.brimetec.chat.kit.R;

/**
 * Stand-in for the chat kit's privacy settings screen, which this project does not hold: it shows its title.
 */
public class PrivacySettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.privacy_setting);
    }
}
