/*
 * Holds the name string for the Rippling status worker, and the JvmName annotation fixes the
 * facade class name that Java callers see.
 */
@file:JvmName("RipplingIntegrationStatusWorkerKt")

package com.valnotix.wiw.integrations

const val RIPPLING_INTEGRATION_STATUS_WORKER_NAME = "RipplingIntegrationStatusWorker"
