/*
 * Declares the injection entry point for StreamCreateUpdateChannelFragment.
 */
package com.valnotix.wiw.workchat

interface StreamCreateUpdateChannelComponent {
  fun inject(fragment: StreamCreateUpdateChannelFragment)
}
