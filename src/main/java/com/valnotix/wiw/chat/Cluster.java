/*
 * Ordered list of items forming one cluster. An empty cluster accepts any item; otherwise a
 * candidate joins only if it clusters with the current last item. first and last return null when
 * the cluster is empty.
 */
package com.valnotix.wiw.chat;

import java.util.ArrayList;

public class Cluster<T extends Clusterable> extends ArrayList<T> {

    boolean clustersWith(T other) {
        return isEmpty() || other.clustersWith(get(size() - 1));
    }

    protected T first() {
        return isEmpty() ? null : get(0);
    }

    protected T last() {
        return isEmpty() ? null : get(size() - 1);
    }
}
