/*
 * Maps org.json JSONObject fields to a text column holding the object's JSON string, and back
 * again. DatabaseHelper registers the single shared instance with ORMLite.
 */
package com.valnotix.wiw.db;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectPersister extends BaseDataType {

    private static final JSONObjectPersister singleTon = new JSONObjectPersister();

    private JSONObjectPersister() {
        super(SqlType.STRING, new Class[]{JSONObject.class});
    }

    public static JSONObjectPersister getSingleton() {
        return singleTon;
    }

    @Override
    public String javaToSqlArg(FieldType fieldType, Object javaObject) {
        JSONObject json = (JSONObject) javaObject;
        // A null object is stored as SQL NULL. Otherwise toString gives compact JSON text such as
        // {"a":1}.
        return (json == null) ? null : json.toString();
    }

    @Override
    public JSONObject sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        JSONObject object;
        try {
            // Text that is not a valid JSON object, such as [] or plain words, comes back as an
            // empty object instead of raising an error.
            object = new JSONObject((String) sqlArg);
        } catch (JSONException e) {
            object = new JSONObject();
        }
        return object;
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String sqlArg) throws SQLException {
        JSONObject object;
        try {
            // An unparsable column default falls back to an empty object in the same way.
            object = new JSONObject(sqlArg);
        } catch (JSONException e) {
            object = new JSONObject();
        }
        return object;
    }

    @Override
    public String resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        // Passes the raw string on unchanged; sqlArgToJava does the parsing.
        return results.getString(columnPos);
    }
}
