package com.valnotix.wiw.util;

import rx.functions.Action0;
import rx.functions.Action1;

public final class ViewBindingUtils {

    private ViewBindingUtils() {}

    /**
     * Convenience method to reduce the amount of null checks for views when setting up listeners.
     * @param toCheck Object to check for NULL
     * @param action Action to trigger if object is NON null
     * @param <T> Type of object
     */
    public static <T> void whenNonNull(T toCheck, Action1<T> action) {
        if (toCheck != null) action.call(toCheck);
    }

    /**
     * Exactly one of the two actions runs. whenNull must be non-null whenever toCheck is null.
     */
    public static <T> void whenNonNull(T toCheck, Action1<T> action, Action0 whenNull) {
        if (toCheck != null) {
            action.call(toCheck);
        }
        else {
            whenNull.call();
        }
    }
}
