/*
 * Holds the V2 refresh worker's name string, exposed to Java under the RefreshV2ApiWorkerKt class.
 */
@file:JvmName("RefreshV2ApiWorkerKt")

package com.valnotix.wiw.data

const val REFRESH_V2_API_WORKER_NAME = "refreshV2ApiWorker"
