/*
 * Fragment base that requires its host to implement RefreshableUIController. onAttach throws
 * IllegalArgumentException for any other activity, which lets getRefreshController cast the host
 * activity.
 */
package com.valnotix.wiw.ui.base;

import android.app.Activity;
import androidx.fragment.app.Fragment;

public abstract class RefreshableFragment extends Fragment implements RefreshUIControllable {

    @Override
    public void onAttach(Activity aActivity) {
        super.onAttach(aActivity);
        if (!(aActivity instanceof RefreshableUIController)) {
            throw new IllegalArgumentException("Refreshable fragments can only be attached to activities that implement RefreshableUI");
        }
    }

    @Override
    public RefreshableUIController getRefreshController() {
        // Returns null when the fragment is not attached, because getActivity() is null then.
        return (RefreshableUIController) getActivity();
    }

    @Override
    public boolean isUserActionEnabled() {
        return true;
    }
}
