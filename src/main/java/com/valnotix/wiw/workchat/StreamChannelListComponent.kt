/*
 * Declares one operation that injects into a StreamChannelListFragment.
 */
package com.valnotix.wiw.workchat

interface StreamChannelListComponent {

    fun inject(streamChannelListFragment: StreamChannelListFragment)
}
