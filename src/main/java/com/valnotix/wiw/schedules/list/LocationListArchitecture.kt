/*
 * Key built from the shared prefix, under which LocationListModule keeps the presenter in the
 * ConfigurationRetainer.
 */
package com.valnotix.wiw.schedules.list

const val LOCATION_LIST_PREFIX = "com.valnotix.wiw.list"
const val SAVED_LOCATION_LIST_PRESENTER = "$LOCATION_LIST_PREFIX.presenter"
