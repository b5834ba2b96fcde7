/*
 * Keeps trimmed copies of the title and description as they are typed; create is enabled only for
 * a non-empty trimmed title, so "  " leaves it off. Creating starts the conference first, because
 * CallActivity closes when there is no session, and then replaces this form with the call screen.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Intent;
import android.text.Editable;
import android.widget.Button;
import android.widget.Switch;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.voip.CallActivity;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;
import cn.wildfirechat.engine.CallEngine;

public class CreateConferenceActivity extends WfcBaseActivity {
    FixedTextInputEditText titleEditText;
    FixedTextInputEditText descEditText;
    Switch audioOnlySwitch;
    Switch audienceSwitch;
    Button createButton;

    private String title = "";
    private String desc = "";

    @Override
    protected int contentLayout() {
        return R.layout.av_conference_create_activity;
    }

    void conferenceTitleChannelName(Editable editable) {
        title = editable.toString().trim();
        createButton.setEnabled(!title.isEmpty());
    }

    void conferenceDescChannelName(Editable editable) {
        // The description may stay empty; it never affects the button.
        desc = editable.toString().trim();
    }

    void onClickCreateBtn() {
        CallEngine.get().startConference(title, desc, audioOnlySwitch.isChecked(), audienceSwitch.isChecked());
        startActivity(new Intent(this, CallActivity.class));
        finish();
    }
}
