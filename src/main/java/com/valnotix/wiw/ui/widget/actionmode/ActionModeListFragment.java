/*
 * Keeps a multi-choice contextual action mode in step with the rest of the app: creation stores
 * the mode, posts a created event on RxBus, installs a dark custom view and subscribes so that a
 * drawer or pager swipe event finishes the mode. Destruction clears the mode, unsubscribes and
 * posts a destroyed event.
 */
package com.valnotix.wiw.ui.widget.actionmode;

import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.ActionModeCreatedEvent;
import com.valnotix.wiw.bus.ActionModeDestroyedEvent;
import com.valnotix.wiw.bus.NavigationDrawerSwipeEvent;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.bus.ViewPagerSwipeEvent;

import rx.Subscription;

public abstract class ActionModeListFragment extends ListFragment implements AbsListView.MultiChoiceModeListener {

    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode; setActionModeTitle and the
     * swipe handler both read it.
     */
    private ActionMode mMode;

    private Subscription mRxBusSubscription;

    /**
     * @param title The title text. Will NOT be set to the ActionBar if null.
     */
    public void setActionModeTitle(CharSequence title) {
        if (title != null) {
            // Needs an active mode, because getActionMode() is null otherwise; the title view
            // comes from the layout inflated in onCreateActionMode.
            TextView tv = (TextView) getActionMode().getCustomView().findViewById(R.id.action_mode_title);
            tv.setText(title);
        }
    }

    public ActionMode getActionMode() {
        return mMode;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mMode = mode;

        RxBus.send(new ActionModeCreatedEvent());

        RelativeLayout customView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.actionmode_dark,
                null);
        mode.setCustomView(customView);

        // Every bus event reaches this handler, but only the two swipe types end the mode;
        // finishing it makes the framework run onDestroyActionMode.
        mRxBusSubscription = RxBus.toObservable().subscribe(event -> {
            if (event instanceof NavigationDrawerSwipeEvent || event instanceof ViewPagerSwipeEvent) {
                // The user swiped between different pages/an entirely different content was selected in the drawer.
                // This means that content associated with the previously-open action mode is no longer available. Destroy it.
                mMode.finish();
            }
        });
        return true;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        mMode = null;
        mRxBusSubscription.unsubscribe();
        RxBus.send(new ActionModeDestroyedEvent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no action mode was ever created while this view existed.
        if (mRxBusSubscription != null) {
            mRxBusSubscription.unsubscribe();
        }
    }

}
