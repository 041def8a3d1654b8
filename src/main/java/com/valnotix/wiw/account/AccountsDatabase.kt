/*
 * Room database for accounts that applies the account type converters, wraps either an
 * AccountDataModel or an Account in an AccountEntity before inserting it through the DAO, and
 * offers a lookup by id returning a Maybe.
 */
package com.valnotix.wiw.account

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cynovio.core.model.Account
import com.cynovio.core.model.account.AccountDataModel
import io.reactivex.Maybe

const val ACCOUNTS_DB_FILE_NAME = "accounts.db"
/**
 * Must match the literal table name used in the AccountsDao queries.
 */
const val ACCOUNTS_DB_TABLE_NAME = "accounts"
const val ACCOUNTS_DB_VERSION = 5

@Database(entities = [AccountEntity::class], version = ACCOUNTS_DB_VERSION)
@TypeConverters(AccountTypeConverters::class)
abstract class AccountsDatabase : RoomDatabase() {
    fun insert(account: AccountDataModel) {
        accountsDao().insert(AccountEntity(account))
    }

    fun insert(account: Account) {
        accountsDao().insert(AccountEntity(account))
    }

    abstract fun accountsDao(): AccountsDao

    fun getAccount(accountId: Long): Maybe<AccountEntity> {
        return accountsDao().getAccountById(accountId)
    }
}
