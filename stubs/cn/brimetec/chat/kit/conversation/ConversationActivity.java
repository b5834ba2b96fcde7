/*
 * Only sets the robot string as its title and reads nothing from its intent.
 */
package cn.brimetec.chat.kit.conversation;

import android.app.Activity;
import android.os.Bundle;

import cn.brimetec.chat.kit.R;

/**
 * Stand-in for the chat kit's conversation screen, which this project does not hold: opened on
 * the robot's conversation, it shows the robot's name as its title.
 */
public class ConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.robot);
    }
}
