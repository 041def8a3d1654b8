package com.valnotix.wiw.ui;

/**
 * Interface that defines a repository that can retain objects across configuration events.
 */
public interface ConfigurationRetainer {
	/**
	 * Save an object
	 * @param key the key associated with the object
	 * @param item the object to retain
	 */
	void saveItem(String key, Object item);

	/**
	 * Get a saved object by key
	 * @param key the key associated with the object
	 * @param <T> the type of the object being retrieved
	 * @return the saved object
	 */
	<T> T getItem(String key);

	/**
	 * Clear all currently retained items
	 */
	void clearRetainedItems();

	/**
	 * Remove a retained item
	 * @param key the key associated with the item
	 */
	void removeItem(String key);
}
