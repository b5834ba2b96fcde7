/*
 * Binds the settings screen to a SettingActivity. The constructor finds six option rows by id in
 * the source view and attaches a debounced click listener to each, calling the matching activity
 * method: diagnose, exit, privacySetting, uploadLog, about or changePassword. Only the diagnose
 * row is also stored on the activity. Each row is kept in a field so unbind can remove its
 * listener and drop the reference, then let the base class release its own bindings.
 */
package cn.brimetec.chat.app.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat3.R;

public class SettingActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private SettingActivity target;

    private View diagnoseView;

    private View exitView;

    private View privacySettingView;

    private View uploadLogView;

    private View aboutView;

    private View changePasswordView;


    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Delegates with the decor view as the root, so ids are searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the release steps means a repeated unbind throws instead of
        // dereferencing views that were already cleared.
        this.target = null;

        target.diagnoseOptionItemView = null;

        this.diagnoseView.setOnClickListener(null);
        this.diagnoseView = null;
        this.exitView.setOnClickListener(null);
        this.exitView = null;
        this.privacySettingView.setOnClickListener(null);
        this.privacySettingView = null;
        this.uploadLogView.setOnClickListener(null);
        this.uploadLogView = null;
        this.aboutView.setOnClickListener(null);
        this.aboutView = null;
        this.changePasswordView.setOnClickListener(null);
        this.changePasswordView = null;

        // The base class is released last, after this class's own listeners are gone.
        super.unbind();
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // One lookup serves both the field and the click handler, and the description names both,
        // so the message thrown for a missing id covers either use.
        View view = Utils.findRequiredView(source, R.id.diagnoseOptionItemView, "field 'diagnoseOptionItemView' and method 'diagnose'");
        // castView checks that the found view is an OptionItemView and fails with the given
        // description if the layout uses another type.
        target.diagnoseOptionItemView = Utils.castView(view, R.id.diagnoseOptionItemView, "field 'diagnoseOptionItemView'", OptionItemView.class);
        this.diagnoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.diagnose();
            }
        });
        view = Utils.findRequiredView(source, R.id.exitOptionItemView, "method 'exit'");
        this.exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exit();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacySettingOptionItemView, "method 'privacySetting'");
        this.privacySettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacySetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.uploadLogOptionItemView, "method 'uploadLog'");
        this.uploadLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadLog();
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutOptionItemView, "method 'about'");
        this.aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.about();
            }
        });
        // The change-password row is found under the newPassword id, so the layout must give that
        // id to the clickable row.
        view = Utils.findRequiredView(source, R.id.newPassword, "method 'changePassword'");
        this.changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });
    }
}
