/*
 * Abstract base for the ORMLite models that converts between JSON and the models' fields by
 * reflection. The one-argument JSON constructor walks every field of the concrete class and its
 * superclasses. It parses dates with the shared _format and builds related models from their ids;
 * toJSON walks the same fields in the other direction. getDate reads a public Calendar field by
 * name, shifts it to the account's time zone and caches it per instance. Subclasses supply the id,
 * the owning account and the display accessors.
 */
package com.valnotix.wiw.db.models;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.valnotix.wiw.db.DatabaseHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

abstract public class Base {

    /**
     * Timestamp columns. isNew treats a null created_at as a row not yet loaded.
     */
    @DatabaseField()					public Calendar created_at;
    @DatabaseField()					public Calendar updated_at;
    /**
     * One formatter is shared by all models. SimpleDateFormat is not thread-safe, so every use
     * synchronizes on it. The pattern is day name, day, month name, year, time and a numeric zone
     * offset, and Locale.US keeps the names in English.
     */
    protected static SimpleDateFormat _format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
    /**
     * Per-instance cache for getDate, keyed by field name.
     */
    private HashMap<String, Calendar> _dates = new HashMap<String, Calendar>();

    /**
     * Not set in this class; only equals and hashCode read it.
     */
    protected List<Field> mFieldList;

    /**
     * No-argument constructor for ORMLite.
     */
    Base() {
    }

    /**
     * The id is ignored here; subclasses store it themselves.
     */
    public Base(long id) {

    }

    public Calendar getCreatedAt() { return created_at; }
    public Calendar getUpdatedAt() { return updated_at; }

    /**
     * Fills only the two timestamps; the flag is unused. A missing or unparsable value leaves the
     * timestamp null and logs a warning.
     */
    public Base(JSONObject json,boolean flag) {
        created_at = parseDateString(json.optString("created_at"));
        updated_at = parseDateString(json.optString("updated_at"));
    }

    /**
     * Subclass field initializers run after this constructor returns, so a subclass field with an
     * initializer would overwrite the value set here.
     */
    public Base(JSONObject json) {
        // grab the class of this
        Class<?> _class = getClass();

        // collect all fields, including inherited ones
        List<Field> fields = getAllFields(null, _class);
        // The JSON key is the field name. When that key is missing or null, the DatabaseField
        // column name is tried instead.
        for (Field f : fields) {
            Class<?> type = f.getType();
            String key = f.getName();
            Object val = null;

            // do we have an ORMLite annotation on it?
            if (json.isNull(key)) {
                DatabaseField db = f.getAnnotation(DatabaseField.class);
                if (db != null) {
                    key = db.columnName();
                }
            }

            // Keys that are absent or null in the JSON leave the field unchanged.
            if (!json.isNull(key)) {
                try {
                    // Any field type that can hold a Calendar gets date parsing.
                    if (type.isAssignableFrom(Calendar.class)) {
                        // parse date
                        try {
                            Calendar cal = Calendar.getInstance();
                            synchronized (_format) {
                                cal.setTime(_format.parse(json.optString(key)));
                            }
                            f.set(this,cal);
                        } catch (ParseException e) {
                            Log.w("PARSE_ERROR", "Cannot parse date: '" + json.optString(key) + "' for key: " + key);
                            // An unparsable date sets the field to null.
                            f.set(this, (Object)null);
                        }
                    } else if (Base.class.isAssignableFrom(type)) {
                        // For related models the JSON holds only the id, and a stub is built
                        // through the public (long) constructor. For example, an Account field
                        // with JSON value 42 becomes new Account(42), with only id set.
                        Constructor<?> construct = type.getConstructor(long.class);
                        f.set(this,construct.newInstance((long) json.optLong(key)));
                    } else {
                        val = json.opt(key);
                        // org.json returns decimals as Double, and Field.set will not narrow a
                        // Double into a float, so the value is converted first.
                        if (val instanceof Double && (type == float.class || type == Float.class)) {
                            val = (float)((Double)val).floatValue();
                        }
                        f.set(this, val);
                    }
                } catch (IllegalArgumentException e) {
                    Log.w("ILLEGAL_ARGUMENT", "Wrong type of '" + type.getName() + "' for: " + key + ", got '" + ((val != null) ? val.getClass().getName() : "null") + "'");
                } catch (IllegalAccessException e) {
                    Log.w("ILLEGAL_ACCESS", "We do not have access to: " + key);
                } catch (NoSuchMethodException e) {
                    Log.w("NO_METHOD", "Cannot find the method for the function on: " + key);
                } catch (InstantiationException e) {
                    Log.w("ILLEGAL_INVOCATION", "We cannot startup: " + type.getName());
                } catch (InvocationTargetException e) {
                    Log.w("ILLEGAL_INVOCATION", "We cannot invocate: " + type.getName());
                }
            }
        }
    }

    public Calendar getDate(String field, DatabaseHelper db) {
        return getDate(field, getAccount(db));
    }

