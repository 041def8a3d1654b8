/*
 * Small drawer badge view that inflates its own layout into itself and shows a text value, hiding
 * the text view when the value is exactly "0".
 */
package com.valnotix.wiw.ui.widget.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnotix.wiw.R;

public class NavigationDrawerBadge extends FrameLayout {

    private TextView badge;

    public NavigationDrawerBadge(Context context) {
        this(context, null);
    }

    public NavigationDrawerBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.inflate(context, R.layout.navigation_drawer_badge, this);
        badge = (TextView) findViewById(R.id.nav_drawer_badge);
    }

    public void setValue(String value) {
        // Only the exact string "0" hides the badge; "00" or null falls through and is shown.
        if ("0".equals(value)) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setText(value);
        badge.setVisibility(View.VISIBLE);
    }

}
