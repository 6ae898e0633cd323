package com.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One row of a settings list; its label is the android:text of the layout.
 */
public class OptionItemView extends AppCompatTextView {
    public OptionItemView(Context context) {
        super(context);
    }

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
