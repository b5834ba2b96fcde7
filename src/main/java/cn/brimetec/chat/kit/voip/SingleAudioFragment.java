/*
 * While the session is RINGING the fragment shows the incoming label and the answer controls; in
 * any other state it shows the connected label and the call controls. The name shown is the
 * participant at index 1, so the list needs at least two entries.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.engine.CallEngine;

/**
 * A one-to-one audio call: the peer, the call's state, and the controls for ringing (accept,
 * hang up) or for the call (mute, hang up, speaker).
 */
public class SingleAudioFragment extends CallFragment {
    ImageView portraitImageView;
    TextView nameTextView;
    ImageView speakerImageView;
    ViewGroup incomingActionContainer;
    ViewGroup outgoingActionContainer;
    TextView descTextView;

    @Override
    protected int layout() {
        return R.layout.av_p2p_audio_layout;
    }

    @Override
    protected void refresh() {
        boolean ringing = session.getState() == CallEngine.State.RINGING;
        nameTextView.setText(session.getParticipants().get(1));
        descTextView.setText(ringing ? R.string.call_incoming : R.string.call_connected);
        incomingActionContainer.setVisibility(ringing ? View.VISIBLE : View.GONE);
        outgoingActionContainer.setVisibility(ringing ? View.GONE : View.VISIBLE);
        // Reflects the session's speaker state, which speakerClick() toggles.
        speakerImageView.setSelected(session.isSpeakerOn());
    }

    void speakerClick() {
        session.setSpeakerOn(!session.isSpeakerOn());
    }

    void onCallConnect() {
        // Answering only asks the session; the layout switches once the state is no longer RINGING
        // and refresh() runs.
        session.answer();
    }
}
