/*
 * Each method answers one settings row. Sign-out clears the "config" preferences that MainActivity
 * checks, disconnects ChatManager and restarts at the login screen in a fresh task. Log upload and
 * password change go through AppService and report in toasts or through ChangePasswordCallback.
 */
package cn.brimetec.chat.app.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.callback.ResultCallback;
import cn.brimetec.chat.kit.settings.PrivacySettingActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat3.R;
import cn.wildfirechat.remote.ChatManager;

public class SettingActivity extends WfcBaseActivity {
    OptionItemView diagnoseOptionItemView;

    @Override
    protected int contentLayout() {
        return R.layout.setting_activity;
    }

    void diagnose() {
        // Indexes connection_status by status plus one, so a status of -1 reads the first entry
        // and 0 reads the second; the text is read once per tap and is not kept up to date.
        diagnoseOptionItemView.setDesc(getResources().getStringArray(R.array.connection_status)[ChatManager.Instance().getConnectionStatus() + 1]);
    }

    void exit() {
        // Clears every key, id and token alike, so a relaunched MainActivity sees no id and opens
        // login.
        getSharedPreferences("config", MODE_PRIVATE).edit().clear().apply();
        ChatManager.Instance().disconnect();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    void privacySetting() {
        startActivity(new Intent(this, PrivacySettingActivity.class));
    }

    void uploadLog() {
        // The result string is ignored; only success or failure is toasted.
        AppService.Instance().uploadLog(ChatManager.Instance().getLog(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(SettingActivity.this, R.string.upload_log_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                Toast.makeText(SettingActivity.this, getString(R.string.upload_log_failed, message), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void about() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    void changePassword() {
        EditText newPasswordEditText = new EditText(this);
        newPasswordEditText.setHint(R.string.new_password);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.change_password)
                .setView(newPasswordEditText)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        // the dialog stays open until the server has accepted the new password
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The token is read at each tap and falls back to an empty string; the new password is
            // sent untrimmed.
            String token = getSharedPreferences("config", MODE_PRIVATE).getString("token", "");
            AppService.Instance().changePassword(token, newPasswordEditText.getText().toString(), new ChangePasswordCallback(this, dialog));
        });
    }
}
