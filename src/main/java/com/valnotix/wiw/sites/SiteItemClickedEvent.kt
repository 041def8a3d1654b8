package com.valnotix.wiw.sites

/**
 * Carries the id of the tapped site in the list.
 */
data class SiteItemClickedEvent(val id: Long)
