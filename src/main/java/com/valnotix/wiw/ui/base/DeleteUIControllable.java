/*
 * Contract for deletable UI: access to its controller, a confirmation prompt and the step that
 * deletes the data.
 */
package com.valnotix.wiw.ui.base;

public interface DeleteUIControllable extends UIControllable {
    public DeletableUIController getDeleteController();

    public void promptUserForDeleteConfirmation();

    void deleteData();
}
