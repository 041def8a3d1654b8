// Stand-in for the old in-house wiw SDK (not in the tree, not served): only the members this app calls.
package wiw.objects;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Reads the API's JSON fields: dates in the API's RFC 822 form, colors as hex text, id lists. */
final class Json {
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);

    private Json() {
    }

    static Date date(JSONObject json, String key) {
        if (json.isNull(key)) return null;
        try {
            synchronized (FORMAT) {
                return FORMAT.parse(json.optString(key));
            }
        } catch (ParseException e) {
            return null;
        }
    }

    static String text(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    static int color(JSONObject json) {
        try {
            return Integer.parseInt(json.optString("color", "CCCCCC").replace("#", ""), 16) | 0xFF000000;
        } catch (NumberFormatException e) {
            return 0xFFCCCCCC;
        }
    }

    static long[] ids(JSONArray array) {
        if (array == null) return null;
        long[] ids = new long[array.length()];
        for (int i = 0; i < ids.length; i++) ids[i] = array.optLong(i);
        return ids;
    }
}
