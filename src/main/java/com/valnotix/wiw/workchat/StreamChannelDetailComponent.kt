/*
 * Declares a single injection entry point that takes a StreamChannelDetailFragment.
 */
package com.valnotix.wiw.workchat

interface StreamChannelDetailComponent {
    fun inject(fragment: StreamChannelDetailFragment)
}
