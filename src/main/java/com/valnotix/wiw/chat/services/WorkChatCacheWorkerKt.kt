/*
 * Declares the chat cache worker name constant, exposed to Java under a fixed class name.
 */
@file:JvmName("WorkChatCacheWorkerKt")

package com.valnotix.wiw.chat.services

const val WORKCHAT_CACHE_WORKER_NAME = "workchatCacheWorker"
