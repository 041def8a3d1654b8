// Stand-in for Places SDK (com.google.android.libraries.places:places 3.x): the served versions (6.x) dropped the API this project calls, and the service is not reachable; holds only the members this project calls.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponents {
    private final List<AddressComponent> components;

    private AddressComponents(List<AddressComponent> components) { this.components = components; }

    public static AddressComponents newInstance(List<AddressComponent> components) { return new AddressComponents(components); }

    public List<AddressComponent> asList() { return components; }
}
