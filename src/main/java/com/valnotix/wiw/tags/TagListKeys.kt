/*
 * Keys for the tag list: the intent prefix, the retained-presenter key and the request code.
 */
package com.valnotix.wiw.tags

internal object TagListKeys {
    const val PREFIX = "com.valnotix.wiw.tags.list"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val REQUEST_CODE_CREATE_UPDATE_TAG = 1000
}
