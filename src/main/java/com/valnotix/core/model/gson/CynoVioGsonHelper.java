/*
 * Builds and caches one shared Gson instance for the app, along with the converters it relies on.
 * Four static TypeAdapters convert JSON values to and from Boolean, DayOfWeek, Joda DateTime and
 * Joda LocalTime. getGson wires these adapters in, together with GsonFire post-processors that
 * call hydrate() on each freshly deserialized Account, Position, Site, Location, User and Shift.
 * The instance is built on the first getGson call and reused after that. getAPIErrorMessage turns
 * a failed request's body into a user-facing message, or falls back to a localized generic string.
 */
package com.valnotix.core.model.gson;

import android.content.res.Resources;

import com.github.julman99.gsonfire.GsonFireBuilder;
import com.github.julman99.gsonfire.PostProcessor;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.Account;
import com.valnotix.core.model.DayOfWeek;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.User;
import com.valnotix.core.util.log.CrashlyticsLog;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit.RetrofitError;

/**
 * Singleton pattern for creating the GSON parsing and serializing library.
 *
 * In order to change serializing and deserializing functionality go to this class to change the static
 * registered strategies / instructions. This allows for more control of GSON in When I Work as well as
 * allows us to globalize it across the entire application
 *
 */
public class CynoVioGsonHelper {
    /**
     * Tag under which DateTime parse failures are logged.
     */
    private static final String LOGTAG = CynoVioGsonHelper.class.getSimpleName();

    /** The status code of the error that occurred when a Api encounters an error */
    private static final int API_ERROR_STATUS_CODE = 500;

