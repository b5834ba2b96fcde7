/*
 * Only the XML constructor exists, unlike androidx's GridLayout, which also offers (Context) and
 * three-argument constructors.
 */
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for androidx's GridLayout, which no registry here serves: the platform's GridLayout.
 */
public class GridLayout extends android.widget.GridLayout {
    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
