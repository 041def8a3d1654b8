/*
 * Builds the channel creation ViewModel factory by passing the given user, account and application
 * straight through; it holds no state of its own.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.CynoVioApplication
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class StreamCreateUpdateChannelModule {

    fun provideStreamCreateChannelFactory(
        user: User,
        account: Account,
        application: CynoVioApplication,
    ): StreamCreateChannelViewModelFactory {
        return StreamCreateChannelViewModelFactory(
            user = user,
            account = account,
            application = application
        )
    }
}
