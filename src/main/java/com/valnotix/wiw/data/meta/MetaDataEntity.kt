/*
 * Room row for the metadata table that wraps one user metadata value and converts to and from the
 * core data model.
 */
package com.valnotix.wiw.data.meta

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.MetaDataDM
import com.cynovio.core.model.UserMetaData

@Entity(tableName = "metadata")
data class MetaDataEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,

    val user: UserMetaData

) {
    /**
     * Leaves id null so Room generates a key on insert.
     */
    constructor(dataModel: MetaDataDM) : this(
        user = dataModel.user
    )

    /**
     * The id is dropped here.
     */
    fun toDataModel(): MetaDataDM {
        return MetaDataDM(
            user = user
        )
    }

}
