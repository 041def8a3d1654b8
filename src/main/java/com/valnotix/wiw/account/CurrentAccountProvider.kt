/*
 * Holds the current account in memory behind synchronized accessors, so any thread can set, read
 * or clear it.
 */
package com.valnotix.wiw.account

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account

@OpenForTesting
class CurrentAccountProvider {
    private var account: Account? = null

    @Synchronized
    fun setAccount(account: Account) {
        this.account = account
    }

    @Synchronized
    fun getAccount(): Account? {
        return account
    }

    @Synchronized
    fun clear() {
        account = null
    }
}
