/*
 * Argument keys; ARG_AS_NESTED has no prefix and equals the "isNested" key used by
 * AppAnnouncementFragmentArgs.
 */
package com.valnotix.wiw.announcement

internal object AppAnnouncementFragmentKeys {

    const val PREFIX = "com.valnotix.wiw.announcement.fragment"

    const val ARG_AS_DIALOG = "${PREFIX}.arg.asDialog"

    const val ARG_VM = "${PREFIX}.arg.vm"

    const val ARG_AS_NESTED = "isNested"

}
