/*
 * A memberless singleton data object: every reference is the same instance, and its toString
 * prints its own name.
 */
package com.valnotix.wiw.announcement

data object RipplingMigrationAnnouncementEvent
