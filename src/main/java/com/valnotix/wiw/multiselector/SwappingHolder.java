package com.valnotix.wiw.multiselector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder whose row can be selected through the given MultiSelector.
 */
public class SwappingHolder extends RecyclerView.ViewHolder implements SelectableHolder {

    private final MultiSelector multiSelector;

    public SwappingHolder(View itemView, MultiSelector multiSelector) {
        super(itemView);
        this.multiSelector = multiSelector;
    }

    public MultiSelector getMultiSelector() {
        return multiSelector;
    }
}
