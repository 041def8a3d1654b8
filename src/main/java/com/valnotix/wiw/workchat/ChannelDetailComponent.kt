/*
 * Declares a single inject method that takes a ChannelDetailFragment; implementations decide what
 * it receives.
 */
package com.valnotix.wiw.workchat

interface ChannelDetailComponent {

    fun inject(fragment: ChannelDetailFragment)

}
