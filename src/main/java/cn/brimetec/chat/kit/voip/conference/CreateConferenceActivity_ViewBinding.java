/*
 * Binds the create-conference activity's title and description inputs, two switches and a create
 * button, on top of the base activity's bindings. Text edits in the title and description are
 * forwarded to activity methods from afterTextChanged, and taps on the button go to the create
 * handler. Unbinding removes those watchers and the click listener, clears the activity fields,
 * then lets the base class clear its own.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;

public class CreateConferenceActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private CreateConferenceActivity target;

  private View titleView;

  private TextWatcher titleWatcher;

  private View descView;

  private TextWatcher descWatcher;

  private View createView;

  @UiThread
  public CreateConferenceActivity_ViewBinding(CreateConferenceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateConferenceActivity_ViewBinding(CreateConferenceActivity target, View source) {
    // The base class binds its own fields first, so both levels share the same source view.
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.conferenceTitleTextInputEditText, "field 'titleEditText' and method 'conferenceTitleChannelName'");
    target.titleEditText = Utils.castView(view, R.id.conferenceTitleTextInputEditText, "field 'titleEditText'", FixedTextInputEditText.class);
    titleView = view;
    // Only afterTextChanged forwards, passing the full edited text once per change.
    titleWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.conferenceTitleChannelName(p0);
      }
    };
    ((TextView) view).addTextChangedListener(titleWatcher);
    view = Utils.findRequiredView(source, R.id.conferenceDescTextInputEditText, "field 'descEditText' and method 'conferenceDescChannelName'");
    target.descEditText = Utils.castView(view, R.id.conferenceDescTextInputEditText, "field 'descEditText'", FixedTextInputEditText.class);
    descView = view;
    descWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.conferenceDescChannelName(p0);
      }
    };
    ((TextView) view).addTextChangedListener(descWatcher);
    // These switches are bound as fields only; their state is read elsewhere, with no listener
    // attached here.
    target.audioOnlySwitch = Utils.findRequiredViewAsType(source, R.id.audioOnlySwitch, "field 'audioOnlySwitch'", Switch.class);
    target.audienceSwitch = Utils.findRequiredViewAsType(source, R.id.audienceSwitch, "field 'audienceSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.createConferenceBtn, "field 'createButton' and method 'onClickCreateBtn'");
    target.createButton = Utils.castView(view, R.id.createConferenceBtn, "field 'createButton'", Button.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateBtn();
      }
    });
  }

  /**
   * Clears this level's bindings first and calls the base unbind last, undoing construction in
   * reverse order.
   */
  @Override
  public void unbind() {
    CreateConferenceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleEditText = null;
    target.descEditText = null;
    target.audioOnlySwitch = null;
    target.audienceSwitch = null;
    target.createButton = null;

    ((TextView) titleView).removeTextChangedListener(titleWatcher);
    // The watcher reference is dropped only after removal, which needs the same instance that was
    // added.
    titleWatcher = null;
    titleView = null;
    ((TextView) descView).removeTextChangedListener(descWatcher);
    descWatcher = null;
    descView = null;
    createView.setOnClickListener(null);
    createView = null;

    // The base class then clears its own target and views.
    super.unbind();
  }
}
