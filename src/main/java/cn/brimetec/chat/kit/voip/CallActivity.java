/*
 * Reads the current CallEngine session once on creation. With none it closes at once; otherwise it
 * picks the fragment by session kind and places it over the whole content area, with no layout of
 * its own.
 */
package cn.brimetec.chat.kit.voip;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import cn.brimetec.chat.kit.voip.conference.ConferenceVideoFragment;
import cn.wildfirechat.engine.CallEngine;

/**
 * The call screen: hosts the fragment for the current session's kind; the fragment closes it when
 * the call ends or is minimized.
 */
public class CallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallEngine.CallSession session = CallEngine.get().getCurrentSession();
        if (session == null) {
            finish();
            return;
        }
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second one.
        if (savedInstanceState == null) {
            Fragment fragment;
            switch (session.getKind()) {
                case SINGLE_AUDIO:
                    fragment = new SingleAudioFragment();
                    break;
                case MULTI_VIDEO:
                    fragment = new MultiCallVideoFragment();
                    break;
                // Any kind other than SINGLE_AUDIO and MULTI_VIDEO is shown as a conference.
                default:
                    fragment = new ConferenceVideoFragment();
            }
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
