package com.valnotix.core.api.helper;

import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.util.Hydratable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class takes a List of UniquelyIdentifiablePersistedObjects and hydrates an
 * internal copy of the objects into a Map for easy access
 */
public class UniquelyIdentifiableObjectMapHelper<T extends UniquelyIdentifiablePersistedObject> implements Hydratable {
    /**
     * This is the source for the map. A null list is only detected later, when the map is built.
     */
    private List<T> mObjectList;
    private Map<Long, T> mObjectMap;

    /**
     * Initializes the list of UniquelyIdentifiablePersistedObjects and sets
     * the internal map of keys to objects to null
     * @param aObjectList The objects to build the map from
     */
    public synchronized void setObjectMapFromList(List<T> aObjectList) {
        mObjectList = aObjectList;
        // Clearing the map makes the next hydrate rebuild it from the new list.
        mObjectMap = null;
    }

    /**
     * Returns the map of object ids to objects, hydrating it first if needed
     * @return An unmodifiable object map
     */
    public synchronized Map<Long, T> getObjectMap() {
        // This builds the map on first use. The read-only view still reflects the internal map.
        hydrate();
        return Collections.unmodifiableMap(mObjectMap);
    }

    /**
     * If the object map has not been built yet, hydrates it with the contents of
     * the object list
     */
    @Override
    public synchronized void hydrate() {
        // The map is built once per list and cached until setObjectMapFromList resets it.
        if (mObjectMap == null) {
            mObjectMap = new HashMap<>();
            // A list must have been set first; a null list throws NullPointerException here.
            for (T obj : mObjectList) {
                // With duplicate ids, the later object in the list replaces the earlier one.
                mObjectMap.put(obj.getId(), obj);
            }
        }
    }
}
