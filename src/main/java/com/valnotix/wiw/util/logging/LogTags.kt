/*
 * Logging tags; TraceDebugTree only handles messages tagged WIWTRACE.
 */
package com.valnotix.wiw.util.logging

enum class LogTags {
    WIWTRACE,
}
