/*
 * Constructing it and calling init() both do nothing; their bodies are empty.
 */
package com.valnotix.wiw.util;

import android.app.Application;

public class InstabugInitializer {
    public InstabugInitializer(Application app) {}

    public void init() {
    }
}
