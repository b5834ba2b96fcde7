/*
 * Only sets the channel string as its title.
 */
package cn.brimetec.chat.kit.channel;

import android.app.Activity;
import android.os.Bundle;

import cn.brimetec.chat.kit.R;

/**
 * Stand-in for the chat kit's channel list screen, which this project does not hold: it shows its title.
 */
public class ChannelListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.channel);
    }
}
