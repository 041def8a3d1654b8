// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw.objects;

import org.json.JSONObject;

import java.io.Serializable;

public class Location implements Serializable {
    private final long id;
    private final String name;

    public Location(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Location(JSONObject json) {
        this(json.optLong("id"), json.optString("name"));
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Location{id=" + id + ", name=" + name + "}";
    }
}
