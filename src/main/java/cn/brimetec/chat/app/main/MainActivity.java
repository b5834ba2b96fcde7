/*
 * Signed-in state is the "id" entry of the "config" preferences, which LoginCallback writes and
 * SettingActivity clears. With an id, the Discovery fragment takes the pager's place and the
 * activity listens to ChatManager. The starting text stays visible and the content stays hidden
 * until a connected status arrives, and any later status hides the content again. The listener is
 * removed on destroy so ChatManager no longer holds this activity.
 */
package cn.brimetec.chat.app.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.app.setting.SettingActivity;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;
import cn.wildfirechat.chat3.R;
import cn.wildfirechat.remote.ChatManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The launcher: signed out, it opens LoginActivity; signed in, it connects the IM and shows its
 * pages once the connection is up.
 */
public class MainActivity extends WfcBaseActivity implements ChatManager.OnConnectionStatusChangeListener {
    BottomNavigationView bottomNavigationView;
    ViewPagerFixed contentViewPager;
    TextView startingTextView;
    LinearLayout contentLinearLayout;

    @Override
    protected int contentLayout() {
        return R.layout.main_activity;
    }

    @Override
    protected void afterViews() {
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        String id = sp.getString("id", null);
        // No id means signed out; finishing here leaves the login screen as the only screen, and
        // the listener is never added.
        if (id == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        getFragmentManager().beginTransaction().replace(R.id.contentViewPager, new DiscoveryFragment()).commit();
        // Registered before the status check so a change that lands between the check and
        // connect() still reaches this screen.
        ChatManager.Instance().addOnConnectionStatusChangeListener(this);
        if (ChatManager.Instance().getConnectionStatus() == ChatManager.ConnectionStatusConnected) {
            // When already connected, no status change will come, so the connected layout is
            // applied directly.
            onConnectionStatusChange(ChatManager.ConnectionStatusConnected);
        } else {
            ChatManager.Instance().connect(id, sp.getString("token", null));
        }
    }

    @Override
    public void onConnectionStatusChange(int status) {
        boolean connected = status == ChatManager.ConnectionStatusConnected;
        startingTextView.setVisibility(connected ? View.GONE : View.VISIBLE);
        contentLinearLayout.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        ChatManager.Instance().removeOnConnectionStatusChangeListener(this);
        super.onDestroy();
    }
}
