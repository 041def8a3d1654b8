/*
 * Dagger module supplying onboarding-scoped objects: one presenter and one repository per
 * OnboardComponent, built from bindings that the enclosing user component provides.
 */
package com.valnotix.wiw.onboarding

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.cynovio.core.api.AccountsApi
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.UsersApi
import com.cynovio.core.model.Account
import dagger.Module
import dagger.Provides

@Module
class OnboardModule(arguments: Bundle?) {
    @Provides
    @OnboardScope
    fun provideOnboardPresenter(context: CynoVioApplication,
                                experimentsLogger: (experiment: String, variant: String?, reason: String?) -> Unit,
                                featureRouter: FeatureRouter
    ): OnboardPresenter {
        // The presenter receives the application's Resources rather than the application object
        // itself.
        return OnboardPresenter(context.resources, experimentsLogger, featureRouter)
    }

    @Provides
    @OnboardScope
    fun provideRepository(account: Account, api: FullyAuthAPI, usersApi: UsersApi, accountsApi: AccountsApi, context: CynoVioApplication): OnboardRepository {
        // Only the account's id is passed on, so the repository is tied to the account bound when
        // the component is created.
        return OnboardRepository(account.id, api, usersApi, accountsApi, context)
    }
}
