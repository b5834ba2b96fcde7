/*
 * Fixes the order subclasses rely on: layout first, then binding, then afterViews(), so bound
 * fields are already set when afterViews() runs.
 */
package cn.brimetec.chat.kit;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the kit's and the app's screens: sets the layout that contentLayout() names, binds it
 * with ButterKnife and unbinds it when the activity is destroyed.
 */
public abstract class WfcBaseActivity extends Activity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentLayout());
        // Binding needs the content view, so it must follow setContentView.
        unbinder = ButterKnife.bind(this);
        afterViews();
    }

    protected abstract int contentLayout();

    /**
     * Runs once the views are bound.
     */
    protected void afterViews() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound fields; subclasses that override onDestroy() call super so
        // this still runs.
        unbinder.unbind();
    }
}
