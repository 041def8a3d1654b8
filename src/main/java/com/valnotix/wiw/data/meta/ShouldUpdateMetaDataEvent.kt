/*
 * Data class that carries a single boolean flag as an event.
 */
package com.valnotix.wiw.data.meta

data class ShouldUpdateMetaDataEvent(val event: Boolean)
