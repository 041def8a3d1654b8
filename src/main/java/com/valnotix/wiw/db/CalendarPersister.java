/*
 * Maps Calendar fields to a LONG column holding epoch milliseconds, and back again. DatabaseHelper
 * registers the single shared instance with ORMLite.
 */
package com.valnotix.wiw.db;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;
import java.util.Calendar;

public class CalendarPersister extends BaseDataType {

    private static final CalendarPersister singleTon = new CalendarPersister();

    private CalendarPersister() {
        super(SqlType.LONG, new Class[]{Calendar.class});
    }

    public static CalendarPersister getSingleton() {
        return singleTon;
    }

    @Override
    public Long javaToSqlArg(FieldType fieldType, Object javaObject) {
        Calendar dateTime = (Calendar) javaObject;
        // A null Calendar is stored as SQL NULL.
        return (dateTime == null) ? null : dateTime.getTimeInMillis();
    }

    @Override
    public Calendar sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        // Only the instant survives the round trip. The result uses the device's default time zone
        // and locale, not those of the Calendar that was saved.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis((Long) sqlArg);
        return cal;
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultValue) throws SQLException {
        Calendar cal = Calendar.getInstance();
        // The default string must be a decimal millisecond count such as "0". Any other text makes
        // Long.valueOf throw NumberFormatException.
        cal.setTimeInMillis(Long.valueOf(defaultValue));
        return cal;
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        return results.getLong(columnPos);
    }
}
