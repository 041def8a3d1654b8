package com.valnotix.wiw

import androidx.room.RoomDatabase
import com.valnotix.wiw.account.AccountsDatabase
import com.valnotix.wiw.data.identity.IdentityDatabase
import com.valnotix.wiw.data.people.PeopleDatabase
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase
import com.valnotix.wiw.login.stepuptoken.StepUpTokenDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears the app's Room databases: all of them at logout, or all but the login-level ones (tokens,
 * identity, person, accounts) when switching workplace. Room forbids clearing on the main thread.
 */
class RoomManager(private val dbs: Set<RoomDatabase>) {

    fun dropAllTables() = dbs.forEach { it.clearAllTables() }

    suspend fun dropAllNonAuthTables() = withContext(Dispatchers.IO) {
        dbs.filterNot {
            it is LoginTokenDatabase || it is StepUpTokenDatabase || it is IdentityDatabase ||
                it is PeopleDatabase || it is AccountsDatabase
        }.forEach { it.clearAllTables() }
    }
}
