/*
 * Dagger subcomponent at fragment scope that injects the conversations activity from
 * ConversationsModule.
 */
package com.valnotix.wiw.requests.conversations

import dagger.Subcomponent

@FragmentScope
@Subcomponent(
    modules = [ConversationsModule::class]
)
interface ConversationsComponent {
    fun inject(activity: RequestConversationsActivity)
}
