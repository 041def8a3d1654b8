/*
 * Holds the key used to store and look up the retained average-hours presenter.
 */
package com.valnotix.wiw.myhours

const val SAVED_PRESENTER = "com.valnotix.wiw.MyHours.savedPresenter"
