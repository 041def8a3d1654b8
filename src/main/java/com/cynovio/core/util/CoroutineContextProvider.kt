/*
 * Declares a main coroutine context plus factories for coroutine scopes, one optionally tied to a
 * given dispatcher.
 */
package com.cynovio.core.util

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface CoroutineContextProvider {
    val main: CoroutineContext
    fun createScope(dispatcher: CoroutineDispatcher? = null): CoroutineScope
    fun defaultScope(): CoroutineScope
}
