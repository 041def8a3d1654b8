/*
 * Join-table row in "positionusers" that ties one Position to one User. Its id is generated by the
 * database, and Position.getUsers filters these rows on POSITION_ID_FIELD_NAME.
 */
package com.valnotix.wiw.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "positionusers")
public class PositionUser {

    public static final String POSITION_ID_FIELD_NAME = "position_id";
    public static final String USER_ID_FIELD_NAME = "user_id";

    @DatabaseField(generatedId = true)
    int id;

    @DatabaseField(columnName = USER_ID_FIELD_NAME, foreign = true)
    User user;

    @DatabaseField(columnName = POSITION_ID_FIELD_NAME, foreign = true)
    Position position;

    /**
     * No-argument constructor that ORMLite uses to build rows it reads.
     */
    PositionUser() {
    }

    public PositionUser(Position position, User user) {
        this.user = user;
        this.position = position;
    }
}
