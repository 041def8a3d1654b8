/*
 * Exposes a map from Long keys to Site objects for lookups.
 */
package com.valnotix.core.model;

import java.util.Map;

public interface SiteMapProvider {

    Map<Long, Site> getSiteMap();
}
