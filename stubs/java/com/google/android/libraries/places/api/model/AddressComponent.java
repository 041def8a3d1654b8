// Stand-in for Places SDK (com.google.android.libraries.places:places 3.x): the served versions (6.x) dropped the API this project calls, and the service is not reachable; holds only the members this project calls.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {
    private final String name;
    private final List<String> types;
    private String shortName;

    private AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public static Builder builder(String name, List<String> types) { return new Builder(new AddressComponent(name, types)); }

    public String getName() { return name; }

    public String getShortName() { return shortName; }

    public List<String> getTypes() { return types; }

    public static final class Builder {
        private final AddressComponent component;

        private Builder(AddressComponent component) { this.component = component; }

        public Builder setShortName(String shortName) { component.shortName = shortName; return this; }

        public AddressComponent build() { return component; }
    }
}
