// Stand-in for com.valnotix.core.model.gson.DoNotSerializeExclusionStrategy, missing from the tree (this old core library's own class, in no registry): leaves @DoNotSerialize fields out of written JSON.
package com.valnotix.core.model.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/** Skips, when writing JSON, every field marked {@link DoNotSerialize}. */
public class DoNotSerializeExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(DoNotSerialize.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
