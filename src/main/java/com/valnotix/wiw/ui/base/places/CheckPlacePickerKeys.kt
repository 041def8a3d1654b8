/*
 * Holds the string keys the picker uses for its dialogs, its results and the retained presenter.
 */
package com.valnotix.wiw.ui.base.places

object CheckPlacePickerKeys {

    const val PREFIX = "com.valnotix.wiw.CheckPlacePicker"

    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"

    const val ALERT_DIALOG = "$PREFIX.alert_dialog"

    /**
     * Unlike the other keys, the two result keys do not build on PREFIX.
     */
    const val RESULT_ADDRESS_KEY = "com.valnotix.wiw.placepicker.resultAddress"
    const val RESULT_PLACE_ID_KEY = "com.valnotix.wiw.placepicker.resultPlaceId"

    const val SAVED_PRESENTER = "$PREFIX.CheckPlacePicker.savedPresenter"

}
