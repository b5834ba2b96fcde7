/*
 * Declares only the attribute constructor, so it is created by layout inflation rather than
 * directly in code.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field of the kit's forms.
 */
public class FixedTextInputEditText extends EditText {
    public FixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
