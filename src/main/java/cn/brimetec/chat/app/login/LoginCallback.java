/*
 * Both login screens pass themselves in, so the activity finished on success is whichever screen
 * started the request.
 */
package cn.brimetec.chat.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.kit.callback.ResultCallback;
import cn.wildfirechat.chat3.R;

/**
 * Ends a sign-in of either login screen: keeps it and opens MainActivity, which connects the IM;
 * a refusal is told in a toast and the screen stays.
 */
class LoginCallback extends ResultCallback<AppService.LoginResult> {
    private final Activity activity;

    LoginCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppService.LoginResult result) {
        // MainActivity reads id and token from this same "config" file; apply() updates the
        // in-memory preferences at once, so the launch below already sees them.
        activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("id", result.userId)
                .putString("token", result.token)
                .apply();
        Intent intent = new Intent(activity, MainActivity.class);
        // Clearing the task drops the login screens, so Back from MainActivity cannot return to
        // them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // The error code is not shown; the message fills the format argument of login_failed.
        Toast.makeText(activity, activity.getString(R.string.login_failed, message), Toast.LENGTH_SHORT).show();
    }
}
