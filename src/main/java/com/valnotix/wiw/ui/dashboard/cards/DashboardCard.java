/*
 * Abstract FrameLayout whose subclasses implement setData to receive and show a value of type T.
 */
package com.valnotix.wiw.ui.dashboard.cards;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class DashboardCard<T> extends FrameLayout {

    public DashboardCard(Context context) {
        super(context);
    }

    public abstract void setData(T data);
}
