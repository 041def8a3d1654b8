package com.valnotix.wiw.workchat

/**
 * Each call returns a new factory; nothing is cached here.
 */
class ChannelSharedModule() {

	/**
	 * Provides factory for view models shared by multiple screens
	 *
	 * @return Newly created view model factory
	 */
	fun provideChannelSharedFactory() =
		ChannelSharedViewModelFactory()
}
