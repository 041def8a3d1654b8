/*
 * Gson asks this strategy about each field and skips any field that carries the DoNotSerialize
 * annotation.
 */
package com.cynovio.core.model.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Serialization strategy that skips the fields marked with DoNotSerialize.
 */
public class DoNotSerializeExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(DoNotSerialize.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // Returning false keeps every class in play, so only fields are filtered.
        return false;
    }
}
