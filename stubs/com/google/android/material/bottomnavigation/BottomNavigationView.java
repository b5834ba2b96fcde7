package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's bottom navigation bar, which no registry here serves: a row that shows
 * the tabs its layout holds.
 */
public class BottomNavigationView extends LinearLayout {
    /**
     * No menu or item-selection listener here.
     */
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
