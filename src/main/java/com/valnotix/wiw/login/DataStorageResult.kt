/*
 * Outcome of a storage step: the user and account on success, or the Throwable that caused the
 * failure.
 */
package com.valnotix.wiw.login

import com.cynovio.core.model.Account
import com.cynovio.core.model.User

sealed class DataStorageResult {

    data class Success(val user: User, val account: Account) : DataStorageResult()

    data class Failed(val error: Throwable) : DataStorageResult()
}
