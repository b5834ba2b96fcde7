/*
 * Covers the settings screen and the about screen: the diagnosis, log-upload, privacy and about
 * rows, signing out, changing the password and the about links. Signing out and changing the
 * password both lead to the login screen. The password test then signs in through that screen to
 * show which password the service now accepts.
 */
package cn.brimetec.chat.app;

import static cn.brimetec.chat.Screens.next;
import static cn.brimetec.chat.Screens.nextIntent;
import static cn.brimetec.chat.Screens.tap;
import static cn.brimetec.chat.Screens.text;
import static cn.brimetec.chat.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.brimetec.chat.Screens;
import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.app.setting.AboutActivity;
import cn.brimetec.chat.kit.settings.PrivacySettingActivity;
import cn.wildfirechat.chat3.R;
import cn.wildfirechat.remote.ChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Signs in as the account and picks the setting menu item, then returns the settings screen
     * that this starts.
     */
    private Activity openSettings(String account) throws ClassNotFoundException {
        Activity main = Screens.signIn(account);
        shadowOf(main).clickMenuItem(R.id.setting);
        return next();
    }

    @Test
    public void settingRows() throws Exception {
        Activity setting = openSettings("13800000005");
        tap(setting, R.id.diagnoseOptionItemView);
        // The row's second child holds the status text that the diagnosis tap fills in.
        ViewGroup diagnose = setting.findViewById(R.id.diagnoseOptionItemView);
        assertEquals("已连接", ((TextView) diagnose.getChildAt(1)).getText().toString());
        tap(setting, R.id.uploadLogOptionItemView);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The service's log list keeps every upload made in the process, so only the last entry,
        // the one this tap sent, is checked for this account's connect line.
        assertTrue(AppService.Instance().getUploadedLogs().get(AppService.Instance().getUploadedLogs().size() - 1).contains("connect 13800000005"));
        tap(setting, R.id.privacySettingOptionItemView);
        assertEquals(PrivacySettingActivity.class.getName(), nextIntent().getComponent().getClassName());
        tap(setting, R.id.aboutOptionItemView);
        assertEquals(AboutActivity.class.getName(), nextIntent().getComponent().getClassName());

        // Signing out must start login in a new task and leave the IM unconnected. Any main screen
        // built afterwards must finish at once and send the user to login again.
        tap(setting, R.id.exitOptionItemView);
        Intent login = nextIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A mask test, so other flags may be set as well.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(ChatManager.ConnectionStatusUnconnected, ChatManager.Instance().getConnectionStatus());
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void changePassword() throws Exception {
        Activity setting = openSettings("13800000006");
        tap(setting, R.id.newPassword);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with an empty field fails because the service refuses an empty password, so a
        // failure toast shows and the dialog stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("修改失败!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) shadowOf(dialog).getView()).setText("new-secret");
        // With a new password the change succeeds, the dialog closes and login is started with the
        // task cleared.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Peeking leaves the intent queued, so next() below still opens the login screen from it.
        Intent loginIntent = shadowOf(setting).peekNextStartedActivity();
        // Exact equality, so no flag other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, loginIntent.getFlags());
        Activity login = next();
        // A password other than the new one is refused, and then the new one signs in.
        type(login, R.id.accountEditText, "13800000006");
        type(login, R.id.passwordEditText, "pw-13800000006");
        tap(login, R.id.loginButton);
        assertEquals("登录失败:账号或密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.passwordEditText, "new-secret");
        tap(login, R.id.loginButton);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aboutNamesTheVersionAndOpensItsPages() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("聊天 1.0.0", text(about, R.id.infoTextView));
        // Parallel arrays: each row must open a view intent on the URL resource at the same index.
        int[] rows = {R.id.introOptionItemView, R.id.agreementOptionItemView, R.id.privacyOptionItemView};
        int[] urls = {R.string.intro_url, R.string.agreement_url, R.string.privacy_url};
        for (int i = 0; i < rows.length; i++) {
            tap(about, rows[i]);
            Intent web = nextIntent();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(about.getString(urls[i]), web.getDataString());
        }
    }
}
