/*
 * Keys namespaced under PREFIX for intent extras, the loader dialog tag and the retained
 * presenter; PREFIX also goes to IntentBuilder and error handling.
 */
package com.valnotix.wiw.annotations

object AnnotationDetailKeys {
	const val PREFIX = "com.valnotix.wiw.annotations.detail"
	const val LOADING_DIALOG = "$PREFIX.loadingDialog"
	const val ARG_ANNOTATION = "$PREFIX.args.annotationId"
	const val ARG_EDITED = "$PREFIX.args.wasEdited"
	const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
