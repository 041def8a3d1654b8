/*
 * Fragment base that throws IllegalArgumentException in onAttach unless the host activity
 * implements SubmittableUIController, so subclasses can rely on that host type once attached.
 */
package com.valnotix.wiw.ui.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.valnotix.core.event.SubmitListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SubmittableFragment extends Fragment implements SubmitUIControllable {
    private boolean mSubmitInProgress = false;

    private List<SubmitListener> mListeners = new ArrayList<>();


    @Override
    public void onAttach(Activity aActivity) {
        super.onAttach(aActivity);
        if (!(aActivity instanceof SubmittableUIController)) {
            throw new IllegalArgumentException("Submittable fragments can only be attached to activities that implement SubmittableUI");
        }
    }


}
