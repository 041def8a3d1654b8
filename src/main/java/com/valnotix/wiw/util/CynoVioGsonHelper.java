/*
 * Builds Gson instances with custom adapters for numbers, booleans, DayOfWeek, the Joda DateTime,
 * LocalTime and LocalDate types, Account and ApiError. getGson(policy) makes a new builder on
 * every call and registers the static adapter instances defined below; getGson() builds one
 * instance with underscore naming and keeps it. DateTime and LocalDate both write with the
 * US-locale classic formatter. DateTime reads try that formatter first, then ISO 8601, then Joda's
 * default parser, while LocalDate reads accept only the classic format. Each adapter defined here
 * consumes a JSON null and returns null, which keeps the reader in step.
 */
package com.valnotix.wiw.util;

import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.valnotix.wiw.account.AccountAdapter;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.ApiError;
import com.cynovio.core.model.ApiErrorDeserializer;
import com.cynovio.core.model.DayOfWeek;
import com.cynovio.core.model.gson.HydratableTypeAdapterFactory;
import com.cynovio.core.util.TemporalUtils;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.functions.Func1;

/**
 * Singleton helper class for maintaining consistent, and functional Gson instances from wherever they need to be referenced in the app
 */
@Deprecated
public class CynoVioGsonHelper {

    private static final String LOGTAG = CynoVioGsonHelper.class.getSimpleName();
    /**
     * With Locale.US this prints a value such as "Wed, 06 Dec 2017 04:54:49 -0800", where Z is the
     * offset without a colon. The English day and month names do not depend on the device locale.
     */
    private static final String dateTimeFormatPattern = "EEE, dd MMM YYYY HH:mm:ss Z";
    // Classic formatter
    private static final DateTimeFormatter formatter = DateTimeFormat.forPattern(dateTimeFormatPattern)
            .withLocale(Locale.US);
    /**
     * This is the second attempt in dateTimeAdapter.read and is used only after the classic
     * formatter has thrown.
     */
    private static final DateTimeFormatter iso860Formatter = TemporalUtils.ISO_8601_FORMATTER;

    /**
     * getGson() fills this field. It is volatile so that a value written on one thread is seen by
     * the others.
     */
    private static volatile Gson gson;

    /**
     * Get a singleton instance of gson
     * @return Instance of GSON
     */
    @Deprecated
    public static Gson getGson() {
        // The instance is built on the first call and the same one is returned afterwards. By
        // contrast, getGson(policy) returns a new Gson every time.
        if (gson == null) {
            gson = getGson(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        }
        return gson;
    }

    @Deprecated
    public static Gson getGson(FieldNamingPolicy policy) {

        // LOWER_CASE_WITH_UNDERSCORES maps a field someValue to the key some_value. setDateFormat
        // affects only Gson's own java.util.Date handling; the Joda types go through the adapters
        // registered here. NumberTypeAdapter is registered only for the primitive classes, so
        // Double or Integer fields keep Gson's default handling, while booleanAsIntAdapter covers
        // both Boolean and boolean.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new HydratableTypeAdapterFactory<>())
                .registerTypeAdapter(double.class, new NumberTypeAdapter<>(Double::parseDouble))
                .registerTypeAdapter(int.class, new NumberTypeAdapter<>(Integer::parseInt))
                .registerTypeAdapter(float.class, new NumberTypeAdapter<>(Float::parseFloat))
                .registerTypeAdapter(long.class, new NumberTypeAdapter<>(Long::parseLong))
                .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(DayOfWeek.class, dayOfWeekAsIntAdapter)
                .registerTypeAdapter(DateTime.class, dateTimeAdapter)
                .registerTypeAdapter(LocalTime.class, localTimeAdapter)
                .registerTypeAdapter(LocalDate.class, localDateAdapter)
                .registerTypeAdapter(Account.class, new AccountAdapter<>())
                .registerTypeAdapter(ApiError.class, new ApiErrorDeserializer())
                .setFieldNamingPolicy(policy)
                .setDateFormat("EEE, dd MMM yyyy HH:mm:ss Z")
                .create();
    }

    /**
     * Writes a DayOfWeek as its ordinal and reads the same index back, so the JSON number follows
     * the declaration order of the DayOfWeek constants. Like the other adapter fields, it is
     * initialized during class initialization, before getGson can run, so declaring it after
     * getGson works.
     */
    private static final TypeAdapter<DayOfWeek> dayOfWeekAsIntAdapter = new TypeAdapter<DayOfWeek>() {

        @Override
        public void write(JsonWriter out, DayOfWeek value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.value(value.ordinal());
        }

        @Override
        public DayOfWeek read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // An index outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException on
            // the next line. A fractional number makes nextInt throw NumberFormatException.
            int dayOfweek = in.nextInt();
            return DayOfWeek.values()[dayOfweek];
        }

    };

