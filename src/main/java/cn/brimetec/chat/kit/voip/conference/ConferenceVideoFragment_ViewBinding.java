/*
 * Binds a conference video fragment to the views found under a given root view, and later releases
 * them. The constructor stores six views in the fragment's fields and wires seven clickable views
 * to fragment methods through debouncing click listeners. It keeps its own reference to each
 * clickable view, because unbind must detach those listeners and has no fragment field to reach
 * five of them. Call unbind once, on the UI thread, before the view tree is dropped.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class ConferenceVideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null value means the bindings are already
   * cleared.
   */
  private ConferenceVideoFragment target;

  /**
   * These view references exist only so unbind can remove the listeners; minimize,
   * add-participant, switch-camera, hangup and share-screen have no fragment field at all.
   */
  private View muteView;

  private View videoView;

  private View minimizeView;

  private View addParticipantView;

  private View switchCameraView;

  private View hangupView;

  private View shareScreenView;

  @UiThread
  public ConferenceVideoFragment_ViewBinding(ConferenceVideoFragment target, View source) {
    this.target = target;

    // A missing view or one of the wrong class throws here, and the quoted text names the field in
    // that error.
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootLinearLayout'", LinearLayout.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.participantGridView = Utils.findRequiredViewAsType(source, R.id.videoContainerGridLayout, "field 'participantGridView'", GridLayout.class);
    target.focusVideoContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.focusVideoContainerFrameLayout, "field 'focusVideoContainerFrameLayout'", FrameLayout.class);
    // One local is reused for every clickable view, so each lookup is copied to its member field
    // before the next one overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
    target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
    muteView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches mute only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mute();
      }
    });
    view = Utils.findRequiredView(source, R.id.videoImageView, "field 'videoImageView' and method 'video'");
    target.videoImageView = Utils.castView(view, R.id.videoImageView, "field 'videoImageView'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    // This description names only the method, since the view is found for its click and never
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
    minimizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minimize();
      }
    });
    view = Utils.findRequiredView(source, R.id.addParticipantImageView, "method 'addParticipant'");
    addParticipantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addParticipant();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchCameraImageView, "method 'switchCamera'");
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.hangupImageView, "method 'hangup'");
    hangupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangup();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareScreenImageView, "method 'shareScreen'");
    shareScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareScreen();
      }
    });
  }

  /**
   * Subclasses that override this must call it, or these listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConferenceVideoFragment target = this.target;
    // A second call fails fast instead of dereferencing the cleared view references.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootLinearLayout = null;
    target.durationTextView = null;
    target.participantGridView = null;
    target.focusVideoContainerFrameLayout = null;
    target.muteImageView = null;
    target.videoImageView = null;

    // Each anonymous listener captures the fragment, so leaving it attached would keep the
    // fragment reachable through the view.
    muteView.setOnClickListener(null);
    muteView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    minimizeView.setOnClickListener(null);
    minimizeView = null;
    addParticipantView.setOnClickListener(null);
    addParticipantView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    hangupView.setOnClickListener(null);
    hangupView = null;
    shareScreenView.setOnClickListener(null);
    shareScreenView = null;
  }
}
