/*
 * Builds string keys by appending distinct suffixes to one shared prefix, so the keys differ from
 * one another.
 */
package com.valnotix.wiw.requests.create

const val SHIFT_SWAP_CREATE_PREFIX = "com.valnotix.wiw.requests.create.shiftSwap"

const val SAVED_SHIFT_SWAP_CREATE_PRESENTER =
        "${SHIFT_SWAP_CREATE_PREFIX}.presenter"

const val SHIFT_SWAP_LOADING_FRAGMENT_DIALOG =
        "${SHIFT_SWAP_CREATE_PREFIX}.loadingFragmentDialog"
