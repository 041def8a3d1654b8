/*
 * A TabLayout whose ViewPager setup also applies a font to the tab views it creates.
 */
package com.valnotix.wiw.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class FontTabLayout extends TabLayout {
    public FontTabLayout(Context context) {
        super(context);
    }

    public FontTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupWithViewPager (ViewPager viewPager, int font) {
        // The tabs must be built from the pager first so that the font pass afterwards reaches
        // their text views.
        super.setupWithViewPager(viewPager);
        TextViewUtils.changeFontInViewGroup(this, font);
    }
}
