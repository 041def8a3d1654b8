/*
 * Contract for types that can return their swaps keyed by swap id.
 */
package com.valnotix.core.model;

import java.util.Map;

public interface SwapMapProvider {
    Map<Long, Swap> getSwapMap();
}
