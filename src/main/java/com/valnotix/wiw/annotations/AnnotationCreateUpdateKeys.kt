/*
 * Bundle and retainer keys for this screen, all built on the shared PREFIX.
 */
package com.valnotix.wiw.annotations

object AnnotationCreateUpdateKeys {
    const val PREFIX = "rx.android.annotations.createUpdate"

    const val ARG_ANNOTATION = "$PREFIX.args.annotation"

    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
}
