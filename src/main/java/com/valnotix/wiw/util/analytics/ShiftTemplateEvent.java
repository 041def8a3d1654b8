/*
 * Pairs a shift template analytics event with its readable event name.
 */
package com.valnotix.wiw.util.analytics;

public enum ShiftTemplateEvent {

    CREATED("Added Shift Block");

    private String name;

    ShiftTemplateEvent(String name) {
        this.name = name;

    }

    public String getName() {
        return this.name;
    }

}
