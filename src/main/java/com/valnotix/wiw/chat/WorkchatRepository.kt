/*
 * Hands out a WorkChat token: the stored one is reused unless it is missing or within about a
 * minute of expiry, otherwise a fresh token is fetched, stored and returned, with fetch failures
 * logged and returned as null.
 */
package com.valnotix.wiw.chat

import com.auth0.android.jwt.JWT
import com.cynovio.core.api.WorkChatApi
import java.util.Date
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class WorkchatRepository(
    val workChatApi: WorkChatApi,
    val workChatTokenDatabase: WorkChatTokenDatabase
) {

    suspend fun getWorkChatToken(): WorkChatTokenVM? {
        val currentWorkChatToken = getCurrentWorkChatToken()
        if (currentWorkChatToken != null && !shouldRefreshToken()) return currentWorkChatToken

        return runCatching { workChatApi.getWorkchatToken() }
            .onSuccess { workChatTokenDatabase.insert(it.token) }
            .onFailure { Timber.e("Failure to fetch WorkChat Token") }
            .map { WorkChatTokenVM(it.token) }
            .getOrNull()
    }

    private fun getCurrentWorkChatToken(): WorkChatTokenVM? {
        return runBlocking {
            workChatTokenDatabase.getToken()
                ?.let { WorkChatTokenVM(it) }
        }
    }

    private fun shouldRefreshToken(): Boolean {
        val currentToken = getCurrentWorkChatToken()?.token ?: return true
        // A token without an expiry claim counts as expiring now and is always refreshed; since
        // the division truncates, 119 seconds left gives 1 minute, which also triggers a refresh.
        val expiry = JWT(currentToken).expiresAt?.time ?: Date().time
        val expiresInMin = (expiry - (Date().time)) / 1000 / 60
        return expiresInMin <= 1
    }

    fun clearWorkChatToken(){
        workChatTokenDatabase.deleteWorkChatToken()
    }

}
