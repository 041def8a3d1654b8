/*
 * Maps org.json JSONArray fields to a text column holding the array's JSON string, and back again.
 * DatabaseHelper registers the single shared instance with ORMLite.
 */
package com.valnotix.wiw.db;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONException;

public class JSONArrayPersister extends BaseDataType {

    private static final JSONArrayPersister singleTon = new JSONArrayPersister();

    private JSONArrayPersister() {
        super(SqlType.STRING, new Class[]{JSONArray.class});
    }

    public static JSONArrayPersister getSingleton() {
        return singleTon;
    }

    @Override
    public String javaToSqlArg(FieldType fieldType, Object javaObject) {
        JSONArray json = (JSONArray) javaObject;
        // A null array is stored as SQL NULL. Otherwise toString gives compact JSON text such as
        // [1,"a"].
        return (json == null) ? null : json.toString();
    }

    @Override
    public JSONArray sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        JSONArray array;
        try {
            // Text that is not a valid JSON array, such as {} or plain words, comes back as an
            // empty array instead of raising an error.
            array = new JSONArray((String) sqlArg);
        } catch (JSONException e) {
            array = new JSONArray();
        }
        return array;
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String sqlArg) throws SQLException {
        JSONArray array;
        try {
            // An unparsable column default falls back to an empty array in the same way.
            array = new JSONArray(sqlArg);
        } catch (JSONException e) {
            array = new JSONArray();
        }
        return array;
    }

    @Override
    public String resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        // Passes the raw string on unchanged; sqlArgToJava does the parsing.
        return results.getString(columnPos);
    }
}
