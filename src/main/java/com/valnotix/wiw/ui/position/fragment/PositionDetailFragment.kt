package com.valnotix.wiw.ui.position.fragment

const val POSITION_DETAIL_PREFIX = "com.valnotix.wiw.position.detail"
/**
 * Resolves to "com.valnotix.wiw.position.detail.loaderDialogFragment".
 */
const val POSITION_DETAIL_LOADER_DIALOG_FRAGMENT = "$POSITION_DETAIL_PREFIX.loaderDialogFragment"