    public Calendar getDate(String field, Account acct)
    {
        // A cache hit returns at once. Later changes to the field, or a different account, are not
        // reflected until the instance is rebuilt.
        Calendar cal = _dates.get(field);
        if (cal != null) return cal;

        try {

            // find the field
            Field f = getClass().getField(field);

            cal = (Calendar)f.get(this);

            // change the time zone?
            if ( acct != null && cal != null ) {
                // This changes the time zone on the Calendar stored in the field itself.
                cal.setTimeZone(acct.getTimeZone());
            }

            // store in temporary hash table
            _dates.put(field, cal);
            return cal;

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns null for a null object or one with id 0. It reloads from the DAO only when
     * created_at is null, as for a stub built from an id by the JSON constructor; any other object
     * is returned unchanged.
     */
    public <T extends Base> T refreshObject(T obj, Dao<T, ?> dao )
    {
        if ( (obj != null) && (obj.getId() != 0) ) {
            if ( obj.isNew() ) {
                try {
                    dao.refresh(obj);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } else {

            // not worth storing
            obj = null;

        }
        return obj;
    }

    public boolean isNew() {
        return (created_at == null);
    }

    /**
     * Includes only fields annotated with DatabaseField.
     */
    public JSONObject toJSON() {
        return toJSON(false);
    }

    public JSONObject toJSON(boolean all_fields) {
        JSONObject json = new JSONObject();

        // grab the class of this
        Class<?> _class = getClass();

        // collect all fields, including inherited ones
        List<Field> fields = getAllFields(null, _class);
        for (Field f : fields) {
            boolean isID = false;
            String key = f.getName();

            // skip fields without database fields unless all fields are wanted
            DatabaseField db = f.getAnnotation(DatabaseField.class);
            // With all_fields set, every field of the class chain is tried, including static and
            // private ones. Fields that cannot be read are logged and skipped.
            if ( !all_fields && (db == null) ) continue;

            // change the key
            if ((db != null) && (db.columnName() != null) && (db.columnName().length() > 0)) {
                key = db.columnName();

                // is this an ID object?
                if ( key.contains("_id")) isID = true;
            }

            Object val = null;
            Class<?> type = f.getType();
            try {
                if (type.isAssignableFrom(Calendar.class)) {
                    // format date
                    Calendar d = (Calendar)f.get(this);
                    if ( d != null) {
                        synchronized ( _format ) {
                            json.put(key, _format.format(d.getTime()));
                        }
                    }
                } else if (isID && Base.class.isAssignableFrom(type)) {

                    // deal with nulls
                    if ( f.get(this) == null ) {
                        json.put(key, 0);
                    } else {
                        json.put(key, ((Base)f.get(this)).getId());
                    }


                } else {
                    // In org.json, putting a null value removes the key, so null fields are left
                    // out.
                    val = f.get(this);
                    json.put(key, val);
                }
            } catch (IllegalArgumentException e) {
                Log.w("ILLEGAL_ARGUMENT", "Wrong type of '" + type.getName() + "' for: " + key + ", got '" + ((val != null) ? val.getClass().getName() : "null") + "' (out)");
            } catch (IllegalAccessException e) {
                Log.w("ILLEGAL_ACCESS", "We do not have access to: " + key + " (out)");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // return the object
        return json;
    }

    /**
     * Returns a Calendar in the device's default zone, or null with a warning when the text does
     * not match _format.
     */
    public Calendar parseDateString( String date ) {
        // parse date
        try {
            Calendar cal = Calendar.getInstance();
            synchronized (_format) {
                cal.setTime(_format.parse(date));
            }
            return cal;
        } catch (ParseException e) {
            Log.w("PARSE_ERROR", "Cannot parse date: '" + date + "'");
        }
        return null;
    }

    abstract Account getAccount(DatabaseHelper db);
    abstract public long getId();
    abstract public String getHeader();
    abstract public String getDetail();
    abstract public Object getGraphic();
    abstract public Object getObj();

    /**
     * Collects the subclass's declared fields first, then each superclass's fields up to Object.
     * For Account that is Account's fields followed by Base's. Static and private fields are
     * included.
     */
    public static List<Field> getAllFields(List<Field> fields, Class<?> type) {
        if (fields == null) {
            fields = new ArrayList<Field>();
        }
        for (Field field: type.getDeclaredFields()) {
            fields.add(field);
        }

        return (type.getSuperclass() != null) ?
                getAllFields(fields, type.getSuperclass()) :
                fields ;
    }

    /**
     * Compares timestamps and mFieldList, but not the getDate cache or any id. Account overrides
     * this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Base)) return false;

        Base base = (Base) o;

        if (created_at != null ? !created_at.equals(base.created_at) : base.created_at != null)
            return false;
        if (mFieldList != null ? !mFieldList.equals(base.mFieldList) : base.mFieldList != null)
            return false;
        if (updated_at != null ? !updated_at.equals(base.updated_at) : base.updated_at != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three members that equals compares, so equal objects get equal hashes.
        int result = mFieldList != null ? mFieldList.hashCode() : 0;
        result = 31 * result + (created_at != null ? created_at.hashCode() : 0);
        result = 31 * result + (updated_at != null ? updated_at.hashCode() : 0);
        return result;
    }
}
