package com.valnotix.wiw.requests.list

/**
 * Marker object representing the row for loading older requests.
 */
class LoadOlderRequestsRow
