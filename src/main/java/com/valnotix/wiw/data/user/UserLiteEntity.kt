/*
 * Maps a lite user between the UserLiteDataModel, a users_lite row and the UserLiteViewModel. The
 * secondary constructor flattens the data model's nested avatar and timezone into plain columns.
 * toUserLiteViewModel rebuilds an Avatar from those columns.
 */
package com.valnotix.wiw.data.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.valnotix.wiw.data.ListConverters
import com.valnotix.wiw.users.UserLiteViewModel
import com.cynovio.core.model.Avatar
import com.cynovio.core.model.UserLiteDataModel

/**
 * Stored in its own users_lite table. The two id lists go through ListConverters.
 */
@Entity(tableName = "users_lite")
data class UserLiteEntity(
    @PrimaryKey val id: Long,
    val firstName: String,
    val lastName: String,
    val type: Int,
    @TypeConverters(ListConverters::class) val locations: List<Long>,
    @TypeConverters(ListConverters::class) val positions: List<Long>,
    val avatarUrl: String?,
    val avatarCacheUrl: String?,
    val avatarSize: String?,
    val timeZoneName: String
) {

    /**
     * Only the timezone's name is kept, and the data model's positionIds is stored as positions.
     */
    constructor(dataModel: UserLiteDataModel) : this(
        dataModel.id,
        dataModel.firstName,
        dataModel.lastName,
        dataModel.type,
        dataModel.locations,
        dataModel.positionIds,
        dataModel.avatar.url,
        dataModel.avatar.cacheUrl,
        dataModel.avatar.size,
        dataModel.timezone.name
    )

    fun toUserLiteViewModel(): UserLiteViewModel {
        // The avatar test groups as (both URLs null) or (size null), because && binds tighter than
        // ||. So url "a", cacheUrl null and size "s" gives an Avatar, while a null size always
        // gives null.
        return UserLiteViewModel(
            id,
            firstName,
            lastName,
            type,
            locations,
            positions,
            if (avatarUrl == null && avatarCacheUrl == null || avatarSize == null) null else Avatar(
                avatarUrl,
                avatarCacheUrl,
                avatarSize
            ),
            timeZoneName
        )
    }
}
