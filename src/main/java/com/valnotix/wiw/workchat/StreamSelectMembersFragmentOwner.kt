package com.valnotix.wiw.workchat

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the default owner of a [androidx.lifecycle.ViewModel].
 */
class StreamSelectMembersFragmentOwner(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment instance given at construction.
     */
    override fun invoke(): Fragment = fragment
}
