/*
 * Each option method starts one screen: five open kit activities through an explicit intent, and
 * the cookbook row hands the URL in cookbook_url to whatever handles ACTION_VIEW. Views are bound
 * after inflation and unbound when the view is destroyed, while the fragment itself may outlive
 * its view.
 */
package cn.brimetec.chat.app.main;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.brimetec.chat.kit.channel.ChannelListActivity;
import cn.brimetec.chat.kit.chatroom.ChatRoomListActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.moment.MomentActivity;
import cn.brimetec.chat.kit.voip.conference.CreateConferenceActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat3.R;

/**
 * The Discovery page: each row opens its screen.
 */
public class DiscoveryFragment extends Fragment {
    OptionItemView momentOptionItemView;
    OptionItemView conferenceOptionItemView;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_discovery, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is gone clears the bound fields, so they no longer point into
        // the old hierarchy.
        unbinder.unbind();
    }

    void moment() {
        open(MomentActivity.class);
    }

    void conference() {
        open(CreateConferenceActivity.class);
    }

    void chatRoom() {
        open(ChatRoomListActivity.class);
    }

    void robot() {
        open(ConversationActivity.class);
    }

    void channel() {
        open(ChannelListActivity.class);
    }

    void cookbook() {
        // The URL comes from a string resource, so it can differ per locale.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cookbook_url))));
    }

    private void open(Class<?> activity) {
        // Uses the host activity as the context, so this works only while the fragment is
        // attached.
        startActivity(new Intent(getActivity(), activity));
    }
}
