/*
 * Connects LoginActivity's views to its fields and handlers. The constructor looks up the login
 * button and the two text fields by id in the source view and stores them in the activity. It then
 * attaches a debounced click handler and text watchers that call back into the activity. unbind
 * reverses all of this, clearing the fields and detaching the listeners, and may run only once per
 * binding.
 */
package cn.brimetec.chat.app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat3.R;

public class LoginActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; it is set to null once unbound, which is how a
   * second unbind is detected.
   */
  private LoginActivity target;

  /**
   * The raw views are kept beside the watchers so unbind can remove exactly the listeners added
   * here.
   */
  private View loginButtonView;
  private View accountView;
  private TextWatcher accountWatcher;
  private View passwordView;
  private TextWatcher passwordWatcher;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source, views are searched in the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and its error message is built
    // from this description naming the field and method.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // The debouncing listener filters rapid repeat clicks before calling login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.accountEditText, "field 'accountEditText' and method 'inputAccount'");
    target.accountEditText = Utils.castView(view, R.id.accountEditText, "field 'accountEditText'", EditText.class);
    accountView = view;
    // Only afterTextChanged forwards to the activity, passing the whole edited text each time it
    // changes.
    accountWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.inputAccount(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(accountWatcher);
    view = Utils.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText' and method 'inputPassword'");
    target.passwordEditText = Utils.castView(view, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.inputPassword(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here instead of dereferencing the already-cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.accountEditText = null;
    target.passwordEditText = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    ((TextView) accountView).removeTextChangedListener(accountWatcher);
    accountWatcher = null;
    accountView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;

    super.unbind();
  }
}
