/*
 * Holds the Intent extra keys for AppAnnouncementActivity, prefixed so they stay distinct from
 * other screens' keys.
 */
package com.valnotix.wiw.announcement

object AppAnnouncementActivityKeys {
    const val PREFIX = "com.valnotix.wiw.announcement.activity"
    const val ARG_ANNOUNCEMENT_VM = "$PREFIX.arg.announcementVm"
}
