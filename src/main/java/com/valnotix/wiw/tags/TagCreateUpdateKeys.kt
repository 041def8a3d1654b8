/*
 * Intent extra and retained-state keys, all namespaced under one PREFIX string.
 */
package com.valnotix.wiw.tags

object TagCreateUpdateKeys {
  const val PREFIX = "com.valnotix.wiw.tags.createUpdate"

  const val ARG_ID = "${PREFIX}.args.id"

  const val SAVED_PRESENTER = "${PREFIX}.savedPresenter"
}
