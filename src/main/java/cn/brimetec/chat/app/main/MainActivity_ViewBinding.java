/*
 * Binds four views from a MainActivity layout, found by resource id, into that activity's fields,
 * and clears those fields on unbind. The one-argument constructor searches from the window's decor
 * view and hands off to the two-argument one, which runs the parent binding first. Call unbind
 * only once.
 */
package cn.brimetec.chat.app.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;
import cn.wildfirechat.chat3.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View view) {
        super(target, view);

        this.target = target;

        // findRequiredViewAsType fails if no view has this id or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.bottomNavigationView = Utils.findRequiredViewAsType(view, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.contentViewPager = Utils.findRequiredViewAsType(view, R.id.contentViewPager, "field 'contentViewPager'", ViewPagerFixed.class);
        target.startingTextView = Utils.findRequiredViewAsType(view, R.id.startingTextView, "field 'startingTextView'", TextView.class);
        target.contentLinearLayout = Utils.findRequiredViewAsType(view, R.id.contentLinearLayout, "field 'contentLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            // A second call to unbind lands here because the first call set the target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bottomNavigationView = null;
        target.contentViewPager = null;
        target.startingTextView = null;
        target.contentLinearLayout = null;
        super.unbind();
    }
}
