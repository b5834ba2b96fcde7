package cn.brimetec.chat.kit;

/**
 * The kit's resource ids that its bindings look up.
 */
public final class AppResources {
    public static final class Id {
        public static final int portraitImageView = R.id.portraitImageView;
        public static final int nameTextView = R.id.nameTextView;
        public static final int muteImageView = R.id.muteImageView;
        public static final int speakerImageView = R.id.speakerImageView;
        public static final int incomingActionContainer = R.id.incomingActionContainer;
        public static final int outgoingActionContainer = R.id.outgoingActionContainer;
        public static final int descTextView = R.id.descTextView;
        public static final int durationTextView = R.id.durationTextView;
        public static final int incomingHangupImageView = R.id.incomingHangupImageView;
        public static final int outgoingHangupImageView = R.id.outgoingHangupImageView;
        public static final int acceptImageView = R.id.acceptImageView;
        public static final int minimizeImageView = R.id.minimizeImageView;
    }
}
