package com.valnotix.wiw.requests.conversations

import dagger.Component

@FragmentScope
@Component(
    dependencies = [MainComponent::class],
    modules = [ConversationsModule::class]
)
/**
 * Its dependencies must supply the presenter's repository, user, account and preferences.
 */
interface ConversationsComponent {
    fun inject(activity: RequestConversationsActivity)
}
