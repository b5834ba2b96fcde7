/*
 * Connects DiscoveryFragment to its layout. Six option rows are looked up by id inside the given
 * source view, and each row's click is routed, with debouncing, to a matching fragment method.
 * Only the moment and conference rows are also stored in fragment fields, cast to OptionItemView.
 * The other four are referenced only here, so their listeners can later be removed. unbind undoes
 * the binding once, clearing both fields and all six listeners.
 */
package cn.brimetec.chat.app.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat3.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields and methods are bound; null after unbind, which makes a second unbind
   * throw.
   */
  private DiscoveryFragment target;

  private View momentView;

  private View conferenceView;

  /**
   * Kept only to clear its listener in unbind, because the fragment has no field for this row.
   */
  private View chatRoomView;

  private View robotView;

  private View channelView;

  private View cookbookView;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.momentOptionItemView, "field 'momentOptionItemView' and method 'moment'");
    // castView throws if the view found under this id is not an OptionItemView.
    target.momentOptionItemView = Utils.castView(view, R.id.momentOptionItemView, "field 'momentOptionItemView'", OptionItemView.class);
    momentView = view;
    // A second click that arrives before the main thread has handled the first is dropped, so
    // moment runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moment();
      }
    });
    view = Utils.findRequiredView(source, R.id.conferenceOptionItemView, "field 'conferenceOptionItemView' and method 'conference'");
    target.conferenceOptionItemView = Utils.castView(view, R.id.conferenceOptionItemView, "field 'conferenceOptionItemView'", OptionItemView.class);
    conferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conference();
      }
    });
    // The description names only the method, since no fragment field is assigned for this row.
    view = Utils.findRequiredView(source, R.id.chatRoomOptionItemView, "method 'chatRoom'");
    chatRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.robotOptionItemView, "method 'robot'");
    robotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.robot();
      }
    });
    view = Utils.findRequiredView(source, R.id.channelOptionItemView, "method 'channel'");
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.channel();
      }
    });
    view = Utils.findRequiredView(source, R.id.cookbookOptionItemView, "method 'cookbook'");
    cookbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cookbook();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // This fails on a repeated call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two fields were assigned in the constructor, so only they need clearing.
    target.momentOptionItemView = null;
    target.conferenceOptionItemView = null;

    // Each listener captures the fragment, so removing it stops the six views from referring to
    // the fragment after unbinding.
    momentView.setOnClickListener(null);
    momentView = null;
    conferenceView.setOnClickListener(null);
    conferenceView = null;
    chatRoomView.setOnClickListener(null);
    chatRoomView = null;
    robotView.setOnClickListener(null);
    robotView = null;
    channelView.setOnClickListener(null);
    channelView = null;
    cookbookView.setOnClickListener(null);
    cookbookView = null;
  }
}
