/*
 * Binds the views of the multi-party video call layout to a MultiCallVideoFragment and routes taps
 * on the call's control buttons to its methods. The constructor looks up every view from a given
 * root, fills the fragment's view fields and attaches a click listener per button. Each button
 * view is also kept here so that unbind can later detach its listener. unbind may run only once
 * per binding instance and clears both the fragment's fields and the listeners.
 */
package cn.brimetec.chat.kit.voip;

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

public class MultiCallVideoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as already cleared, which
     * makes a second unbind throw.
     */
    private MultiCallVideoFragment target;

    /**
     * One reference per clickable view, kept only so unbind can remove its listener, including
     * buttons the fragment itself has no field for.
     */
    private View muteView;
    private View videoView;
    private View minimizeView;
    private View addParticipantView;
    private View switchCameraView;
    private View hangupView;
    private View shareScreenView;

    @UiThread
    public MultiCallVideoFragment_ViewBinding(final MultiCallVideoFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, so the layout must contain all of these ids.
        target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootLinearLayout'", LinearLayout.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        target.participantGridView = Utils.findRequiredViewAsType(source, R.id.videoContainerGridLayout, "field 'participantGridView'", GridLayout.class);
        target.focusVideoContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.focusVideoContainerFrameLayout, "field 'focusVideoContainerFrameLayout'", FrameLayout.class);
        // The description names both the field and the handler, so a missing mute view is reported
        // against both bindings.
        view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
        target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
        muteView = view;
        // The debouncing listener drops repeated taps that arrive before the previous one
        // finishes, so a quick double tap calls mute only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mute();
            }
        });
        view = Utils.findRequiredView(source, R.id.videoImageView, "field 'videoImageView' and method 'video'");
        target.videoImageView = Utils.castView(view, R.id.videoImageView, "field 'videoImageView'", ImageView.class);
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.video();
            }
        });
        // Minimize is bound only as a click target; the fragment gets no field for this view.
        view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
        minimizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.minimize();
            }
        });
        view = Utils.findRequiredView(source, R.id.addParticipantImageView, "method 'addParticipant'");
        addParticipantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addParticipant();
            }
        });
        view = Utils.findRequiredView(source, R.id.switchCameraImageView, "method 'switchCamera'");
        switchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.hangupImageView, "method 'hangup'");
        hangupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hangup();
            }
        });
        view = Utils.findRequiredView(source, R.id.shareScreenImageView, "method 'shareScreen'");
        shareScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareScreen();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MultiCallVideoFragment target = this.target;
        // Reading target into a local first lets the fields below be cleared even though
        // this.target is set to null right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the fragment from holding views that outlive its layout.
        target.rootLinearLayout = null;
        target.durationTextView = null;
        target.participantGridView = null;
        target.focusVideoContainerFrameLayout = null;
        target.muteImageView = null;
        target.videoImageView = null;

        // Each listener captures the fragment, so removing it stops the view from keeping the
        // fragment reachable after unbinding.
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
