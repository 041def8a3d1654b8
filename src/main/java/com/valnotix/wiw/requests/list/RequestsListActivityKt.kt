/*
 * Declares the request code shared by the requests list screen.
 */
@file:JvmName("RequestsListActivityKt")

package com.valnotix.wiw.requests.list

const val REQUEST_CODE_ADD = 1
