/*
 * Contract for submittable UI: a readiness check, the data submission step, access to the
 * submitted persisted object, and access to its controller.
 */
package com.valnotix.wiw.ui.base;

import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;

public interface SubmitUIControllable extends UIControllable {
    public SubmittableUIController getSubmitController();

    public boolean isDataReadyForSubmission();

    void submitData();

    UniquelyIdentifiablePersistedObject getSubmittedData();
}
