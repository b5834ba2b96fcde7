/*
 * Binds the About screen's views to an AboutActivity using ButterKnife helpers. The constructor
 * looks up the info text view and three option rows in the source view. It stores the text view on
 * the activity and wires each row to a debounced click that calls intro, agreement or privacy on
 * the activity. The rows are kept in fields so unbind can detach their listeners, and unbind may
 * run only once after construction.
 */
package cn.brimetec.chat.app.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat3.R;

public class AboutActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private AboutActivity target;

    private View introView;

    private View agreementView;

    private View privacyView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must be somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail with the exception above instead of
        // touching views that were already released.
        this.target = null;

        target.infoTextView = null;

        this.introView.setOnClickListener(null);
        this.introView = null;
        this.agreementView.setOnClickListener(null);
        this.agreementView = null;
        this.privacyView.setOnClickListener(null);
        this.privacyView = null;

        super.unbind();
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        super(target, source);

        this.target = target;

        target.infoTextView = Utils.findRequiredViewAsType(source, R.id.infoTextView, "field 'infoTextView'", TextView.class);
        View view;
        // findRequiredView throws when the id is absent, so a layout missing any of these ids
        // fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.introOptionItemView, "method 'intro'");
        this.introView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intro();
            }
        });
        view = Utils.findRequiredView(source, R.id.agreementOptionItemView, "method 'agreement'");
        this.agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyOptionItemView, "method 'privacy'");
        this.privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacy();
            }
        });
    }
}
