/*
 * Holds the Room migrations that step the users table from schema version 1 up to 8, one version
 * at a time, each only deleting rows or adding columns. Room applies them in order, so a version 3
 * database runs 3→4 through 7→8. The last target must match the version declared on UsersDatabase.
 */
package com.valnotix.wiw.data.user

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class UserMigrations {
    companion object {
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Previously saved users are dropped before the type column is added.
                database.execSQL("delete from users")
                // Because this runs after the delete, no existing row takes the default here, but
                // SQLite still requires one when adding a not null column.
                database.execSQL("alter table users add column type integer not null default 0")
            }
        }

        /**
         * Added user's alert settings.
         */
        @JvmField
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("alter table users add column alertSettings text default null")
            }
        }

        /**
         * Added user's timezone id and name.
         */
        @JvmField
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("alter table users add column timezoneName text default null")
                database.execSQL("alter table users add column timezoneId integer not null default 0")
            }
        }

        @JvmField
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows receive the four-letter text 'null' rather than SQL NULL, since a
                // not null column needs a non-null default.
                database.execSQL("alter table users add column avatarCacheUrl text not null default 'null'")
            }
        }

        @JvmField
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("alter table users add column employmentType text not null default 'null'")
            }
        }

        @JvmField
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("alter table users add column tosAcknowledgement text default null")
            }
        }

        @JvmField
        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows start with isPayroll set to 0.
                database.execSQL("alter table users add column isPayroll integer not null default 0")
            }
        }
    }
}
