// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android): the served SDK sends sessions and events to Adjust, which must not happen here; this keeps them in memory and holds only the members this project calls.
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) { this.eventToken = eventToken; }
}
