// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw.objects;

import org.json.JSONObject;

import java.util.List;

/** A shift swap, drop or alert: the shift it is for, who asked, and the answers so far. */
public class Swap extends RequestItem {

    /** By the API's codes 1 to 3. */
    public enum Type { SWAP, DROP, ALERT }

    /** By the API's codes 0 to 5. */
    public enum Status { PENDING, APPROVED, DECLINED, COMPLETED, CANCELED, EXPIRED }

    private final long id;
    private final Type type;
    private final Status status;
    private final String message;
    private final Shift shift;
    private final User user;
    private final List<Shift> shiftList;
    private final List<User> userList;
    private final List<SwapStatus> statuses;

    /** shiftList (a swap) or userList (a drop or alert) runs parallel to statuses; the other is null. */
    public Swap(JSONObject json, Shift shift, User user, List<Shift> shiftList, List<User> userList, List<SwapStatus> statuses) {
        super(json);
        id = json.optLong("id");
        int t = json.optInt("type", 1);
        type = t == 2 ? Type.DROP : t == 3 ? Type.ALERT : Type.SWAP;
        int s = json.optInt("status");
        status = s >= 0 && s < Status.values().length ? Status.values()[s] : Status.PENDING;
        message = Json.text(json, "message");
        this.shift = shift;
        this.user = user;
        this.shiftList = shiftList;
        this.userList = userList;
        this.statuses = statuses;
    }

    public long getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Shift getShift() {
        return shift;
    }

    public User getUser() {
        return user;
    }

    public List<Shift> getShiftList() {
        return shiftList;
    }

    public List<User> getUserList() {
        return userList;
    }

    public List<SwapStatus> getStatuses() {
        return statuses;
    }
}
