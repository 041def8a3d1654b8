/*
 * Fragment base whose host must implement both SubmittableUIController and DeletableUIController,
 * checked in onAttach. The submit check runs first, so a host that implements neither interface
 * gets the submittable error message. A host that implements only the submit side gets the
 * deletable error.
 */
package com.valnotix.wiw.ui.base;

import android.app.Activity;
import androidx.fragment.app.Fragment;

public abstract class SubmittableDeletableFragment extends Fragment implements SubmitUIControllable, DeleteUIControllable {

    @Override
    public void onAttach(Activity aActivity) {
        super.onAttach(aActivity);

        if (!(aActivity instanceof SubmittableUIController)) {
            throw new IllegalArgumentException("Submittable fragments can only be attached to activities that implement SubmittableUI");
        }

        if (!(aActivity instanceof DeletableUIController)) {
            throw new IllegalArgumentException("Deletable fragments can only be attached to activities that implement DeletableUI");
        }
    }
}
