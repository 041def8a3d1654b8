/*
 * Holds the V3 refresh worker's name string, exposed to Java under the RefreshV3ApiWorkerKt class.
 */
@file:JvmName("RefreshV3ApiWorkerKt")

package com.valnotix.wiw.data

const val REFRESH_V3_API_WORKER_NAME = "refreshV3ApiWorker"