    /**
     * Writes a real JSON true or false, but reads booleans, numbers and strings.
     */
    private static final TypeAdapter<Boolean> booleanAsIntAdapter = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            }
            else {
                out.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            Boolean bool;
            switch (token) {
                case BOOLEAN:
                    bool = in.nextBoolean();
                    break;
                case NULL:
                    in.nextNull();
                    bool = null;
                    break;
                case NUMBER:
                    // Any nonzero integer counts as true: 1 and -1 give true, and 0 gives false. A
                    // fractional value such as 1.5 makes nextInt throw NumberFormatException.
                    bool = (in.nextInt() != 0);
                    break;
                case STRING:
                    String str = in.nextString();
                    // parseBoolean ignores case and is true only for "true", so "1" or "yes" read
                    // as false.
                    bool = Boolean.parseBoolean(str);
                    break;
                default:
                    // Arrays and objects end up here and fail the parse.
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + token);
            }
            return bool;
        }
    };

    /**
     * Wraps a String-to-number parser so that a field accepts both JSON numbers and numeric
     * strings. Values are written as JSON strings, so an int 5 comes out as "5".
     */
    private static class NumberTypeAdapter<T> extends TypeAdapter<T> {

        private Func1<String, T> parserFunction;

        NumberTypeAdapter(Func1<String, T> parseFunc) {
            parserFunction = parseFunc;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
            }
            else {
                out.value(String.valueOf(value));
            }
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                // nextString returns the literal text of a NUMBER token as well as of a STRING, so
                // both 12 and "12" reach the parser. A BOOLEAN, array or object token makes
                // nextString throw IllegalStateException.
                return parserFunction.call(in.nextString());
            }
            catch (NumberFormatException e) {
                // Text the parser rejects, such as "abc", or "12.5" for Integer::parseInt, yields
                // null instead of failing the whole document.
                return null;
            }
        }
    }

    private static final TypeAdapter<DateTime> dateTimeAdapter = new TypeAdapter<DateTime>() {

        @Override
        public void write(JsonWriter out, DateTime value) throws IOException {
            if (value == null) {
                // With serializeNulls off, JsonWriter would drop both the pending name and the
                // null. Turning the flag on for this one write emits "name": null, and the flag is
                // then set back to the false it had on entry.
                if (!out.getSerializeNulls()) {
                    out.setSerializeNulls(true);
                    out.nullValue();
                    //reset serialize nulls to false
                    out.setSerializeNulls(false);
                    return;
                }
                out.nullValue();
                return;
            }
            DateTimeFormatter formatter = CynoVioGsonHelper.formatter;
            // Prints in the value's own zone using the classic pattern.
            String dateTimeFormatted = formatter.print(value);
            out.value(dateTimeFormatted);
        }

        @Override
        public DateTime read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            DateTime dt = null;

            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String raw = in.nextString();
            if (raw != null) {
                // Try to support as many server-side variations as possible

                // old-school ("EEE, dd MMM YYYY HH:mm:ss Z")
                try {
                    // The first parser that succeeds wins. A string that several parsers accept
                    // therefore always takes the classic reading.
                    dt = formatter.parseDateTime(raw);
                    if (dt != null) {
                        return dt;
                    }
                }
                catch (IllegalArgumentException e) {
                    // Ignored since there is going to be multiple failure attempts
                }

                // Support ISO 8601 format
                try {
                    dt = iso860Formatter.parseDateTime(raw);
                    if (dt != null) {
                        return dt;
                    }
                }
                catch (IllegalArgumentException e) {
                    // Ignored since there is going to be multiple failure attempts
                }

                // Use more flexible parser...
                // Ex: "2017-12-06T04:54:49-0800", "2017-12-06T04:54:49", "2017-12-06T04:54:49Z", "2017-12-06"
                try {
                    // DateTime.parse uses Joda's ISO parser, which also accepts the offset-less
                    // and date-only forms listed above.
                    dt = DateTime.parse(raw);
                    if (dt != null) {
                        return dt;
                    }
                }
                catch (IllegalArgumentException e) {
                    // ignored since there is going to be multiple failure attempts
                }

                // This is reached only after all three attempts have thrown. The caller then gets
                // null rather than an exception.
                Log.d(LOGTAG, "Unable to correctly parse date/time: " + raw);
            }
            return null;
        }
    };

    /**
     * Writes times as HH:mm:ss, so 18:00 becomes "18:00:00". Reads accept either HH:mm:ss or
     * HH:mm.
     */
    private static final TypeAdapter<LocalTime> localTimeAdapter = new TypeAdapter<LocalTime>() {

        @Override
        public void write(JsonWriter out, LocalTime value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // Try to support 18:00:00 and 18:00 formats
            try {
                DateTimeFormatter fmt = DateTimeFormat.forPattern("HH:mm:ss").withLocale(Locale.US);
                out.value(fmt.print(value));
                return;
            }
            catch (Exception e) {
                // ignore
            }
            try {
                DateTimeFormatter fmt = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.US);
                out.value(fmt.print(value));
            }
            catch (Exception e) {
                // ignore
            }
        }

        @Override
        public LocalTime read(JsonReader in) throws IOException {
            LocalTime localTime = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String rawTime = in.nextString();
            if (rawTime != null) {
                // Only the exact text "24:00:00" is remapped, because HH accepts hours 0 to 23.
                if (rawTime.equals("24:00:00")) { // Handle 24 hour times.
                    rawTime = "23:59:00";
                }

                // Try to support 18:00:00 or 18:00
                DateTimeFormatter formatter;
                try {
                    formatter = DateTimeFormat.forPattern("HH:mm:ss").withLocale(Locale.US);
                    localTime = formatter.parseLocalTime(rawTime);
                }
                catch (IllegalArgumentException e) {
                    // ignored since there is going to be multiple failure attempts
                }
                if (localTime != null) {
                    return localTime;
                }
                // Reached when the seconds form failed, as for "18:30". If this attempt also
                // fails, the method returns null.
                try {
                    formatter = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.US);
                    localTime = formatter.parseLocalTime(rawTime);
                }
                catch (IllegalArgumentException e) {
                    // ignored since there is going to be multiple failure attempts
                }
            }
            return localTime;
        }
    };

    /**
     * Writes a date as midnight in the device's default zone using the classic formatter. For
     * example, 2017-12-06 at offset -08:00 gives "Wed, 06 Dec 2017 00:00:00 -0800".
     */
    private static final TypeAdapter<LocalDate> localDateAdapter = new TypeAdapter<LocalDate>() {

        @Override
        public void write(JsonWriter out, LocalDate value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            DateTimeFormatter formatter = CynoVioGsonHelper.formatter;
            out.value(formatter.withZone(DateTimeZone.getDefault())
                    .print(value.toDateTimeAtStartOfDay(DateTimeZone.getDefault())));
        }

        @Override
        public LocalDate read(JsonReader in) throws IOException {
            JsonToken token = in.peek();

            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String str = in.nextString();
            // Only the classic format is accepted here; any other text throws
            // IllegalArgumentException out of read. The day is taken in the default zone, so "Wed,
            // 06 Dec 2017 23:30:00 -0800" read on a UTC device gives 2017-12-07.
            DateTime dt = formatter.parseDateTime(str).toDateTime(DateTimeZone.getDefault());

            return new LocalDate(dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth());
        }
    };

}
