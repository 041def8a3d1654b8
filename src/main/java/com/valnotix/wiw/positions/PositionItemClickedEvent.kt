/*
 * Event carrying the id of a clicked position list item.
 */
package com.valnotix.wiw.positions

data class PositionItemClickedEvent(val positionId: Long)
