// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw.objects;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User implements Serializable {

    /** The account roles, by the API's role codes (1 admin, 2 manager, 5 supervisor, else employee). */
    public enum Role {
        ADMIN, MANAGER, SUPERVISOR, EMPLOYEE;

        static Role fromCode(int code) {
            switch (code) {
                case 1: return ADMIN;
                case 2: return MANAGER;
                case 5: return SUPERVISOR;
                default: return EMPLOYEE;
            }
        }
    }

    private final long id;
    private final String firstName;
    private final String lastName;
    private final String phoneNumber;
    private final String avatarUrl;
    private final Role role;
    private final boolean hidden;
    private final List<Location> locations = new ArrayList<Location>();

    public User(long id, String firstName, String lastName, String phoneNumber, String avatarUrl, int roleCode,
                boolean hidden, List<Long> locationIds) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.avatarUrl = avatarUrl;
        this.role = Role.fromCode(roleCode);
        this.hidden = hidden;
        if (locationIds != null) for (Long l : locationIds) locations.add(new Location(l, null));
    }

    public User(JSONObject json) {
        id = json.optLong("id");
        firstName = json.optString("first_name");
        lastName = json.optString("last_name");
        phoneNumber = Json.text(json, "phone_number");
        JSONObject avatar = json.optJSONObject("avatar");
        avatarUrl = avatar != null ? Json.text(avatar, "url") : Json.text(json, "avatar");
        role = Role.fromCode(json.optInt("role", 3));
        hidden = json.optBoolean("is_hidden") || json.optBoolean("is_deleted");
        JSONArray ids = json.optJSONArray("locations");
        for (int i = 0; ids != null && i < ids.length(); i++) locations.add(new Location(ids.optLong(i), null));
    }

    public long getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return (firstName + " " + lastName).trim();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Role getRole() {
        return role;
    }

    public boolean isHidden() {
        return hidden;
    }

    /** The locations this user belongs to (ids only). */
    public List<Location> getLocations() {
        return locations;
    }

    /** True when this user has one of the given roles. */
    public boolean hasAccess(Role[] roles) {
        for (Role r : roles) if (r == role) return true;
        return false;
    }

    /** True when this user has one of the given roles at the location: admins at every one, others at their own. */
    public boolean hasAccess(long locationId, Role[] roles) {
        if (!hasAccess(roles)) return false;
        if (role == Role.ADMIN) return true;
        for (Location l : locations) if (l.getId() == locationId) return true;
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof User && ((User) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
