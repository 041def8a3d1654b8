package com.valnotix.wiw.util;

import android.net.Uri;

import androidx.collection.ArrayMap;

import com.valnotix.wiw.data.shifts.ShiftViewModel;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.Message;
import com.cynovio.core.model.PositionDataModel;
import com.cynovio.core.model.Request;
import com.cynovio.core.model.Site;
import com.cynovio.core.model.Swap;
import com.cynovio.core.model.User;

import java.util.List;
import java.util.Map;

public class UriUtils {

    public static final String CONTENT_AUTHORITY = "com.valnotix.wiw";

    private static final String PATH_SHIFTS = "shifts";
    private static final String PATH_USERS = "users";
    private static final String PATH_POSITIONS = "positions";
    private static final String PATH_LOCATIONS = "locations";
    private static final String PATH_REQUESTS = "requests";
    private static final String PATH_SWAPS = "swaps";
    private static final String PATH_SITES = "sites";
    private static final String PATH_MESSAGES = "messages";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Lookups use the exact Class object, so a subclass of a mapped type has no path.
     */
    private static final Map<Class<?>, String> typeMap = new ArrayMap<>();
    private static final Map<String, Class<?>> pathMap;
    static {
        typeMap.put(ShiftViewModel.class, PATH_SHIFTS);
        typeMap.put(User.class, PATH_USERS);
        typeMap.put(PositionDataModel.class, PATH_POSITIONS);
        typeMap.put(Location.class, PATH_LOCATIONS);
        typeMap.put(Request.class, PATH_REQUESTS);
        typeMap.put(Swap.class, PATH_SWAPS);
        typeMap.put(Site.class, PATH_SITES);
        typeMap.put(Message.class, PATH_MESSAGES);

        // pathMap is the inverse of typeMap, so every path must be unique; a repeated path would
        // leave only one class reachable from it.
        pathMap = new ArrayMap<>();
        for (Map.Entry<Class<?>, String> entry: typeMap.entrySet()) {
            pathMap.put(entry.getValue(), entry.getKey());
        }
    }

    public static Uri buildUri(Class<?> clazz, long id) {
        final String path = typeMap.get(clazz);
        if (path != null) {
            return BASE_CONTENT_URI.buildUpon().appendPath(path)
                    .appendPath(String.valueOf(id))
                    .build();
        }
        return null;
    }

    public static Class<?> objectFromUri(Uri uri) {
        if (uri == null) return null;
        List<String> segments = uri.getPathSegments();
        // Only the first path segment is used and the authority is not checked. A URI with no
        // segments or an unknown path gives null.
        if (!segments.isEmpty()) {
            String path = segments.get(0);
            return pathMap.get(path);
        }
        return null;
    }

    public static long idFromUri(Uri uri) {
        if (uri == null) return -1;
        List<String> segments = uri.getPathSegments();
        // Returns -1 for a null URI or fewer than two segments. A second segment that is not a
        // number throws NumberFormatException.
        if (segments.size() < 2) {
            return -1;
        }
        String id = segments.get(1);
        return Long.parseLong(id);
    }
}
