/*
 * Holds one current call session in a process-wide singleton and moves it between RINGING,
 * CONNECTED and ENDED without any media. ring() builds a session for this user plus the caller and
 * invitees and passes it to the registered listener. startConference() builds a session that is
 * already connected, with video muted for audio-only and audio muted for audience. Every state or
 * device change runs the session's onChange callback, and hangup() also clears the current
 * session. getVideoColor derives a hue from the user id's hash, folded into 0–359 by floorMod.
 */
package cn.wildfirechat.engine;

import android.graphics.Color;
import android.os.SystemClock;

import cn.wildfirechat.remote.ChatManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the audio/video call engine: signalling and media are a device and a server, so
 * nothing is sent, captured or played. It keeps the call session (one-to-one audio, multi-party
 * video or conference) with its state, participants and devices, tells the listener the app
 * registers of an incoming call, and lets the remote side (a test) ring this app and hang up.
 * A video is a plain colour.
 */
public class CallEngine {
    public enum Kind {
        SINGLE_AUDIO, MULTI_VIDEO, CONFERENCE
    }

    public enum State {
        RINGING, CONNECTED, ENDED
    }

    public interface CallListener {
        void onReceiveCall(CallSession session);
    }

    private static final CallEngine INSTANCE = new CallEngine();

    private CallListener listener;
    private CallSession currentSession;

    public static CallEngine get() {
        return INSTANCE;
    }

    public void setCallListener(CallListener listener) {
        this.listener = listener;
    }

    public CallSession getCurrentSession() {
        return currentSession;
    }

    /**
     * Starts a conference hosted by this user, connected at once; audio-only joins without camera,
     * audience joins muted.
     */
    public CallSession startConference(String title, String description, boolean audioOnly, boolean audience) {
        currentSession = new CallSession(Kind.CONFERENCE, title, description);
        currentSession.videoMuted = audioOnly;
        currentSession.audioMuted = audience;
        currentSession.connect();
        return currentSession;
    }

    /**
     * The remote side: caller rings this app, with the others invited too.
     */
    public CallSession ring(Kind kind, String caller, String... others) {
        currentSession = new CallSession(kind, null, null);
        currentSession.participants.add(caller);
        currentSession.participants.addAll(Arrays.asList(others));
        if (listener != null) {
            listener.onReceiveCall(currentSession);
        }
        return currentSession;
    }

    public class CallSession {
        private final Kind kind;
        private final String title;
        private final String description;
        // this user first
        private final List<String> participants = new ArrayList<>();
        private State state = State.RINGING;
        private long connectedTime;
        private boolean audioMuted;
        private boolean videoMuted;
        private boolean speakerOn;
        private boolean frontCamera = true;
        private boolean screenSharing;
        private Runnable onChange;

        CallSession(Kind kind, String title, String description) {
            this.kind = kind;
            this.title = title;
            this.description = description;
            participants.add(ChatManager.Instance().getUserId());
        }

        public Kind getKind() {
            return kind;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public State getState() {
            return state;
        }

        public List<String> getParticipants() {
            return participants;
        }

        public long getConnectedTime() {
            return connectedTime;
        }

        public boolean isAudioMuted() {
            return audioMuted;
        }

        public boolean isVideoMuted() {
            return videoMuted;
        }

        public boolean isSpeakerOn() {
            return speakerOn;
        }

        public boolean isFrontCamera() {
            return frontCamera;
        }

        public boolean isScreenSharing() {
            return screenSharing;
        }

        /**
         * What runs after each change of the session.
         */
        public void setOnChange(Runnable onChange) {
            this.onChange = onChange;
        }

        public void answer() {
            if (state == State.RINGING) {
                connect();
            }
        }

        /**
         * Ends the call, from this side or the remote one.
         */
        public void hangup() {
            state = State.ENDED;
            if (currentSession == this) {
                currentSession = null;
            }
            changed();
        }

        public void muteAudio(boolean muted) {
            audioMuted = muted;
            changed();
        }

        public void muteVideo(boolean muted) {
            videoMuted = muted;
            changed();
        }

        public void setSpeakerOn(boolean on) {
            speakerOn = on;
            changed();
        }

        public void switchCamera() {
            frontCamera = !frontCamera;
            changed();
        }

        public void setScreenSharing(boolean sharing) {
            screenSharing = sharing;
            changed();
        }

        public void inviteParticipants(List<String> userIds) {
            for (String userId : userIds) {
                if (!userId.isEmpty() && !participants.contains(userId)) {
                    participants.add(userId);
                }
            }
            changed();
        }

        /**
         * The colour of the participant's video: black while this user's camera is off, grey for
         * a shared screen, else a colour of the user's own.
         */
        public int getVideoColor(String userId) {
            boolean self = Objects.equals(userId, participants.get(0));
            if (self && videoMuted) {
                return Color.BLACK;
            }
            if (self && screenSharing) {
                return Color.GRAY;
            }
            float hue = Math.floorMod(Objects.hashCode(userId), 360);
            return Color.HSVToColor(new float[]{hue, 0.6f, self && !frontCamera ? 0.5f : 0.8f});
        }

        private void connect() {
            state = State.CONNECTED;
            connectedTime = SystemClock.elapsedRealtime();
            changed();
        }

        private void changed() {
            if (onChange != null) {
                onChange.run();
            }
        }
    }
}
