/*
 * Contract for groupable items: a pairwise clustering test, and a setter that is told which
 * cluster the item joined.
 */
package com.valnotix.wiw.chat;

public interface Clusterable<T extends Clusterable> {
    boolean clustersWith(T other);
    void setCluster(Cluster<T> cluster);
}
