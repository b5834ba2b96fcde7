/*
 * Connects SMSLoginActivity's login screen to the activity. It looks up four views by id, stores
 * them in the activity's fields, and routes clicks and finished text edits to activity methods.
 * Either constructor does every lookup and registration at once, and the one-argument form
 * searches from the window's decor view. The binding keeps its own references to each view and
 * text watcher so unbind can detach exactly what was attached. unbind may run only once: it clears
 * the activity's fields, then removes every listener.
 */
package cn.brimetec.chat.app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat3.R;

public class SMSLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SMSLoginActivity target;

  private View loginButtonView;

  private View phoneNumberView;

  /**
   * Held so unbind can pass this same instance to removeTextChangedListener; a different watcher
   * object would not match, and this one would stay attached.
   */
  private TextWatcher phoneNumberTextWatcher;

  private View authCodeView;

  private TextWatcher authCodeTextWatcher;

  private View requestAuthCodeView;

  @UiThread
  public SMSLoginActivity_ViewBinding(SMSLoginActivity target) {
    // Searching from the decor view covers the activity's whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description names the
    // expected field and method.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText' and method 'inputPhoneNumber'");
    target.phoneNumberEditText = Utils.castView(view, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    phoneNumberView = view;
    // Only the after-change callback forwards, passing the editable with the full current text;
    // the other two callbacks do nothing.
    phoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.inputPhoneNumber(editable);
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.authCodeEditText, "field 'authCodeEditText' and method 'inputAuthCode'");
    target.authCodeEditText = Utils.castView(view, R.id.authCodeEditText, "field 'authCodeEditText'", EditText.class);
    authCodeView = view;
    authCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.inputAuthCode(editable);
      }
    };
    ((TextView) view).addTextChangedListener(authCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton' and method 'requestAuthCode'");
    // Cast to TextView rather than Button, so the activity's field must accept a TextView.
    target.requestAuthCodeButton = Utils.castView(view, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton'", TextView.class);
    requestAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestAuthCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSLoginActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners so that it no longer holds the views.
    target.loginButton = null;
    target.phoneNumberEditText = null;
    target.authCodeEditText = null;
    target.requestAuthCodeButton = null;

    // The anonymous listeners capture target, so removing them stops the views from referring to
    // the activity.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberTextWatcher);
    phoneNumberTextWatcher = null;
    phoneNumberView = null;
    ((TextView) authCodeView).removeTextChangedListener(authCodeTextWatcher);
    authCodeTextWatcher = null;
    authCodeView = null;
    requestAuthCodeView.setOnClickListener(null);
    requestAuthCodeView = null;
  }
}
