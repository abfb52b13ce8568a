/*
 * Adds no behaviour to AppCompatEditText: each of its three constructors passes its arguments
 * straight to the matching superclass constructor, so the widget can be built from code or from
 * XML layouts.
 */
package com.elrotix.fooddeliverypatner.utilis;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditText extends AppCompatEditText {

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
