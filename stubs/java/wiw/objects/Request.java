// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw.objects;

import org.json.JSONObject;

import java.util.Date;

/** A time-off request. */
public class Request extends RequestItem {

    /** By the API's status codes 0 to 3. */
    public enum Status { PENDING, CANCELED, ACCEPTED, EXPIRED }

    private final long id;
    private final Date start;
    private final Date end;
    private final Status status;
    private final User user;
    private final String message;

    public Request(JSONObject json, User user) {
        super(json);
        id = json.optLong("id");
        start = Json.date(json, "start_time");
        end = Json.date(json, "end_time");
        int code = json.optInt("status");
        status = code >= 0 && code < Status.values().length ? Status.values()[code] : Status.PENDING;
        this.user = user;
        message = Json.text(json, "message");
    }

    public long getId() {
        return id;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public Status getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }
}
