/*
 * Exercises the call screens against the call engine, with the test playing the remote side. It
 * covers a one-to-one audio call rung in and accepted on screen, a multi-party video call answered
 * in the engine before its screen opens, and a conference created from its form. Each test checks
 * the session's state and devices against the controls' selected state, and checks the call timer
 * after advancing the fake clock.
 */
package cn.brimetec.chat.kit.voip;

import static android.os.Looper.getMainLooper;
import static cn.brimetec.chat.Screens.next;
import static cn.brimetec.chat.Screens.tap;
import static cn.brimetec.chat.Screens.text;
import static cn.brimetec.chat.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.voip.conference.CreateConferenceActivity;
import cn.wildfirechat.engine.CallEngine;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    @Test
    public void oneToOneAudioCall() throws Exception {
        // Ringing calls the listener the app registered, which is expected to open the call screen
        // that next() returns.
        CallEngine.CallSession session = CallEngine.get().ring(CallEngine.Kind.SINGLE_AUDIO, "alice");
        Activity call = next();
        assertEquals("alice", text(call, R.id.nameTextView));
        // Before the call is answered, only the incoming actions are shown.
        assertTrue(call.findViewById(R.id.incomingActionContainer).isShown());
        assertFalse(call.findViewById(R.id.outgoingActionContainer).isShown());
        tap(call, R.id.acceptImageView);
        assertEquals(CallEngine.State.CONNECTED, session.getState());
        assertFalse(call.findViewById(R.id.incomingActionContainer).isShown());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The timer shows minutes and seconds since connecting: three seconds of fake clock give
        // 00:03.
        assertEquals("00:03", text(call, R.id.durationTextView));
        tap(call, R.id.muteImageView);
        tap(call, R.id.speakerImageView);
        assertTrue(session.isAudioMuted() && session.isSpeakerOn());
        // Each control toggles the session and marks itself selected.
        assertTrue(call.findViewById(R.id.muteImageView).isSelected() && call.findViewById(R.id.speakerImageView).isSelected());
        tap(call, R.id.outgoingHangupImageView);
        assertEquals(CallEngine.State.ENDED, session.getState());
        assertTrue(call.isFinishing());
    }

    @Test
    public void multiPartyVideoCall() throws Exception {
        CallEngine.CallSession session = CallEngine.get().ring(CallEngine.Kind.MULTI_VIDEO, "bob", "carol");
        session.answer();
        Activity call = next();
        ViewGroup grid = call.findViewById(R.id.videoContainerGridLayout);
        // One tile per participant: this user first, then bob and carol.
        assertEquals(3, grid.getChildCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", text(call, R.id.durationTextView));
        for (int control : new int[]{R.id.muteImageView, R.id.videoImageView, R.id.switchCameraImageView, R.id.shareScreenImageView}) {
            tap(call, control);
            assertTrue(call.findViewById(control).isSelected());
        }
        // The camera switch flips away from the front camera, so isFrontCamera is now false.
        assertTrue(session.isAudioMuted() && session.isVideoMuted() && !session.isFrontCamera() && session.isScreenSharing());

        tap(call, R.id.addParticipantImageView);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("dave, erin");
        // Two comma-separated ids are invited; the engine skips empty and repeated ids, and the
        // grid grows from 3 to 5 tiles.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click left on the main looper before the tiles are counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(5, grid.getChildCount());
        // Minimizing closes the screen but leaves the call connected.
        tap(call, R.id.minimizeImageView);
        assertTrue(call.isFinishing());
        assertEquals(CallEngine.State.CONNECTED, session.getState());
    }

    @Test
    public void createAndHoldAConference() throws Exception {
        Activity create = Robolectric.buildActivity(CreateConferenceActivity.class).setup().get();
        View createButton = create.findViewById(R.id.createConferenceBtn);
        // A title made only of a space keeps the create button disabled.
        type(create, R.id.conferenceTitleTextInputEditText, " ");
        assertFalse(createButton.isEnabled());
        type(create, R.id.conferenceTitleTextInputEditText, "周会");
        type(create, R.id.conferenceDescTextInputEditText, "每周例会");
        ((Switch) create.findViewById(R.id.audioOnlySwitch)).setChecked(true);
        ((Switch) create.findViewById(R.id.audienceSwitch)).setChecked(true);
        tap(create, R.id.createConferenceBtn);
        CallEngine.CallSession session = CallEngine.get().getCurrentSession();
        assertEquals(CallEngine.Kind.CONFERENCE, session.getKind());
        assertEquals("周会 每周例会", session.getTitle() + " " + session.getDescription());
        // Audio-only starts with video muted and audience starts with audio muted, as
        // startConference sets them.
        assertTrue(session.isVideoMuted() && session.isAudioMuted());

        Activity conference = next();
        // Only this user is in the new conference, so there is one tile.
        assertEquals(1, ((ViewGroup) conference.findViewById(R.id.videoContainerGridLayout)).getChildCount());
        assertTrue(conference.findViewById(R.id.videoImageView).isSelected() && conference.findViewById(R.id.muteImageView).isSelected());
        tap(conference, R.id.hangupImageView);
        assertEquals(CallEngine.State.ENDED, session.getState());
        assertTrue(conference.isFinishing());
    }
}
