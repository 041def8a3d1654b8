/*
 * A Dagger module that builds the tile's presenter from the API client, user and account supplied
 * by the enclosing user component; each injection gets a new presenter.
 */
package com.valnotix.wiw.attendance.timesheets

import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

import dagger.Module
import dagger.Provides

@Module
class MyTimesheetDashItemModule {

    @Provides
    fun providesPresenter(
        fullyAuthAPI: FullyAuthAPI,
        user: User,
        account: Account
    ): MyTimesheetDashItemPresenter = MyTimesheetDashItemPresenter(fullyAuthAPI, user, account)
}
