/*
 * Defines the tag used to find or show the announcement dialog, namespaced by a package-style
 * prefix.
 */
package com.valnotix.wiw.announcement

object AnnouncementDisplayManagerKeys {
    const val PREFIX = "com.valnotix.wiw.announcement.displayManager"
    const val TAG_ALERT = "$PREFIX.alert"
}
