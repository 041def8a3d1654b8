/*
 * Passes a view's touch events to a GestureDetector, which turns a fling into the swipe action and
 * a confirmed single tap into the click action. onDown returns true so that the detector receives
 * the rest of each gesture.
 */
package com.valnotix.wiw.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import rx.functions.Action0;

public class TouchEventsListener implements View.OnTouchListener {

    private final Action0 onSwipeAction;
    private final Action0 onClickAction;
    private GestureDetector gestureDetector;

    public TouchEventsListener(Context context, Action0 onSwipeAction, Action0 onClickAction) {
        this.gestureDetector = new GestureDetector(context, new GestureListener());
        this.onSwipeAction = onSwipeAction;
        this.onClickAction = onClickAction;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's result is returned, so the event counts as consumed whenever a listener
        // callback returned true, such as on every ACTION_DOWN.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // A fling in any direction and at any speed the detector accepts counts as a swipe.
            onSwipeAction.call();
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // This fires only once the detector has ruled out a double tap, so a click runs
            // shortly after the finger lifts.
            onClickAction.call();
            return super.onSingleTapConfirmed(e);
        }
    }
}
