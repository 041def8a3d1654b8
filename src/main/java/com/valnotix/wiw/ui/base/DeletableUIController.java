/*
 * Controller contract for deletion: a check on whether deleting is allowed, plus UI hooks that run
 * before and after deletion.
 */
package com.valnotix.wiw.ui.base;

import com.valnotix.core.event.Deletable;

public interface DeletableUIController extends Deletable, DeleteUIControllable {
    boolean isDeleteAllowed();

    void performUIUpdateBeforeDeletion();

    void performUIUpdateAfterDeletion();
}
