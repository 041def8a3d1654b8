package com.valnotix.wiw.util.analytics;

/**
 * What happened to a schedule annotation, as AnalyticsLogger records it.
 */
public enum AnnotationEvent {

    VIEWED("Annotation Viewed");

    private String name;

    AnnotationEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
