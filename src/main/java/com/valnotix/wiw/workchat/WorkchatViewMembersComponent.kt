package com.valnotix.wiw.workchat

/**
 * Injects the fragment's presenter; obtained from the user component plus
 * WorkchatViewMembersModule.
 */
interface WorkchatViewMembersComponent {
    fun inject(view: WorkchatViewMembersFragment)
}
