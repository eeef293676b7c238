/*
 * Sets the font after super, so it overrides any typeface from XML; only the two-argument
 * constructor used by layout inflation is defined.
 */
package com.huyanh.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.huyanh.base.dao.BaseTypeface;

/**
 * A TextView in the chosen font.
 */
public class TextViewExt extends AppCompatTextView {
    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(BaseTypeface.getRegular());
    }
}
