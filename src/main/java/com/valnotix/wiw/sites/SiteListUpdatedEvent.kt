package com.valnotix.wiw.sites

/**
 * Used to refresh the Site List.
 */
object SiteListUpdatedEvent
