/*
 * Subclasses give the layout and a refresh(). This base binds the views, takes the current
 * CallEngine session, registers for its changes and redraws on each one, closing the activity once
 * the state is ENDED. A one-second main-looper tick writes the elapsed connected time, and both
 * the tick and the change listener are removed when the view goes.
 */
package cn.brimetec.chat.kit.voip;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.wildfirechat.engine.CallEngine;

import java.util.Locale;

/**
 * What the call fragments share: the session they show, its duration, mute, minimize and hangup.
 */
public abstract class CallFragment extends Fragment {
    public TextView durationTextView;
    public ImageView muteImageView;

    protected CallEngine.CallSession session;

    private Unbinder unbinder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable durationUpdater = new Runnable() {
        @Override
        public void run() {
            if (session.getState() == CallEngine.State.CONNECTED) {
                // Elapsed time from the connect moment: 125 s shows 02:05. Minutes are not
                // wrapped, so 3725 s shows 62:05.
                long seconds = (SystemClock.elapsedRealtime() - session.getConnectedTime()) / 1000;
                durationTextView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            }
            // Reposts in every state, so the text starts counting as soon as the session connects.
            handler.postDelayed(this, 1000);
        }
    };

    protected abstract int layout();

    /**
     * Shows the session's state on the views.
     */
    protected abstract void refresh();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Assumes a session exists; CallActivity finishes before adding a fragment when there is
        // none.
        session = CallEngine.get().getCurrentSession();
        session.setOnChange(this::onSessionChanged);
        // Draws the current state now rather than waiting for a change.
        onSessionChanged();
        durationUpdater.run();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(durationUpdater);
        // Cleared so a later session change does not call into unbound views.
        session.setOnChange(null);
        unbinder.unbind();
    }

    private void onSessionChanged() {
        if (session.getState() == CallEngine.State.ENDED) {
            getActivity().finish();
            return;
        }
        muteImageView.setSelected(session.isAudioMuted());
        refresh();
    }

    public void mute() {
        session.muteAudio(!session.isAudioMuted());
    }

    public void minimize() {
        getActivity().finish();
    }

    public void hangup() {
        session.hangup();
    }
}
