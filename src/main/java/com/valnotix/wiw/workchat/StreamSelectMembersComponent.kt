/*
 * An interface whose single method takes a StreamSelectMembersFragment; what inject does with it
 * is left to implementations.
 */
package com.valnotix.wiw.workchat

interface StreamSelectMembersComponent {

    fun inject(fragment: StreamSelectMembersFragment)

}
