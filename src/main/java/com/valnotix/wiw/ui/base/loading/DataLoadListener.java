package com.valnotix.wiw.ui.base.loading;

import com.valnotix.core.model.gson.GsonBase;

/**
 * Listens for loading of additional data
 *
 * @see AbstractDataLoader and subclasses
 */
public interface DataLoadListener<T extends GsonBase> {

	/**
	 * AbstractDataLoader.loadData calls this before startDataLoad.
	 */
	void onDataLoadStart();

	void onDataLoaded(T aData);
}
