/*
 * Base list fragment that can only be hosted by an activity implementing RefreshableUIController,
 * which it exposes as its refresh controller. Its empty-state text shows a generic message while a
 * refresh is running and the subclass message otherwise, and the instance is retained across
 * activity recreation.
 */
package com.valnotix.wiw.ui.base.list;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.ListFragment;
import android.widget.TextView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.base.RefreshUIControllable;
import com.valnotix.wiw.ui.base.RefreshableUIController;

public abstract class RefreshableListFragment extends ListFragment implements RefreshUIControllable {

    private static final String LOGTAG = RefreshableListFragment.class.getSimpleName();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host check fails at attach time, so getRefreshController's cast cannot fail later.
        if (!(activity instanceof RefreshableUIController)) {
            throw new IllegalArgumentException("Refreshable list fragments can only be attached to " +
                    "activities that implement RefreshableUIController");
        }
    }

    @Override
    public RefreshableUIController getRefreshController() {
        return (RefreshableUIController) getActivity();
    }

    /**
     * Subclasses override this to supply their own empty-state text.
     */
    public String getEmptyMessage() {
        return getString(R.string.empty_no_items);
    }

    /**
     * Does nothing if there is no view yet or the layout lacks an empty_message TextView.
     */
    public void updateEmptyMessage() {
        if (getView() != null) {
            TextView v = (TextView) getView().findViewById(R.id.empty_message);

            if (v != null) {
                if (getRefreshController().isRefreshInProgress()) {
                    v.setText(R.string.empty_no_items);
                } else {
                    v.setText(getEmptyMessage());
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setRetainInstance(true);

        updateEmptyMessage();
    }

    @Override
    public boolean isUserActionEnabled() {
        return true;
    }
}
