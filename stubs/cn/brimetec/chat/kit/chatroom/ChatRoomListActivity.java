/*
 * Only sets the chat-room string as its title.
 */
package cn.brimetec.chat.kit.chatroom;

import android.app.Activity;
import android.os.Bundle;

import cn.brimetec.chat.kit.R;

/**
 * Stand-in for the chat kit's chat-room list screen, which this project does not hold: it shows its title.
 */
public class ChatRoomListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.chat_room);
    }
}
