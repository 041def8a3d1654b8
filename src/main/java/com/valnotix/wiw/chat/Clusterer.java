/*
 * Groups items into consecutive clusters and keeps the raw item list alongside them. Appended
 * items join the last cluster as long as each one clusters with that cluster's last item; the
 * first one that does not opens a new cluster. Prepending instead rebuilds every cluster from the
 * full raw list.
 */
package com.valnotix.wiw.chat;

import java.util.ArrayList;
import java.util.List;

public class Clusterer<T extends Clusterable> {

    /**
     * Every item in arrival order, with prepended items at the front; the raw-position accessors
     * index this list.
     */
    private List<T> unclusteredItems = new ArrayList<>();
    /**
     * Clusters in order; new items try the last one first.
     */
    private List<Cluster<T>> clusters = new ArrayList<>();

    public List<Cluster<T>> getClusters() {
        return clusters;
    }

    public void prepend(List<T> items) {

        if (items.isEmpty()) {
            return;
        }

        unclusteredItems.addAll(0, items);

        // After clearing, getCurrentCluster starts a new empty cluster that accepts the first
        // item, so clustering restarts from the beginning.
        clusters.clear();
        cluster(getCurrentCluster(), unclusteredItems);
    }

    public void add(List<T> items) {

        if (items.isEmpty()) {
            return;
        }

        unclusteredItems.addAll(items);

        // Try to cluster these additional items with the current cluster.
        // If some don't cluster with it, they will end up in new clusters.
        // (But a subsequent call to this method could end up adding more
        // to the current cluster after that.)
        cluster(getCurrentCluster(), items);
    }

    public void add(T item) {
        unclusteredItems.add(item);
        cluster(getCurrentCluster(), item);
    }

    /**
     * Scans from the end, so when items are equal the last one's index is returned; returns -1
     * when the item is absent.
     */
    public int getItemPosition(T item) {
        for (int i = unclusteredItems.size() - 1; i >= 0; i--) {
            if (unclusteredItems.get(i).equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The replacement takes the old item's raw position but is clustered like a new item, joining
     * the last cluster or a new one.
     */
    public void replaceAt(int position, T replacement) {
        unclusteredItems.remove(position);
        unclusteredItems.add(position, replacement);
        cluster(getCurrentCluster(), replacement);
    }

    public int getRawItemCount() {
        return unclusteredItems.size();
    }

    public T getItemAtRawPostition(int position) {
        return unclusteredItems.get(position);
    }

    /**
     * Items join currentCluster until one fails to cluster with its last member. A new cluster is
     * then opened and the rest is handled recursively, and the first of them always joins because
     * the new cluster is empty. For example, A, B, C, where C does not cluster with B, gives [A,
     * B] and [C].
     */
    private void cluster(Cluster<T> currentCluster, List<T> items) {

        for (int i = 0; i < items.size(); i++) {
            T candidate = items.get(i);

            if (currentCluster.clustersWith(candidate)) {
                candidate.setCluster(currentCluster);
                currentCluster.add(candidate);
            } else {
                Cluster<T> newCluster = new Cluster<>();
                clusters.add(newCluster);

                cluster(newCluster, items.subList(i, items.size()));
                break;
            }
        }
    }

    /**
     * The item joins the last cluster if it clusters with it; otherwise a new cluster is appended
     * and the item joins that.
     */
    private void cluster(Cluster<T> currentCluster, T item) {

        if (!currentCluster.clustersWith(item)) {
            currentCluster = new Cluster<>();
            clusters.add(currentCluster);
        }

        item.setCluster(currentCluster);
        currentCluster.add(item);
    }

    private Cluster<T> getCurrentCluster() {

        Cluster<T> currentCluster;
        if (clusters.isEmpty()) {
            currentCluster = new Cluster<>();
            clusters.add(currentCluster);
        } else {
            currentCluster = clusters.get(clusters.size() - 1);
        }

        return currentCluster;
    }
}
