package cn.brimetec.chat.kit.voip.conference;

import cn.brimetec.chat.kit.voip.MultiCallVideoFragment;

/**
 * A conference: shown and controlled as a multi-party video call.
 */
public class ConferenceVideoFragment extends MultiCallVideoFragment {
}
