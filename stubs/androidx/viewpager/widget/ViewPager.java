/*
 * A plain FrameLayout with no adapter or paging, unlike androidx's ViewPager, which pages through
 * views an adapter supplies.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx's ViewPager, which no registry here serves: a container that shows the
 * page put in it.
 */
public class ViewPager extends FrameLayout {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
