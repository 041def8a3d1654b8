/*
 * Stores an AutoImportDM in Room as a JSON string: the secondary constructor encodes it with the
 * default Json settings, and toAutoImportData decodes it again.
 */
package com.valnotix.wiw.data.autoimport

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.cynovio.core.model.AutoImportDM
import kotlinx.serialization.json.Json

private val json = Json

@Entity(
    tableName = "autoimport"
)
data class AutoImportDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val jsonData: String
) {
    constructor(data: AutoImportDM) : this(
        jsonData = json.encodeToString(AutoImportDM.serializer(), data)
    )

    fun toAutoImportData(): AutoImportDM =
        json.decodeFromString(AutoImportDM.serializer(), jsonData)
}
