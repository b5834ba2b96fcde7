/*
 * Signs in through the login screen, by password and by SMS code, against the in-process service.
 * Each test starts with the IM disconnected so that the main screen sends the user to login first.
 */
package cn.brimetec.chat.app;

import static android.os.Looper.getMainLooper;
import static cn.brimetec.chat.Screens.next;
import static cn.brimetec.chat.Screens.nextIntent;
import static cn.brimetec.chat.Screens.tap;
import static cn.brimetec.chat.Screens.text;
import static cn.brimetec.chat.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import cn.brimetec.chat.app.main.MainActivity;
import cn.wildfirechat.chat3.R;
import cn.wildfirechat.remote.ChatManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void imDown() {
        ChatManager.Instance().disconnect();
    }

    @Test
    public void passwordSignIn() throws Exception {
        AppService.Instance().addUser("13800000001", "secret");
        // With the IM down, building the main screen starts the login screen, which next() opens.
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity login = next();
        type(login, R.id.accountEditText, "13800000001");
        // The login button stays disabled until a password is typed too.
        assertFalse(login.findViewById(R.id.loginButton).isEnabled());
        type(login, R.id.passwordEditText, "wrong");
        tap(login, R.id.loginButton);
        assertEquals("登录失败:账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused sign-in starts no screen.
        assertNull(nextIntent());
        type(login, R.id.passwordEditText, "secret");
        tap(login, R.id.loginButton);
        assertTrue(login.isFinishing());
        Activity main = next();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.findViewById(R.id.contentLinearLayout).isShown());

        // Once an account has signed in, a new main screen stays up and starts nothing, even with
        // the IM down.
        ChatManager.Instance().disconnect();
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        assertNull(nextIntent());
    }

    @Test
    public void smsSignIn() throws Exception {
        AppService.Instance().addUser("13800000002", "secret");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(next()).clickMenuItem(R.id.sms_login);
        Activity sms = next();
        type(sms, R.id.phoneNumberEditText, "13800000009");
        tap(sms, R.id.requestAuthCodeButton);
        assertEquals("验证码发送失败:用户不存在", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.phoneNumberEditText, "13800000002");
        tap(sms, R.id.requestAuthCodeButton);
        // A sent code starts a countdown: the button shows the seconds left and is disabled.
        assertEquals("60秒", text(sms, R.id.requestAuthCodeButton));
        assertFalse(sms.findViewById(R.id.requestAuthCodeButton).isEnabled());
        String code = AppService.Instance().getSentCode("13800000002");
        // Picks a code sure to differ from the sent one: if the sent code is 000000 it types
        // 111111, and otherwise 000000.
        type(sms, R.id.authCodeEditText, code.equals("000000") ? "111111" : "000000");
        tap(sms, R.id.loginButton);
        assertEquals("登录失败:验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent());
        // Sixty-one seconds of fake clock outlast the sixty-second countdown, so the button is
        // reset and usable again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(sms, R.id.requestAuthCodeButton));
        assertTrue(sms.findViewById(R.id.requestAuthCodeButton).isEnabled());
        // The service drops a code only on success and never expires one, so the code sent before
        // the countdown still signs in.
        type(sms, R.id.authCodeEditText, code);
        tap(sms, R.id.loginButton);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
