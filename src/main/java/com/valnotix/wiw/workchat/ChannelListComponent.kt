/*
 * Declares how a ChannelListFragment gets its injected fields filled.
 */
package com.valnotix.wiw.workchat

interface ChannelListComponent {

    fun inject(fragment: ChannelListFragment)

}
