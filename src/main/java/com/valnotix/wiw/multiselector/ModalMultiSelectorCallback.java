package com.valnotix.wiw.multiselector;

import android.view.Menu;

import androidx.appcompat.view.ActionMode;

/**
 * An action mode that turns selection on for its MultiSelector while it is shown and off when it
 * ends. With clearOnPrepare (the default) it starts from an empty selection.
 */
public abstract class ModalMultiSelectorCallback implements ActionMode.Callback {

    private final MultiSelector multiSelector;
    private boolean clearOnPrepare = true;

    public ModalMultiSelectorCallback(MultiSelector multiSelector) {
        this.multiSelector = multiSelector;
    }

    public MultiSelector getMultiSelector() {
        return multiSelector;
    }

    public boolean getClearOnPrepare() {
        return clearOnPrepare;
    }

    public void setClearOnPrepare(boolean clearOnPrepare) {
        this.clearOnPrepare = clearOnPrepare;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        if (clearOnPrepare) {
            multiSelector.clearSelections();
        }
        multiSelector.setSelectable(true);
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        multiSelector.setSelectable(false);
    }
}
