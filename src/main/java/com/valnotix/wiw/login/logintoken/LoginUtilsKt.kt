/*
 * Positions of the header, claims and payload segments after splitting on dots.
 */
@file:JvmName("LoginUtilsKt")

package com.valnotix.wiw.login.logintoken

const val LOGIN_TOKEN_JOSE_HEADER_INDEX = 0
const val LOGIN_TOKEN_JWT_CLAIMS_INDEX = 1
const val lOGIN_TOKEN_PAYLOAD_INDEX = 2
