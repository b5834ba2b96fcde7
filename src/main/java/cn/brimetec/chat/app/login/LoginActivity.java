/*
 * Password sign-in screen: the login button is enabled only while both fields hold text, and a tap
 * hands the trimmed account and the untrimmed password to AppService with a LoginCallback. The
 * menu switches to the SMS screen.
 */
package cn.brimetec.chat.app.login;

import android.content.Intent;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat3.R;

public class LoginActivity extends WfcBaseActivity {
    Button loginButton;
    EditText accountEditText;
    EditText passwordEditText;

    @Override
    protected int contentLayout() {
        return R.layout.login_activity;
    }

    /**
     * Re-runs the password check with the current password text, so editing either field applies
     * the same rule.
     */
    void inputAccount(Editable editable) {
        inputPassword(passwordEditText.getText());
    }

    void inputPassword(Editable editable) {
        loginButton.setEnabled(accountEditText.getText().length() > 0 && editable.length() > 0);
    }

    void login() {
        // Only the account is trimmed; spaces in the password are sent as typed.
        AppService.Instance().passwordLogin(accountEditText.getText().toString().trim(), passwordEditText.getText().toString(), new LoginCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sms_login) {
            startActivity(new Intent(this, SMSLoginActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
