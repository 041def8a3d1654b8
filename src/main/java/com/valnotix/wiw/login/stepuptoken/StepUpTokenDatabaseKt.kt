/*
 * Name, file name and schema version for the step-up token database.
 */
@file:JvmName("StepUpTokenDatabaseKt")

package com.valnotix.wiw.login.stepuptoken

const val STEP_UP_TOKEN_DB_NAME = "step_up_token"
const val STEP_UP_TOKEN_DB_FILE_NAME = "$STEP_UP_TOKEN_DB_NAME.db"
const val STEP_UP_TOKEN_DB_VERSION = 1
