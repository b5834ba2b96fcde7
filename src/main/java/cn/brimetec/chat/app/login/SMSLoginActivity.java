/*
 * SMS sign-in screen. A code request that succeeds disables the request button and starts a
 * once-a-second countdown on the main looper; while it runs, text changes leave that button alone,
 * and when it reaches zero the button comes back if a phone number is present. Login is enabled
 * while both fields hold text and goes through LoginCallback like password login.
 */
package cn.brimetec.chat.app.login;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.callback.ResultCallback;
import cn.wildfirechat.chat3.R;

public class SMSLoginActivity extends WfcBaseActivity {
    private static final int AUTH_CODE_WAIT_SECONDS = 60;

    Button loginButton;
    EditText phoneNumberEditText;
    EditText authCodeEditText;
    TextView requestAuthCodeButton;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left before another code may be requested; zero means no countdown is running.
     */
    private int waitSeconds;

    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (waitSeconds > 0) {
                // Shows the value and then decrements it: from 60 the labels run from 60 down to 1
                // one second apart, and the run after 1 finds zero and restores the label.
                requestAuthCodeButton.setText(getString(R.string.auth_code_countdown, waitSeconds--));
                handler.postDelayed(this, 1000);
            } else {
                requestAuthCodeButton.setText(R.string.request_auth_code);
                requestAuthCodeButton.setEnabled(phoneNumberEditText.getText().length() > 0);
            }
        }
    };

    @Override
    protected int contentLayout() {
        return R.layout.login_activity_sms;
    }

    void inputPhoneNumber(Editable editable) {
        // During a countdown only the login button is re-evaluated.
        if (waitSeconds == 0) {
            requestAuthCodeButton.setEnabled(editable.length() > 0);
        }
        inputAuthCode(authCodeEditText.getText());
    }

    void inputAuthCode(Editable editable) {
        loginButton.setEnabled(phoneNumberEditText.getText().length() > 0 && editable.length() > 0);
    }

    void requestAuthCode() {
        AppService.Instance().requestAuthCode(phoneNumberEditText.getText().toString().trim(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String phoneNumber) {
                Toast.makeText(SMSLoginActivity.this, R.string.auth_code_sent, Toast.LENGTH_SHORT).show();
                requestAuthCodeButton.setEnabled(false);
                waitSeconds = AUTH_CODE_WAIT_SECONDS;
                countdown.run();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                Toast.makeText(SMSLoginActivity.this, getString(R.string.auth_code_failed, message), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void login() {
        AppService.Instance().smsLogin(phoneNumberEditText.getText().toString().trim(), authCodeEditText.getText().toString().trim(), new LoginCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Stops the pending countdown so it does not write to this destroyed screen's views.
        handler.removeCallbacks(countdown);
        super.onDestroy();
    }
}
