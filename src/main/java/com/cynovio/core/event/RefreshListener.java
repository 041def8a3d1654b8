/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.cynovio.core.event;

public interface RefreshListener {
}
