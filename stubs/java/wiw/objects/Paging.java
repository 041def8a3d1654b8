// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw.objects;

/** One page of a list call: how many items to fetch (0 or less: the server's default). */
public class Paging {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
