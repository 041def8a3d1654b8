package com.valnotix.wiw.util;

import android.net.Uri;

import androidx.collection.ArrayMap;

import com.valnotix.wiw.data.shifts.ShiftViewModel;
import com.valnotix.wiw.db.DatabaseHelper;
import com.valnotix.wiw.db.models.Base;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.Message;
import com.cynovio.core.model.PositionDataModel;
import com.cynovio.core.model.Request;
import com.cynovio.core.model.Site;
import com.cynovio.core.model.Swap;
import com.cynovio.core.model.User;

import java.sql.SQLException;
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
     * Keys are exact classes, so buildUri(Class, long) finds nothing for a subclass of, say, User.
     */
    private static final Map<Class<?>, String> typeMap = new ArrayMap<>();
    private static final Map<String, Class<?>> pathMap;
    private static final Map<String, Class<? extends Base>> dbPathMap;
    static {
        typeMap.put(ShiftViewModel.class, PATH_SHIFTS);
        typeMap.put(User.class, PATH_USERS);
        typeMap.put(PositionDataModel.class, PATH_POSITIONS);
        typeMap.put(Location.class, PATH_LOCATIONS);
        typeMap.put(Request.class, PATH_REQUESTS);
        typeMap.put(Swap.class, PATH_SWAPS);
        typeMap.put(Site.class, PATH_SITES);
        typeMap.put(Message.class, PATH_MESSAGES);

        // Built by inverting typeMap, which works because each path appears only once. For
        // example, "users" maps back to User.class.
        pathMap = new ArrayMap<>();
        for (Map.Entry<Class<?>, String> entry: typeMap.entrySet()) {
            pathMap.put(entry.getValue(), entry.getKey());
        }

        // The old local database's models (db.models) use the same paths.
        dbPathMap = new ArrayMap<>();
        dbPathMap.put(PATH_SHIFTS, com.valnotix.wiw.db.models.Shift.class);
        dbPathMap.put(PATH_USERS, com.valnotix.wiw.db.models.User.class);
        dbPathMap.put(PATH_POSITIONS, com.valnotix.wiw.db.models.Position.class);
        dbPathMap.put(PATH_LOCATIONS, com.valnotix.wiw.db.models.Location.class);
        dbPathMap.put(PATH_REQUESTS, com.valnotix.wiw.db.models.Request.class);
        dbPathMap.put(PATH_SWAPS, com.valnotix.wiw.db.models.Swap.class);
        dbPathMap.put(PATH_SITES, com.valnotix.wiw.db.models.Site.class);
        dbPathMap.put(PATH_MESSAGES, com.valnotix.wiw.db.models.Message.class);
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
        if (!segments.isEmpty()) {
            String path = segments.get(0);
            return pathMap.get(path);
        }
        return null;
    }

    /**
     * Uri of a model of the old local database, or null for a type with no path.
     */
    public static Uri buildUri(Base item) {
        // Compares the exact runtime class, so a subclass of a mapped model yields null. The scan
        // covers the eight entries.
        for (Map.Entry<String, Class<? extends Base>> entry : dbPathMap.entrySet()) {
            if (entry.getValue() == item.getClass()) {
                return BASE_CONTENT_URI.buildUpon().appendPath(entry.getKey())
                        .appendPath(String.valueOf(item.getId()))
                        .build();
            }
        }
        return null;
    }

    public static Base objectFromUri(Uri uri, DatabaseHelper db) {
        // Same as the three-argument form, except that a missing row yields null.
        return objectFromUri(uri, db, false);
    }

    /**
     * The stored model the Uri names, read from the old local database. When it is not stored,
     * null, or with aCreateMissing an unsaved instance holding only the id, for the caller to load.
     */
    public static Base objectFromUri(Uri uri, DatabaseHelper db, boolean aCreateMissing) {
        if (uri == null || uri.getPathSegments().isEmpty()) return null;
        Class<? extends Base> clazz = dbPathMap.get(uri.getPathSegments().get(0));
        long id = idFromUri(uri);
        if (clazz == null || id < 0) return null;
        try {
            // The raw Dao type lets one queryForId call take the long id for every mapped class.
            Base obj = (Base) ((com.j256.ormlite.dao.Dao) db.getDao(clazz)).queryForId(id);
            if (obj == null && aCreateMissing) {
                // Requires the mapped model to have a public constructor taking a long. Without
                // one, NoSuchMethodException is thrown and wrapped below.
                obj = clazz.getConstructor(long.class).newInstance(id);
            }
            return obj;
        } catch (SQLException | ReflectiveOperationException e) {
            // SQL and reflection failures reach the caller as an unchecked RuntimeException that
            // wraps the cause.
            throw new RuntimeException(e);
        }
    }

    public static long idFromUri(Uri uri) {
        if (uri == null) return -1;
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            return -1;
        }
        String id = segments.get(1);
        // A non-numeric second segment such as "abc" makes parseLong throw NumberFormatException
        // instead of returning -1. Any segments after the second are ignored.
        return Long.parseLong(id);
    }
}
