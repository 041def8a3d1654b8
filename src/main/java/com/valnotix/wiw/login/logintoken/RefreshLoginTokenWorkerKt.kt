/*
 * Defines the worker name string for login token refresh work.
 */
@file:JvmName("RefreshLoginTokenWorkerKt")

package com.valnotix.wiw.login.logintoken

const val REFRESH_LOGIN_TOKEN_WORKER_NAME = "refreshLoginTokenWorker"
