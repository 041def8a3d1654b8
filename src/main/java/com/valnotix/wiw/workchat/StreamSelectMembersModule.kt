/*
 * Builds a StreamSelectMembersViewModelFactory from the given account and application.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.CynoVioApplication
import com.cynovio.core.model.Account

class StreamSelectMembersModule {

    fun provideStreamSelectMembersFactory(
        account: Account,
        application: CynoVioApplication,
    ) = StreamSelectMembersViewModelFactory(account, application)
}
