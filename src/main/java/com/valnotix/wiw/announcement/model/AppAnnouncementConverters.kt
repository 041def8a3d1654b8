/*
 * Lets Room store an AnnouncementScope column as its enum constant name and read it back. valueOf
 * throws on any stored text matching no constant.
 */
package com.valnotix.wiw.announcement.model

import androidx.room.TypeConverter
import com.cynovio.core.model.AnnouncementScope

internal class AppAnnouncementConverters {

    @TypeConverter
    fun fromAnnouncementScope(scope: AnnouncementScope): String {
        return scope.name
    }

    @TypeConverter
    fun toAnnouncementScope(scopeName: String): AnnouncementScope {
        return AnnouncementScope.valueOf(scopeName)
    }
}
