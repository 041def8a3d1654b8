/*
 * Runs the supplied action on the clicked view, then hides the keyboard and clears focus held
 * anywhere under the given root view.
 */
package com.valnotix.wiw.availability.edit;

import android.view.View;

import com.valnotix.wiw.util.UIUtils;

import rx.functions.Action1;

class ClearFocusClickListener implements View.OnClickListener {

    private final Action1<View> touchAction;
    private final View rootView;

    ClearFocusClickListener(Action1<View> touchAction, View rootView) {
        this.touchAction = touchAction;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        touchAction.call(v);
        UIUtils.hideKeyboard(v);
        rootView.clearFocus();
    }
}
