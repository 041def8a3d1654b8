/*
 * Join-table row in "locationusers" that links one Location to one User. Its id is generated by
 * the database, and Location.getUsers filters these rows by LOCATION_ID_FIELD_NAME.
 */
package com.valnotix.wiw.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "locationusers")
public class LocationUser {

    public static final String LOCATION_ID_FIELD_NAME = "location_id";
    public static final String USER_ID_FIELD_NAME = "user_id";

    @DatabaseField(generatedId = true)
    int id;

    @DatabaseField(columnName = USER_ID_FIELD_NAME, foreign = true)
    User user;

    @DatabaseField(columnName = LOCATION_ID_FIELD_NAME, foreign = true)
    Location location;

    /**
     * No-argument constructor that ORMLite uses to build rows it reads.
     */
    LocationUser() {
    }

    public LocationUser(Location location, User user) {
        this.user = user;
        this.location = location;
    }
}
