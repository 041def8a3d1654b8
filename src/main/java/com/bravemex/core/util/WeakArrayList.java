/*
 * Append-only list that holds its items through weak references, so it does not keep them
 * reachable. Iteration yields only items still alive and removes cleared entries from the backing
 * list as it passes them; contains walks the same iterator, so it prunes too.
 */
package com.bravemex.core.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeakArrayList<T> implements Iterable<T> {
    private final List<WeakReference<T>> items = new ArrayList<>();

    public boolean add(T item) {
        final WeakReference<T> itemRef = new WeakReference<>(item);
        return items.add(itemRef);
    }

    public boolean contains(T item) {
        for (T existingItem : this) {
            if (existingItem.equals(item)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Iterator<T> iterator() {
        return new WeakIterator<>(items);
    }

    static class WeakIterator<T> implements Iterator<T> {
        private final Iterator<WeakReference<T>> underlying;
        /**
         * Null means the iterator is exhausted; it is filled one step ahead so hasNext can answer
         * without touching the references.
         */
        private T nextItem = null;

        WeakIterator(List<WeakReference<T>> items) {
            underlying = items.iterator();
            advance();
        }

        private void advance() {
            nextItem = null;
            // Skips and removes cleared references until a live item is found, holding that item
            // strongly so it cannot be collected between hasNext and next.
            while (underlying.hasNext() && nextItem == null) {
                nextItem = underlying.next().get();
                if (nextItem == null) {
                    underlying.remove();
                }
            }
        }

        @Override
        public boolean hasNext() {
            return nextItem != null;
        }

        @Override
        public T next() {
            final T result = nextItem;
            advance();
            return result;
        }
    }
}
