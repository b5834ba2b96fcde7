/*
 * refresh() redraws everything from the session on each change: the selected states of the video,
 * camera and screen-share icons, a freshly rebuilt grid with one coloured, id-labelled TextView
 * per participant, and a single larger view of the focused participant. The control methods only
 * flip session state; the views follow on the next refresh().
 */
package cn.brimetec.chat.kit.voip;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import cn.brimetec.chat.kit.R;

import java.util.Arrays;
import java.util.List;

/**
 * A multi-party video call: a tile per participant, the focused video, and the call's controls.
 */
public class MultiCallVideoFragment extends CallFragment {
    public LinearLayout rootLinearLayout;
    public GridLayout participantGridView;
    public FrameLayout focusVideoContainerFrameLayout;
    public ImageView videoImageView;

    @Override
    protected int layout() {
        return R.layout.av_multi_video_layout;
    }

    @Override
    protected void refresh() {
        videoImageView.setSelected(session.isVideoMuted());
        // Selected means the back camera is in use.
        rootLinearLayout.findViewById(R.id.switchCameraImageView).setSelected(!session.isFrontCamera());
        rootLinearLayout.findViewById(R.id.shareScreenImageView).setSelected(session.isScreenSharing());
        List<String> participants = session.getParticipants();
        participantGridView.removeAllViews();
        // Tiles are 80 dp square, so 160 px at density 2.0.
        int tileSize = (int) (80 * getResources().getDisplayMetrics().density);
        for (String userId : participants) {
            participantGridView.addView(videoView(userId), tileSize, tileSize);
        }
        focusVideoContainerFrameLayout.removeAllViews();
        // Focuses the second participant when there is more than one, and otherwise the first;
        // with [u1, u2, u3] that is u2. At least one participant is needed.
        focusVideoContainerFrameLayout.addView(videoView(participants.get(participants.size() > 1 ? 1 : 0)));
    }

    private TextView videoView(String userId) {
        TextView view = new TextView(getActivity());
        view.setText(userId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(session.getVideoColor(userId));
        return view;
    }

    public void video() {
        session.muteVideo(!session.isVideoMuted());
    }

    public void switchCamera() {
        session.switchCamera();
    }

    public void shareScreen() {
        session.setScreenSharing(!session.isScreenSharing());
    }

    public void addParticipant() {
        EditText userIdsEditText = new EditText(getActivity());
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.add_participant)
                .setView(userIdsEditText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> session.inviteParticipants(Arrays.asList(userIdsEditText.getText().toString().trim().split("[,，\\s]+"))))
                .show();
    }
}
