package com.valnotix.wiw.clockin

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

@OpenForTesting
open class ClockInUtils {
    /**
     * @return For a non-manager on an account with scheduling, the account's clock-in-anytime
     * setting. Otherwise returns True.
     */
    open fun userCanClockInAnytime(user: User, account: Account): Boolean {
        // Managers and accounts without scheduling skip the account setting entirely.
        return if (account.hasScheduling() && !user.canManage())
            account.canClockInAnytime()
        else {
            true
        }
    }
}
