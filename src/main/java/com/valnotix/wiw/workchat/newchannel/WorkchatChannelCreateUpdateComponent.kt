/*
 * Injection contract with one method that takes a WorkchatChannelCreateUpdateFragment.
 */
package com.valnotix.wiw.workchat.newchannel

interface WorkchatChannelCreateUpdateComponent {
    fun inject(fragment: WorkchatChannelCreateUpdateFragment)
}
