package com.valnotix.wiw.util

/**
 * One shared name so every reference to this worker uses the same string.
 */
const val VERIFY_USER_WORKER_NAME = "verifyUserWorker"
