/*
 * Shows the app name, a space and the version from UpdateChecker; the three link rows each open a
 * URL string resource through ACTION_VIEW.
 */
package cn.brimetec.chat.app.setting;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import cn.brimetec.chat.app.UpdateChecker;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat3.R;

public class AboutActivity extends WfcBaseActivity {
    TextView infoTextView;

    @Override
    protected int contentLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void afterViews() {
        infoTextView.setText(getString(R.string.app_name) + " " + UpdateChecker.getVersionName(this));
    }

    void intro() {
        openUrl(R.string.intro_url);
    }

    void agreement() {
        openUrl(R.string.agreement_url);
    }

    void privacy() {
        openUrl(R.string.privacy_url);
    }

    /**
     * Takes a string resource id, not the URL itself.
     */
    private void openUrl(int url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))));
    }
}
