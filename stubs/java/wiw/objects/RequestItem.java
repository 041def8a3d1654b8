// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw.objects;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Date;

/** What the request list shows: a time-off request or a shift swap/drop. */
public abstract class RequestItem implements Serializable {
    private final Date created;
    private final boolean actionable;

    protected RequestItem(JSONObject json) {
        created = Json.date(json, "created_at");
        actionable = json.optBoolean("actionable");
    }

    public Date getCreated() {
        return created != null ? created : new Date(0);
    }

    /** True when the signed-in user can still act on it (accept, approve, cancel). */
    public boolean isActionable() {
        return actionable;
    }
}
