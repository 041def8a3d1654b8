package com.valnotix.wiw;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.pref.APIEnvironment;
import com.valnotix.wiw.util.Resty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wiw.AsyncWiw;
import wiw.WiwListener;
import wiw.objects.Location;
import wiw.objects.Position;
import wiw.objects.User;

/**
 * What the old screens share: the signed-in user, the users, positions and locations last loaded (null until loaded;
 * a screen shows them before asking the API again), the avatar loader, and AsyncWiw clients signed in as that user.
 */
public class Base {

    /** The signed-in user; set by getAsyncWiw from the application's user. */
    public static User user;

    public static final ImageLoader imageLoader = new ImageLoader();

    private static List<User> users;
    private static List<Position> positions;
    private static List<Location> locations;

    /** Loads an avatar URL into an image view. */
    public static class ImageLoader {
        public void DisplayImage(String url, ImageView view) {
            if (url != null && url.length() > 0) Picasso.with(view.getContext()).load(url).into(view);
        }
    }

    /**
     * An API client that answers to the listener, signed in with the application user's token (or the app key when no
     * user is signed in), with the environment's headers.
     */
    public static AsyncWiw getAsyncWiw(WiwListener listener) {
        CynoVioBaseApplication app = CynoVioBaseApplication.getInstance();
        APIEnvironment env = app.getCurrentEnvironment();
        Map<String, String> headers = new HashMap<String, String>(env.getEnvironmentSpecificHeaders());
        headers.put("User-Agent", app.getUserAgentString());
        com.valnotix.core.model.User current = app.getUser_2();
        if (current != null && current.getToken() != null) {
            headers.put("W-Token", current.getToken());
            headers.put("W-UserId", String.valueOf(current.getId()));
            if (user == null || user.getId() != current.getId()) {
                user = new User(current.getId(), current.getFirstName(), current.getLastName(), current.getPhoneNumber(),
                        current.getAvatar() != null ? current.getAvatar().getUrl() : null,
                        current.getRole() != null ? current.getRole().ordinal() : 3, current.isDeleted(), current.getLocations());
            }
        } else if (app.getAppKey() != null) {
            headers.put("W-Key", app.getAppKey());
        }
        return new AsyncWiw(Resty.getApiUrl(), headers, current != null ? current.getId() : 0, listener);
    }

    public static synchronized List<User> getUsers() {
        return users == null ? null : new ArrayList<User>(users);
    }

    public static synchronized void updateUsers(List<User> list) {
        users = new ArrayList<User>(list);
    }

    public static synchronized List<Position> getPositions() {
        return positions == null ? null : new ArrayList<Position>(positions);
    }

    public static synchronized void updatePositions(List<Position> list) {
        positions = new ArrayList<Position>(list);
    }

    public static synchronized List<Location> getLocations() {
        return locations == null ? null : new ArrayList<Location>(locations);
    }

    public static synchronized void updateLocations(List<Location> list) {
        locations = new ArrayList<Location>(list);
    }
}
