// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw.objects;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Date;

public class Shift implements Serializable {
    private final long id;
    private final String instanceId;
    private final Date start;
    private final Date end;
    private final int color;
    private final String notes;
    private final boolean published;
    private final boolean actionable;
    private final long[] linkedUsers;
    private final User user;
    private final Location location;
    private final Position position;

    public Shift(JSONObject json, User user, Location location, Position position) {
        id = json.optLong("id");
        // A repeating shift's occurrence has its own instance id; a plain shift is its own instance.
        instanceId = json.optString("instance_id", String.valueOf(id));
        start = Json.date(json, "start_time");
        end = Json.date(json, "end_time");
        color = Json.color(json);
        notes = Json.text(json, "notes");
        published = json.optBoolean("published");
        actionable = json.optBoolean("actionable");
        long[] linked = Json.ids(json.optJSONArray("linked_users"));
        if (linked != null) java.util.Arrays.sort(linked);
        linkedUsers = linked;
        this.user = user;
        this.location = location;
        this.position = position;
    }

    public long getId() {
        return id;
    }

    /** The id the shift calls (delete, take, swap, notify) take: the occurrence's id for a repeating shift. */
    public String getInstanceId() {
        return instanceId;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public int getColor() {
        return color;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isActionable() {
        return actionable;
    }

    /** The ids (sorted) of the users last notified about this shift, or null. */
    public long[] getLinkedUsers() {
        return linkedUsers;
    }

    public User getUser() {
        return user;
    }

    public Location getLocation() {
        return location;
    }

    public Position getPosition() {
        return position;
    }
}
