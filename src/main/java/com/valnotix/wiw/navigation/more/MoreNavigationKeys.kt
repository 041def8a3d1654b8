/*
 * Holds constant keys and help URLs that other code reads by name.
 */
package com.valnotix.wiw.navigation.more

object MoreNavigationKeys {
    const val PREFIX = "com.valnotix.wiw.navigation.moreNavigation"

    const val EXTRA_USER_PARCELABLE = "user_parcelable"
    /**
     * Prefixed with PREFIX, so the presenter's slot in the configuration retainer stays distinct
     * from unprefixed keys such as EXTRA_USER_PARCELABLE.
     */
    const val SAVED_PRESENTER = "${PREFIX}.savedPresenter"

    /**
     * The URLs come in production and staging pairs and are declared as plain val rather than
     * const.
     */
    val HELP_CENTER_BASE_URL_PRODUCTION = "https://help.vendor.example/?ht_kb_platform=android"
    val HELP_CENTER_BASE_URL_STAGING = "https://help.vendor-staging.example/?ht_kb_platform=android"
    val VIDEO_TUTORIAL_URL_PRODUCTION = "https://help.vendor.example/videos"
    val VIDEO_TUTORIAL_URL_STAGING = "https://help.vendor-staging.example/videos"
    val SUBMIT_TICKET_URL_PRODUCTION = "https://help.vendor.example/submit-a-ticket/"
    val SUBMIT_TICKET_URL_STAGING = "https://help.vendor-staging.example/submit-a-ticket/"
}
