/*
 * Static helpers for Robolectric tests. Started screens are followed through the shadow
 * application's queue of started intents, and taps drain the main looper, so work a click posts is
 * done before the next step.
 */
package cn.brimetec.chat;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.main.MainActivity;
import cn.wildfirechat.chat3.R;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user would: starts screens, follows the ones the app opens, taps and types.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * The intent of the screen the app opened last, or null.
     */
    public static Intent nextIntent() {
        // Each call takes the intent off the queue, so a following call sees the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Brings up the screen the app opened last.
     */
    public static Activity next() throws ClassNotFoundException {
        Intent intent = nextIntent();
        // Requires a started screen; nextIntent() is null otherwise.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts and resumes the screen and makes it visible.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * setText goes through the field's text listeners, as typing would.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Signs in through the login screen with a new user and brings up the main screen.
     */
    public static Activity signIn(String account) throws ClassNotFoundException {
        AppService.Instance().addUser(account, "pw-" + account);
        // No id is stored yet, so the launcher opens the login screen and finishes.
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity login = next();
        type(login, R.id.accountEditText, account);
        type(login, R.id.passwordEditText, "pw-" + account);
        tap(login, R.id.loginButton);
        // A successful login starts MainActivity, now signed in.
        Activity main = next();
        // Lets the main looper run one second of delayed work before the screen is returned.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }
}
