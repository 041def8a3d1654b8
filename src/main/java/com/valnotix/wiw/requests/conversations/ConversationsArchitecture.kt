/*
 * Holds the shared prefix, bundle-key prefix and view-type codes for the conversations screen,
 * where the codes tell shift requests from time-off requests.
 */
package com.valnotix.wiw.requests.conversations

internal const val CONVERSATIONS_PREFIX = "com.valnotix.wiw.requests.conversations"
internal const val VIEW_TYPE_SHIFT_REQUEST = 0
internal const val VIEW_TYPE_TIME_OFF_REQUEST = 1

internal const val SAVED_CONVERSATIONS_PRESENTER = "$CONVERSATIONS_PREFIX.presenter"
