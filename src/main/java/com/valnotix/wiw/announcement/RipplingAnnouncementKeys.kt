/*
 * Keys and external targets for the Rippling announcement screen: state keys under PREFIX, the
 * external app's package, and links, where the deep and web links differ only in scheme.
 */
package com.valnotix.wiw.announcement

internal object RipplingAnnouncementKeys {
    const val PREFIX = "com.valnotix.wiw.RipplingAppAnnouncement"

    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"

    /**
     * RipplingAnnouncementModule uses this as the ConfigurationRetainer key under which it caches
     * the presenter.
     */
    const val SAVED_PRESENTER = "$PREFIX.RipplingAppAnnouncement.savedPresenter"

    const val RIPPLING_PACKAGE = "com.people.rippling"

    const val RIPPLING_SCHEDULE_CALL_LINK = "https://meetings.example/personal?e=scheduler@mail.example&"

    const val RIPPLING_LEARN_MORE_LINK = "https://partner.example/learn-more"

    const val RIPPLING_WEB_LINK = "https://link.rippling.com/timeAndAttendanceApp?referrer=WiW"

    const val RIPPLING_DEEPLINK = "rippling://link.rippling.com/timeAndAttendanceApp?referrer=WiW"
}
