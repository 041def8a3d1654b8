// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw.objects;

import org.json.JSONObject;

import java.io.Serializable;

public class Position implements Serializable {
    private final long id;
    private final String name;
    private final long[] userIds;

    public Position(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        userIds = Json.ids(json.optJSONArray("user_ids"));
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The ids of the users who hold this position, or null when the server sent none. */
    public long[] getUserIds() {
        return userIds;
    }
}
