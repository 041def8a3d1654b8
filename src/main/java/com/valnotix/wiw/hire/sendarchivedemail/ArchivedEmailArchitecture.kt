/*
 * Shared keys for this screen: a request code, plus tags built from one prefix for the loader
 * dialog, the stored presenter and the sent flag.
 */
package com.valnotix.wiw.hire.sendarchivedemail

const val ARCHIVED_EMAIL_REQUEST_CODE = 35

internal const val ARCHIVED_EMAIL_PREFIX = "com.valnotix.wiw.hire.archived.email"
internal const val ARCHIVED_EMAIL_LOADER_DIALOG_FRAGMENT = "$ARCHIVED_EMAIL_PREFIX.loader"
internal const val SAVED_ARCHIVED_EMAIL_PRESENTER = "$ARCHIVED_EMAIL_PREFIX.presenter"
internal const val NOTIFICATION_SENT = "$ARCHIVED_EMAIL_PREFIX.notified"
