/*
 * Table name, database file name and schema version for the login token database.
 */
@file:JvmName("LoginTokenDatabaseKt")

package com.valnotix.wiw.login.logintoken.data

const val LOGIN_TOKEN_DB_NAME = "login_token"
const val LOGIN_TOKEN_DB_FILE_NAME = "${LOGIN_TOKEN_DB_NAME}.db"
const val LOGIN_TOKEN_DB_VERSION = 1
