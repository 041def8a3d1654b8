/*
 * Moves import data between a picked file, the server and a one-row local cache. uploadImport
 * reads the file through the content resolver and uploads it, then replaces the cached row with
 * the returned data. getCachedAutoImportData returns that cached data, or an empty view model when
 * nothing is cached. uploadImportData turns the edited view model into create requests linked by
 * UUIDs, sends them in a single call, and then backdates the users and positions refresh times.
 */
package com.valnotix.wiw.data.autoimport

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.autoimport.models.AutoImportViewModel
import com.cynovio.core.api.AccountsApi
import com.cynovio.core.api.AutoImportApi
import com.cynovio.core.model.CreateProposedUserDM
import com.cynovio.core.model.OnboardingAutoImportRequest

import java.io.InputStream
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.joda.time.DateTime

class AutoImportRepository(
    private val autoImportApi: AutoImportApi,
    private val accountsApi: AccountsApi,
    private val timeToLiveRepository: TimeToLiveRepository,
    private val database: AutoImportDatabase
) {
    suspend fun uploadImport(uri: Uri, contentResolver: ContentResolver): AutoImportViewModel {
        val body = getFileBytes(contentResolver, uri)?.let {
            val mediaType = contentResolver.getType(uri) ?: "*/*"
            it.toRequestBody(mediaType.toMediaTypeOrNull())
        } ?: throw Exception("Failed to read file bytes")
        val data = autoImportApi.uploadSchedule(body).data
        database.autoImportDao().deleteAutoImportData()
        database.autoImportDao().insert(AutoImportDataEntity(data))
        return AutoImportViewModel(data)
    }

    suspend fun getCachedAutoImportData(): AutoImportViewModel {
        return database.getAutoImportData()?.let { AutoImportViewModel(it) } ?: AutoImportViewModel()
    }

    suspend fun uploadImportData(data: AutoImportViewModel, context: Context) {
        val requestPositions = data.positions.map {
            it.toCreateDM(context)
        }
        val requestShiftTemplates = data.shiftTemplates.map {
            // Links each template to its position by matching local ids, and uses an empty UUID
            // when no position matches.
            val positionUUID = requestPositions.find { p -> p.id == it.positionId }?.uuid ?: ""
            it.toCreateDM(positionUUID, context)
        }
        val requestUsers = data.users.map {
            // A new random UUID is generated for every user on every call.
            val uuid = UUID.randomUUID().toString()
            val positionUUIDs = it.positionIds.map { id ->
                requestPositions.find { p -> p.id == id }?.uuid ?: ""
            }
            CreateProposedUserDM(
                uuid,
                it.firstName,
                it.lastName,
                positionUUIDs
            )
        }
        accountsApi.importOnboardingData(
            OnboardingAutoImportRequest(
                requestPositions,
                requestShiftTemplates,
                requestUsers
            )
        )
        // Both last-refresh times are set to one day before now, and only after the import request
        // has returned.
        timeToLiveRepository.setLastRefreshForUsers(DateTime.now().minusDays(1))
        timeToLiveRepository.setLastRefreshForPositions(DateTime.now().minusDays(1))
    }

    fun clearCache() {
        database.autoImportDao().deleteAutoImportData()
    }

    private fun getFileBytes(contentResolver: ContentResolver, uri: Uri): ByteArray? {
        try {

            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            // use closes the stream. A null stream from the resolver gives null, and any read
            // failure is rethrown as a generic exception.
            inputStream?.use { stream ->
                return stream.readBytes()
            }
            return null
        } catch (e: Exception) {
            throw Exception("Failed to read file bytes")
        }
    }
}
