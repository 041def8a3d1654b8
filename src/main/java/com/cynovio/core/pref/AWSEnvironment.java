/*
 * Registers as unique id 4; subclassing ProductionEnvironment gives it empty headers and
 * production's top-level domain.
 */
package com.cynovio.core.pref;

public class AWSEnvironment extends ProductionEnvironment {
    protected AWSEnvironment() {
        super(4);
    }

    @Override
    public String getName() {
        return "AWS Environment";
    }

    @Override
    public String getHumanReadableName() {
        return "AWS Environment";
    }
}
