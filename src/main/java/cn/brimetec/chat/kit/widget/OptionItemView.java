/*
 * Builds its children in code: the title from the layout's android:title, and the description set
 * later through setDesc, as SettingActivity does for diagnostics.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A clickable settings row: its title (android:title in the layout) and, on the right, a
 * description.
 */
public class OptionItemView extends LinearLayout {
    private final TextView descTextView;

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array holds one attribute, so the title is at index 0; recycle() releases the array
        // once it has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        TextView titleTextView = new TextView(context);
        titleTextView.setText(a.getText(0));
        a.recycle();
        descTextView = new TextView(context);
        // Zero width with weight 1 lets the title take the leftover width, which pushes the
        // description to the right.
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(descTextView);
        // 16 dp padding, so 48 px at density 3.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
    }

    public void setDesc(CharSequence desc) {
        descTextView.setText(desc);
    }
}
