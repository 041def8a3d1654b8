/*
 * Holds the Bundle keys the item picker uses for arguments, saved state and results. Each key is
 * PREFIX plus a suffix, so TITLE is PREFIX followed by .title, which keeps them apart from other
 * screens' keys.
 */
package com.valnotix.wiw.itempicker

object ItemPickerKeys {
    const val PREFIX = "com.valnotix.wiw.misc.itempicker"

    const val RESULT_SELECTED_IDS = "$PREFIX.selectedIds"
    const val ALLOW_MULTISELECT = "$PREFIX.allowMultiselect"
    const val TITLE = "$PREFIX.title"
    const val ITEM_TYPE = "$PREFIX.itemType"
    const val SPECIAL_CASE = "$PREFIX.specialCase"
    const val SPECIAL_CASE_SECONDARY = "$PREFIX.specialCase.secondary"
    const val PRESELECTED_ITEMS = "$PREFIX.preselectedItems"
    const val QUERY = "$PREFIX.query"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val SHOW_SEARCH = "$PREFIX.showSearch"
    const val REQUIRE_SELECTION = "$PREFIX.requireSelection"
    const val IS_FRAGMENT = "$PREFIX.fragment"
}
