/*
 * Binds a SingleAudioFragment's call-screen views and click handlers to the fragment's layout, and
 * later releases them. The constructor looks up each view in the source view, stores it in the
 * fragment's fields, and wires the mute, speaker, accept, minimize and both hangup buttons to
 * fragment methods. It also keeps its own references to each clickable view so that unbind can
 * later detach their listeners. unbind may run only once, after the constructor.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SingleAudioFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. Being null marks the bindings as already
     * released.
     */
    private SingleAudioFragment target;

    /**
     * Kept only so unbind can remove the click listeners. The fragment holds no field for the
     * hangup, accept and minimize views.
     */
    private View outgoingHangupView;
    private View muteView;
    private View speakerView;
    private View acceptView;
    private View minimizeView;
    private View incomingHangupView;

    @UiThread
    public SingleAudioFragment_ViewBinding(final SingleAudioFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view is not an ImageView. The quoted
        // description appears in that error message.
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        // Looked up as a plain View first because the same view gets both a typed field and a
        // click listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
        target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
        muteView = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending. This keeps a quick double tap from calling mute twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mute();
            }
        });
        view = Utils.findRequiredView(source, R.id.speakerImageView, "field 'speakerImageView' and method 'speakerClick'");
        target.speakerImageView = Utils.castView(view, R.id.speakerImageView, "field 'speakerImageView'", ImageView.class);
        speakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.speakerClick();
            }
        });
        target.incomingActionContainer = Utils.findRequiredViewAsType(source, R.id.incomingActionContainer, "field 'incomingActionContainer'", ViewGroup.class);
        target.outgoingActionContainer = Utils.findRequiredViewAsType(source, R.id.outgoingActionContainer, "field 'outgoingActionContainer'", ViewGroup.class);
        target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        // Both the incoming and outgoing hangup buttons call the same hangup method. Each still
        // needs its own listener and stored reference.
        view = Utils.findRequiredView(source, R.id.incomingHangupImageView, "method 'hangup'");
        incomingHangupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hangup();
            }
        });
        view = Utils.findRequiredView(source, R.id.outgoingHangupImageView, "method 'hangup'");
        outgoingHangupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hangup();
            }
        });
        view = Utils.findRequiredView(source, R.id.acceptImageView, "method 'onCallConnect'");
        acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallConnect();
            }
        });
        view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
        minimizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.minimize();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading and clearing the field before anything else makes a second unbind throw instead
        // of nulling an already-released fragment.
        SingleAudioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.portraitImageView = null;
        target.nameTextView = null;
        target.muteImageView = null;
        target.speakerImageView = null;
        target.incomingActionContainer = null;
        target.outgoingActionContainer = null;
        target.descTextView = null;
        target.durationTextView = null;

        // Each listener captures the fragment, so clearing them stops the views from keeping it
        // reachable after unbind.
        muteView.setOnClickListener(null);
        muteView = null;
        speakerView.setOnClickListener(null);
        speakerView = null;
        incomingHangupView.setOnClickListener(null);
        incomingHangupView = null;
        outgoingHangupView.setOnClickListener(null);
        outgoingHangupView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
        minimizeView.setOnClickListener(null);
        minimizeView = null;
    }
}
