/*
 * Drives the main screen under Robolectric. One test checks that it shows a starting text until
 * the IM connection comes up, then its pages, and that the setting menu opens the settings screen.
 * The other test taps each discovery row and checks the intent it starts. Each test signs in with
 * its own account number.
 */
package cn.brimetec.chat.app;

import static android.os.Looper.getMainLooper;
import static cn.brimetec.chat.Screens.nextIntent;
import static cn.brimetec.chat.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.Screens;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.app.setting.SettingActivity;
import cn.brimetec.chat.kit.channel.ChannelListActivity;
import cn.brimetec.chat.kit.chatroom.ChatRoomListActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.moment.MomentActivity;
import cn.brimetec.chat.kit.voip.conference.CreateConferenceActivity;
import cn.wildfirechat.chat3.R;
import cn.wildfirechat.remote.ChatManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void mainScreenShowsItsPagesOnceTheImIsConnected() throws Exception {
        Screens.signIn("13800000003");
        // Disconnecting after sign-in makes the new main screen start in its waiting state.
        ChatManager.Instance().disconnect();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.startingTextView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.contentLinearLayout).getVisibility());
        // The main looper is paused, so nothing posted runs until the fake clock moves on; one
        // second is enough for the connection and for the swap of the two views asserted below.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, main.findViewById(R.id.startingTextView).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.contentLinearLayout).getVisibility());
        // The moment row sits inside the pager's page, so finding it shows that the discovery page
        // was put in.
        assertNotNull(main.findViewById(R.id.contentViewPager).findViewById(R.id.momentOptionItemView));
        shadowOf(main).clickMenuItem(R.id.setting);
        assertEquals(SettingActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void discoveryRowsOpenTheirScreens() throws Exception {
        Activity main = Screens.signIn("13800000004");
        // Parallel arrays: the row at index i must start the screen at index i, so the robot row,
        // for example, opens a conversation.
        int[] rows = {R.id.momentOptionItemView, R.id.conferenceOptionItemView, R.id.chatRoomOptionItemView, R.id.robotOptionItemView, R.id.channelOptionItemView};
        Class<?>[] screens = {MomentActivity.class, CreateConferenceActivity.class, ChatRoomListActivity.class, ConversationActivity.class, ChannelListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main, rows[i]);
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
        // The cookbook row opens no screen of the app but a view intent on the URL held in
        // resources.
        tap(main, R.id.cookbookOptionItemView);
        Intent web = nextIntent();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(main.getString(R.string.cookbook_url), web.getDataString());
    }
}
