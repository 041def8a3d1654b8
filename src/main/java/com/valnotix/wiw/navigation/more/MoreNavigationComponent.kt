/*
 * Declares the single injection method that a dependency graph implements for
 * MoreNavigationFragment.
 */
package com.valnotix.wiw.navigation.more

interface MoreNavigationComponent {
    fun inject(activity: MoreNavigationFragment)
}
