/*
 * Room DAO for the accounts table with blocking writes and RxJava reads; inserts replace
 * conflicting rows, so inserting a saved account again overwrites it.
 */
package com.valnotix.wiw.account

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface AccountsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(account: AccountEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(accounts: List<AccountEntity>)

    /**
     * Looks up by id, the column used for ordering below; completes empty when no row matches.
     */
    @Query("select * from accounts where id = :accountId")
    fun getAccountById(accountId: Long): Maybe<AccountEntity>

    /**
     * Emits one list sorted by ascending id; an empty table yields an empty list rather than an
     * error.
     */
    @Query("select * from accounts order by id")
    fun getAllAccounts(): Single<List<AccountEntity>>

    @Query("delete from accounts")
    fun deleteAll()

    @Delete
    fun delete(account: AccountEntity)
}