    /** Adapter to read boolean and Boolean objects from booleans, integers or strings */
    private static final TypeAdapter<Boolean> booleanAsIntAdapter = new TypeAdapter<Boolean>() {

        // Always writes a plain JSON true/false, so a value that was read from a number or a
        // string is written back as a boolean.
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.booleanValue());
            }
        }

        // Accepts whichever token type the server sent. For example true, 1 and "true" all become
        // TRUE, while false, 0 and "false" become FALSE.
        @Override
        public Boolean read(JsonReader in) throws IOException {
            Boolean result;
            JsonToken peeked = in.peek();
            switch (peeked) {
                case BOOLEAN:
                    result = in.nextBoolean();
                    break;
                case NULL:
                    // Consumes the null token so the reader moves past it, and the result is null.
                    in.nextNull();
                    result = null;
                    break;
                // nextInt throws NumberFormatException for a fractional number such as 1.5 rather
                // than truncating it.
                case NUMBER:
                    // Any non-zero integer is read as "true", zero as "false"
                    result = in.nextInt() != 0;
                    break;
                case STRING:
                    // Boolean.parseBoolean is true only for "true" in any letter case, so "1",
                    // "yes" or an empty string all read as false.
                    result = Boolean.parseBoolean(in.nextString());
                    break;
                default:
                    // Arrays, objects and any other token are rejected with an exception.
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peeked);
            }
            return result;
        }
    };

    /** Adapter used to convert {@link DayOfWeek} to and from integer values */
    private static final TypeAdapter<DayOfWeek> dayOfWeekAsIntAdapter = new TypeAdapter<DayOfWeek>() {

        @Override
        public void write(JsonWriter out, DayOfWeek value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // Writes the ordinal, which is the position in DayOfWeek's declaration order, so
                // reordering the constants changes the numbers on the wire in both directions.
                out.value(value.ordinal());
            }
        }

        @Override
        public DayOfWeek read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            int dayVal = in.nextInt();
            // The number is used directly as an index into values(). So 0 maps to the first
            // declared constant, and any value below 0 or at least values().length throws
            // ArrayIndexOutOfBoundsException.
            return DayOfWeek.values()[dayVal];
        }
    };

    /** Adapter used to convert {@link DateTime} to and from string values */
    private static final TypeAdapter<DateTime> dateTimeAdapter = new TypeAdapter<DateTime>() {

        @Override
        public void write(JsonWriter out, DateTime value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // Uses the US locale so that day and month abbreviations stay English whatever the
                // device locale is; reading uses the same pattern, so a written value can be read
                // back.
                DateTimeFormatter formatter = DateTimeFormat.forPattern("EEE, dd MMM YYYY HH:mm:ss Z").
                        withLocale(Locale.US);
                out.value(formatter.print(value));
            }
        }

        // A malformed date does not fail the whole parse: the problem is logged and the field is
        // left null.
        @Override
        public DateTime read(JsonReader in) throws IOException {
            DateTime retVal = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                String dateString = in.nextString();

                if (dateString != null) {
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("EEE, dd MMM YYYY HH:mm:ss Z")
                            .withLocale(Locale.US);

                    try {
                        retVal = formatter.parseDateTime(dateString);
                    } catch (IllegalArgumentException e) {
                        // Joda throws IllegalArgumentException for text that does not match the
                        // pattern; it is caught here so the caller gets null instead.
                        CrashlyticsLog.e(LOGTAG, "Unable to correctly parse date/time: " + dateString, e);
                    }
                }
            }

            return retVal;
        }
    };

    /** Adapter used to convert {@link LocalTime} to and from string values, reformat the string so that the LocalTime
     * can accurately be created from the string */
    private static final TypeAdapter<LocalTime> localTimeAdapter = new TypeAdapter<LocalTime>() {
        @Override
        public void write(JsonWriter out, LocalTime value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // Writes 24-hour time with seconds and drops any milliseconds, so 9:05 becomes
                // "09:05:00".
                DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm:ss").withLocale(Locale.US);
                out.value(formatter.print(value));
            }
        }

        // Reads the same form, so "17:45:00" becomes 17:45.
        @Override
        public LocalTime read(JsonReader in) throws IOException {
            LocalTime time;

            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            String dateString = in.nextString();

            if (dateString != null) {
                // "24:00:00" can't be parsed as a LocalTime, so it is read as 23:59:00
                if (dateString.equals("24:00:00")) {
                    dateString = "23:59:00";
                }

                DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm:ss").withLocale(Locale.US);
                // Text that does not match HH:mm:ss, such as "09:05" with no seconds, makes
                // parseLocalTime throw IllegalArgumentException. Unlike in the DateTime adapter,
                // nothing here catches it.
                time = formatter.parseLocalTime(dateString);
            } else {
                time = null;
            }

            return time;
        }
    };

    /** Singleton instance of the Gson library to use in the application */
    private static volatile Gson gson;

    /**
     * Builds the instance only while the field is still null, and returns the same object on every
     * later call.
     */
    @Deprecated
    public static Gson getGson() {
        if (gson == null) {
            GsonFireBuilder builder = new GsonFireBuilder().
                    registerPostProcessor(Account.class, new PostProcessor<Account>() {
                @Override
                public void postDeserialize(Account aResult, JsonElement aJsonElement, Gson aGson) {
                    // postDeserialize runs after Gson has filled in the object's fields, so
                    // hydrate() sees the parsed values. The null check covers a JSON null for that
                    // type.
                    if (aResult != null) {
                        aResult.hydrate();
                    }
                }

                // Serialization needs no extra step, so each postSerialize is empty and the output
                // is plain Gson output.
                @Override
                public void postSerialize(JsonElement aJsonElement, Account aResult, Gson aGson) { }
            }).registerPostProcessor(Position.class, new PostProcessor<Position>() {
                @Override
                public void postDeserialize(Position result, JsonElement src, Gson gson) {
                    if (result != null) {
                        result.hydrate();
                    }
                }

                @Override
                public void postSerialize(JsonElement result, Position src, Gson gson) { }
            }).registerPostProcessor(Site.class, new PostProcessor<Site>() {
                @Override
                public void postDeserialize(Site result, JsonElement src, Gson gson) {
                    if (result != null) {
                        result.hydrate();
                    }
                }

                @Override
                public void postSerialize(JsonElement result, Site src, Gson gson) { }
            }).registerPostProcessor(Location.class, new PostProcessor<Location>() {
                @Override
                public void postDeserialize(Location result, JsonElement src, Gson gson) {
                    if (result != null) {
                        result.hydrate();
                    }
                }

                @Override
                public void postSerialize(JsonElement result, Location src, Gson gson) { }
            }).registerPostProcessor(User.class, new PostProcessor<User>() {
                @Override
                public void postDeserialize(User user, JsonElement jsonElement, Gson gson) {
                    if (user != null) {
                        user.hydrate();
                    }
                }

                @Override
                public void postSerialize(JsonElement jsonElement, User user, Gson gson) { }
            }).registerPostProcessor(Shift.class, new PostProcessor<Shift>() {
                @Override
                public void postDeserialize(Shift shift, JsonElement jsonElement, Gson gson) {
                    if (shift != null) {
                        shift.hydrate();
                    }
                }

                @Override
                public void postSerialize(JsonElement jsonElement, Shift shift, Gson gson) { }
            });

            // The post-processors have to be registered before this call, because
            // createGsonBuilder turns them into the plain GsonBuilder that the adapters below are
            // added to.
            GsonBuilder gsonBuilder = builder.createGsonBuilder();

            // Boolean is registered for both the boxed and the primitive type because Gson looks
            // up adapters by exact type; without the boolean.class entry, primitive fields would
            // get Gson's default adapter, which rejects 0/1. Fields without @SerializedName are
            // named by LOWER_CASE_WITH_UNDERSCORES, so startDate maps to "start_date". The
            // exclusion strategy applies only when writing, and setDateFormat covers only
            // java.util.Date, not the Joda types.
            gson = gsonBuilder.
                    registerTypeAdapter(Boolean.class, booleanAsIntAdapter).
                    registerTypeAdapter(boolean.class, booleanAsIntAdapter).
                    registerTypeAdapter(DayOfWeek.class, dayOfWeekAsIntAdapter).
                    registerTypeAdapter(DateTime.class, dateTimeAdapter).
                    registerTypeAdapter(LocalTime.class, localTimeAdapter).
                    addSerializationExclusionStrategy(new DoNotSerializeExclusionStrategy()).
                    setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).
                    setDateFormat("EEE, dd MMM yyyy HH:mm:ss Z").
                    create();
        }

        return gson;
    }


    /**
     * Gets the error message from a "GsonBase" failure
     * @param anError The error that occurred in the rest adapter
     * @return The message associated with the error
     */
    public static String getAPIErrorMessage(RetrofitError anError) {
        String errorMessage;

        try {
            // The error body is converted as the request's success type and then cast to GsonBase.
            // Any of these ends in the catch below: a failed conversion, a type that does not
            // extend GsonBase (ClassCastException), or a null result (NullPointerException on the
            // next line).
            GsonBase baseObj = (GsonBase) anError.getBodyAs(anError.getSuccessType());
            // If the body parses but has no "error" field, this returns null rather than the
            // generic text.
            errorMessage = baseObj.getErrorMessage();
        } catch (RuntimeException e) {
            // Catching RuntimeException covers every failure above and falls back to a localized
            // generic message from the app's resources.
            Resources res = CynoVioBaseApplication.getInstance().getResources();
            errorMessage = res.getString(R.string.generic_http_error);
        }

        return errorMessage;
    }

}
