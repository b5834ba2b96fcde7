/*
 * Handles the result of a password change for SettingActivity. On success, or on a failure
 * reported with code 0, it shows a success toast, closes the dialog and restarts at LoginActivity;
 * any other code only shows a failure toast and leaves the dialog open.
 */
package cn.brimetec.chat.app.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.kit.callback.ResultCallback;

class ChangePasswordCallback extends ResultCallback<String> {
    final SettingActivity activity;
    final AlertDialog dialog;

    ChangePasswordCallback(SettingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // a zero code is still treated as a successful change
        if (errorCode == 0) {
            Toast.makeText(activity, "修改成功!", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK drops the existing task's activities, so Back from the
            // login screen cannot return to settings.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }else {
            Toast.makeText(activity, "修改失败!", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onSuccess(String s) {
        Toast.makeText(activity, "修改成功!", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
