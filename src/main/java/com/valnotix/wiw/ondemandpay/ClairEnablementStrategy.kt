package com.valnotix.wiw.ondemandpay

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

@OpenForTesting
class ClairEnablementStrategy(
    private val account: Account,
    private val user: User,
    private val featureRouter: FeatureRouter
) {

    // Enabled if clair is configured for the account, user is not a manager/admin, and the Clair sunset is not enabled
    fun isClairEnabledForCurrentUser(): Boolean {
        return isClairAccountAndUserEligible() &&
                !featureRouter.isSunsetClairEnabled()
    }

    // Enabled if clair is configured for the account, user is not a manager/admin, and the user's on-demand pay item
    // is enabled with its sign-up submitted
    fun isExistingClairUserAccessEnabled(
        onDemandPayVMProvider: () -> OnDemandPayVM
    ): Boolean {
        // The provider is only invoked once the account and user pass the eligibility check.
        if (!isClairAccountAndUserEligible()) return false
        // A missing on-demand pay item counts as not enabled.
        return onDemandPayVMProvider().onDemandPayItem?.let {
            it.enabled && it.signUpSubmitted
        } ?: false
    }

    private fun isClairAccountAndUserEligible(): Boolean {
        // Missing settings at any level count as disabled.
        val accountEnabled = account.settings?.onDemandPaySettings?.enabled ?: false
        return accountEnabled && !user.canManage()
    }
}
