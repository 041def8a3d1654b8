/*
 * Controller contract for submission, with UI hooks that run before and after submitting.
 */
package com.valnotix.wiw.ui.base;

import com.valnotix.core.event.Submittable;

public interface SubmittableUIController extends Submittable, SubmitUIControllable {
    void performUIUpdateBeforeSubmission();

    void performUIUpdateAfterSubmission();
}
