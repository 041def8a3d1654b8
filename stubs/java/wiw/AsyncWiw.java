// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import wiw.objects.Location;
import wiw.objects.Paging;
import wiw.objects.Position;
import wiw.objects.Request;
import wiw.objects.Shift;
import wiw.objects.Swap;
import wiw.objects.SwapStatus;
import wiw.objects.User;

/**
 * Runs each API call on its own thread against the app's REST API and hands the answer to the listener (on that
 * thread), then calls loadingComplete. A failure goes to onException with the call's WiwMethod.
 */
public class AsyncWiw {

    /** What the last schedule call asked for: the week's first day, and the furthest week it holds shifts in. */
    public static class RequestData {
        private final Date start;
        private final int maxWeek;
        private final int maxYear;

        RequestData(Date start, int maxWeek, int maxYear) {
            this.start = start;
            this.maxWeek = maxWeek;
            this.maxYear = maxYear;
        }

        public Date getStart() {
            return start;
        }

        public int getMaxWeek() {
            return maxWeek;
        }

        public int getMaxYear() {
            return maxYear;
        }
    }

    private interface Answer {
        void deliver(JSONObject body, Objects objects) throws JSONException;
    }

    private static final SimpleDateFormat DATE = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);

    private final String apiUrl;
    private final Map<String, String> headers;
    private final long userId;
    private final WiwListener listener;
    private volatile RequestData requestData;

    /** apiUrl: the API's base (scheme, host, version); headers: sent with every call (auth, user agent); userId: the signed-in user. */
    public AsyncWiw(String apiUrl, Map<String, String> headers, long userId, WiwListener listener) {
        this.apiUrl = apiUrl;
        this.headers = headers;
        this.userId = userId;
        this.listener = listener;
    }

    public RequestData getRequestData() {
        return requestData;
    }

    // ---- shifts

    /** The signed-in user's shifts from now on (the next four weeks). */
    public void getShifts(boolean includeObjects) {
        Calendar c = Calendar.getInstance();
        Date start = c.getTime();
        c.add(Calendar.WEEK_OF_YEAR, 4);
        call(WiwMethod.GET_SHIFTS, "GET", "/shifts" + query("user_id", userId, "start", date(start), "end", date(c.getTime()),
                "include_objects", includeObjects), null, (body, o) -> listener.gotShifts(o.shifts(body.optJSONArray("shifts"))));
    }

    /** One week's schedule: locationId below 1 means every location, userId 0 every user. */
    public void getShifts(final int week, final int year, long locationId, long userId, boolean includeObjects) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.WEEK_OF_YEAR, week);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        final Date start = c.getTime();
        c.add(Calendar.DAY_OF_MONTH, 7);
        call(WiwMethod.GET_SHIFTS, "GET", "/shifts" + query("start", date(start), "end", date(c.getTime()),
                "location_id", locationId > 0 ? locationId : null, "user_id", userId > 0 ? userId : null,
                "include_objects", includeObjects), null, (body, o) -> {
            List<Shift> shifts = o.shifts(body.optJSONArray("shifts"));
            int maxWeek = week, maxYear = year;
            Calendar s = Calendar.getInstance();
            for (Shift shift : shifts) {
                if (shift.getStart() == null) continue;
                s.setTime(shift.getStart());
                int y = s.get(Calendar.YEAR), w = s.get(Calendar.WEEK_OF_YEAR);
                if (y > maxYear || (y == maxYear && w > maxWeek)) {
                    maxYear = y;
                    maxWeek = w;
                }
            }
            requestData = new RequestData(start, maxWeek, maxYear);
            listener.gotShifts(shifts);
        });
    }

    public void showShift(long id) {
        call(WiwMethod.SHOW_SHIFT, "GET", "/shifts/" + id + query("include_objects", true), null,
                (body, o) -> listener.gotShowShift(o.shift(body.optJSONObject("shift"))));
    }

    public void createShift(Date start, Date end, long userId, long locationId, long positionId, int color, String notes,
                            boolean published) {
        call(WiwMethod.CREATE_SHIFT, "POST", "/shifts", shiftBody(start, end, userId, locationId, positionId, color, notes, published),
                (body, o) -> listener.createdShift(o.shift(body.optJSONObject("shift"))));
    }

    public void updateShift(long id, Date start, Date end, long userId, long locationId, long positionId, int color,
                            String notes, boolean published) {
        call(WiwMethod.UPDATE_SHIFT, "PUT", "/shifts/" + id, shiftBody(start, end, userId, locationId, positionId, color, notes, published),
                (body, o) -> listener.updatedShift(o.shift(body.optJSONObject("shift"))));
    }

    public void updateShiftPublish(long id, boolean published) {
        call(WiwMethod.UPDATE_SHIFT, "PUT", "/shifts/" + id, object("published", published),
                (body, o) -> listener.updatedShift(o.shift(body.optJSONObject("shift"))));
    }

    public void destroyShift(String id) {
        destroyShift(id, null);
    }

    /** message: the text the shift's user is told (the server sends it); null or empty for none. */
    public void destroyShift(final String id, String message) {
        call(WiwMethod.DESTROY_SHIFT, "DELETE", "/shifts/" + id + query("message", message != null && message.length() > 0 ? message : null),
                null, (body, o) -> {
                    JSONObject shift = body.optJSONObject("shift");
                    listener.destroyedShift(o.shift(shift != null ? shift : new JSONObject().put("id", id)));
                });
    }

    public void takeShift(String id) {
        call(WiwMethod.TAKE_SHIFT, "POST", "/shifts/" + id + "/take", new JSONObject(),
                (body, o) -> listener.tookShift(o.shift(body.optJSONObject("shift"))));
    }

    public void notifyShift(String id, long[] userIds, String message) {
        call(WiwMethod.NOTIFY_SHIFT, "POST", "/shifts/" + id + "/notify", object("user_ids", new JSONArray(ids(userIds)), "message", message),
                (body, o) -> listener.notifiedShift(o.shift(body.optJSONObject("shift"))));
    }

    // ---- swaps and drops

    /** The coworkers' shifts this one can be swapped with. */
    public void getAvailableSwapShifts(String id) {
        call(WiwMethod.AVAILABLE_SWAPS, "GET", "/shifts/" + id + "/swapshifts", null,
                (body, o) -> listener.gotAvailableSwapShifts(o.shifts(body.optJSONArray("shifts"))));
    }

    /** The coworkers who can take this shift (start: the shift's start). */
    public void getAvailableSwapUsers(long id, Date start) {
        call(WiwMethod.AVAILABLE_SWAPS, "GET", "/shifts/" + id + "/swapusers" + query("start", date(start)), null,
                (body, o) -> listener.gotAvailableSwapUsers(o.users(body.optJSONArray("users"))));
    }

    /** Offers the shift in exchange for one of the given shifts. */
    public void createSwap(String shiftId, List<Shift> shifts, String message) {
        List<Long> ids = new ArrayList<Long>();
        for (Shift s : shifts) ids.add(s.getId());
        createRequest(shiftId, 1, "shifts", ids, message);
    }

    /** Offers the shift to the given users, who can take it. */
    public void createDrop(String shiftId, List<User> users, String message) {
        createRequest(shiftId, 2, "users", userIds(users), message);
    }

    /** Tells the given users the shift is up for grabs. */
    public void createShiftAlert(String shiftId, List<User> users, String message) {
        createRequest(shiftId, 3, "users", userIds(users), message);
    }

    public void getSwaps(int userId, Paging page) {
        call(WiwMethod.GET_SWAPS, "GET", "/swaps" + query("user_id", userId > 0 ? userId : null,
                "limit", page != null && page.getCount() > 0 ? page.getCount() : null), null,
                (body, o) -> {
                    List<Swap> swaps = new ArrayList<Swap>();
                    JSONArray a = body.optJSONArray("swaps");
                    for (int i = 0; a != null && i < a.length(); i++) swaps.add(o.swap(a.getJSONObject(i)));
                    listener.gotSwaps(swaps);
                });
    }

    public void showSwap(long id) {
        call(WiwMethod.SHOW_SWAP, "GET", "/swaps/" + id, null, (body, o) -> listener.gotShowSwap(o.swap(body.optJSONObject("swap"))));
    }

    /** A coworker's answer to a swap: the instance id of the shift they give in exchange. */
    public void acceptSwap(long id, String shiftInstanceId) {
        call(WiwMethod.ACCEPT_SWAP, "PUT", "/swaps/" + id, object("status", 3, "accepted_id", shiftInstanceId),
                (b, o) -> listener.acceptedSwap(o.swap(b.optJSONObject("swap"))));
    }

    /** A coworker's answer to a drop: 1 takes the shift, 0 declines. */
    public void acceptSwap(long id, long accepted) {
        JSONObject body = accepted == 0 ? object("status", 2) : object("status", 3, "accepted_id", userId);
        call(WiwMethod.ACCEPT_SWAP, "PUT", "/swaps/" + id, body, (b, o) -> listener.acceptedSwap(o.swap(b.optJSONObject("swap"))));
    }

    /** A manager's approval of the chosen coworkers (user ids for a drop, shift ids for a swap). */
    public void approveSwap(long id, List<Object> accepted) {
        call(WiwMethod.APPROVE_SWAP, "PUT", "/swaps/" + id, object("status", 1, "accepted_ids", new JSONArray(accepted)),
                (b, o) -> listener.approvedSwap(o.swap(b.optJSONObject("swap"))));
    }

    public void cancelSwap(long id) {
        call(WiwMethod.CANCEL_SWAP, "PUT", "/swaps/" + id, object("status", 4), (b, o) -> listener.canceledSwap(o.swap(b.optJSONObject("swap"))));
    }

    // ---- time-off requests

    public void getRequests(int userId, Paging page) {
        call(WiwMethod.GET_REQUESTS, "GET", "/requests" + query("user_id", userId > 0 ? userId : null,
                "limit", page != null && page.getCount() > 0 ? page.getCount() : null), null,
                (body, o) -> {
                    List<Request> requests = new ArrayList<Request>();
                    JSONArray a = body.optJSONArray("requests");
                    for (int i = 0; a != null && i < a.length(); i++) requests.add(o.request(a.getJSONObject(i)));
                    listener.gotRequests(requests);
                });
    }

    public void showRequest(long id) {
        call(WiwMethod.SHOW_REQUEST, "GET", "/requests/" + id, null, (b, o) -> listener.gotShowRequest(o.request(b.optJSONObject("request"))));
    }

    public void acceptRequest(long id) {
        call(WiwMethod.ACCEPT_REQUEST, "PUT", "/requests/" + id, object("status", 2),
                (b, o) -> listener.acceptedRequest(o.request(b.optJSONObject("request"))));
    }

    public void cancelRequest(long id) {
        call(WiwMethod.CANCEL_REQUEST, "PUT", "/requests/" + id, object("status", 1),
                (b, o) -> listener.canceledRequest(o.request(b.optJSONObject("request"))));
    }

    // ---- people and places

    /** The account's users; locationId above 0 keeps those of that location. */
    public void getUsers(long locationId) {
        call(WiwMethod.GET_USERS, "GET", "/users" + query("location_id", locationId > 0 ? locationId : null), null,
                (b, o) -> listener.gotUsers(o.users(b.optJSONArray("users"))));
    }

    public void getUsers(int locationId) {
        getUsers((long) locationId);
    }

    public void getPositions() {
        call(WiwMethod.GET_POSITIONS, "GET", "/positions", null, (b, o) -> {
            List<Position> list = new ArrayList<Position>();
            JSONArray a = b.optJSONArray("positions");
            for (int i = 0; a != null && i < a.length(); i++) list.add(new Position(a.getJSONObject(i)));
            listener.gotPositions(list);
        });
    }

    public void getLocations() {
        call(WiwMethod.GET_LOCATIONS, "GET", "/locations", null, (b, o) -> {
            List<Location> list = new ArrayList<Location>();
            JSONArray a = b.optJSONArray("locations");
            for (int i = 0; a != null && i < a.length(); i++) list.add(new Location(a.getJSONObject(i)));
            listener.gotLocations(list);
        });
    }

    public void emailUsers(long[] userIds, String subject, String message) {
        call(WiwMethod.EMAIL_USERS, "POST", "/users/email", object("ids", new JSONArray(ids(userIds)), "subject", subject, "message", message),
                (b, o) -> listener.emailedUsers(b.optBoolean("success", true)));
    }

    public void emailAllUsers(String subject, String message) {
        call(WiwMethod.EMAIL_USERS, "POST", "/users/email", object("all", true, "subject", subject, "message", message),
                (b, o) -> listener.emailedUsers(b.optBoolean("success", true)));
    }

    // ---- plumbing

    private void createRequest(String shiftId, int type, String key, List<Long> ids, String message) {
        call(WiwMethod.CREATE_SWAP, "POST", "/swaps", object("shift_id", shiftId, "type", type, key, new JSONArray(ids), "message", message),
                (b, o) -> listener.createdSwap(o.swap(b.optJSONObject("swap"))));
    }

    private static JSONObject shiftBody(Date start, Date end, long userId, long locationId, long positionId, int color,
                                        String notes, boolean published) {
        return object("start_time", date(start), "end_time", date(end), "user_id", userId, "location_id", locationId,
                "position_id", positionId, "color", String.format("%06X", color & 0xFFFFFF), "notes", notes, "published", published);
    }

    private static List<Long> userIds(List<User> users) {
        List<Long> ids = new ArrayList<Long>();
        for (User u : users) ids.add(u.getId());
        return ids;
    }

    private static List<Long> ids(long[] values) {
        List<Long> ids = new ArrayList<Long>();
        for (long v : values) ids.add(v);
        return ids;
    }

    private static String date(Date d) {
        synchronized (DATE) {
            return d == null ? null : DATE.format(d);
        }
    }

    /** Key/value pairs as a JSON object; a null value leaves its key out. */
    private static JSONObject object(Object... pairs) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) if (pairs[i + 1] != null) o.put((String) pairs[i], pairs[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    /** Key/value pairs as a query string; a null value leaves its key out. */
    private static String query(Object... pairs) {
        StringBuilder q = new StringBuilder();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                if (pairs[i + 1] == null) continue;
                q.append(q.length() == 0 ? '?' : '&').append(pairs[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(pairs[i + 1]), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return q.toString();
    }

    private void call(final WiwMethod method, final String verb, final String path, final JSONObject body, final Answer answer) {
        new Thread(() -> {
            try {
                JSONObject json = send(verb, path, body);
                answer.deliver(json, new Objects(json));
            } catch (WiwException e) {
                listener.onException(e, method);
            } catch (IOException | JSONException e) {
                listener.onException(new WiwException(e.getMessage(), 0), method);
            } finally {
                listener.loadingComplete();
            }
        }, "AsyncWiw " + method).start();
    }

    private JSONObject send(String verb, String path, JSONObject body) throws IOException, JSONException, WiwException {
        HttpURLConnection c = (HttpURLConnection) new URL(apiUrl + path).openConnection();
        try {
            c.setRequestMethod(verb);
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            c.setRequestProperty("Accept", "application/json");
            if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream out = c.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            String text = "";
            if (in != null) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
                in.close();
                text = buf.toString("UTF-8");
            }
            JSONObject json = text.trim().startsWith("{") ? new JSONObject(text) : new JSONObject();
            if (status >= 400) {
                String message = json.optString("message", json.optString("error", "Request failed (" + status + ")"));
                throw new WiwException(message, status);
            }
            return json;
        } finally {
            c.disconnect();
        }
    }

    /** The objects an answer carries (users, locations, positions, shifts by id), to link the ones it is about. */
    private static final class Objects {
        private final Map<Long, User> users = new HashMap<Long, User>();
        private final Map<Long, Location> locations = new HashMap<Long, Location>();
        private final Map<Long, Position> positions = new HashMap<Long, Position>();
        private final Map<Long, JSONObject> shifts = new HashMap<Long, JSONObject>();

        Objects(JSONObject json) throws JSONException {
            JSONArray a = json.optJSONArray("users");
            for (int i = 0; a != null && i < a.length(); i++) users.put(a.getJSONObject(i).optLong("id"), new User(a.getJSONObject(i)));
            a = json.optJSONArray("locations");
            for (int i = 0; a != null && i < a.length(); i++) locations.put(a.getJSONObject(i).optLong("id"), new Location(a.getJSONObject(i)));
            a = json.optJSONArray("positions");
            for (int i = 0; a != null && i < a.length(); i++) positions.put(a.getJSONObject(i).optLong("id"), new Position(a.getJSONObject(i)));
            a = json.optJSONArray("shifts");
            for (int i = 0; a != null && i < a.length(); i++) shifts.put(a.getJSONObject(i).optLong("id"), a.getJSONObject(i));
            JSONObject u = json.optJSONObject("user");
            if (u != null) users.put(u.optLong("id"), new User(u));
        }

        User user(long id) {
            return users.get(id);
        }

        List<User> users(JSONArray a) throws JSONException {
            List<User> list = new ArrayList<User>();
            for (int i = 0; a != null && i < a.length(); i++) list.add(new User(a.getJSONObject(i)));
            return list;
        }

        Shift shift(JSONObject s) {
            if (s == null) return null;
            return new Shift(s, users.get(s.optLong("user_id")), locations.get(s.optLong("location_id")),
                    positions.get(s.optLong("position_id")));
        }

        List<Shift> shifts(JSONArray a) throws JSONException {
            List<Shift> list = new ArrayList<Shift>();
            for (int i = 0; a != null && i < a.length(); i++) list.add(shift(a.getJSONObject(i)));
            return list;
        }

        Swap swap(JSONObject s) {
            if (s == null) return null;
            boolean isSwap = s.optInt("type", 1) == 1;
            List<Shift> shiftList = isSwap ? new ArrayList<Shift>() : null;
            List<User> userList = isSwap ? null : new ArrayList<User>();
            List<SwapStatus> statuses = new ArrayList<SwapStatus>();
            JSONArray a = s.optJSONArray("statuses");
            for (int i = 0; a != null && i < a.length(); i++) {
                JSONObject st = a.optJSONObject(i);
                if (isSwap) shiftList.add(shift(shifts.get(st.optLong("shift_id"))));
                else userList.add(users.get(st.optLong("user_id")));
                statuses.add(new SwapStatus(st.optInt("status")));
            }
            return new Swap(s, shift(shifts.get(s.optLong("shift_id"))), users.get(s.optLong("user_id")), shiftList, userList, statuses);
        }

        Request request(JSONObject r) {
            return r == null ? null : new Request(r, users.get(r.optLong("user_id")));
        }
    }
}
