// Stand-in for Places SDK (com.google.android.libraries.places:places 3.x): the served versions (6.x) dropped the API this project calls, and the service is not reachable; holds only the members this project calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

/**
 * The place reads every field straight from the builder it was built from, so a setter called on
 * that builder after build() still changes the place, unlike the library's immutable places.
 */
public final class Place {
    public enum Field { ID, DISPLAY_NAME, FORMATTED_ADDRESS, ADDRESS_COMPONENTS, LOCATION, PHOTO_METADATAS, TYPES }

    public enum Type { ESTABLISHMENT, GEOCODE, POINT_OF_INTEREST, STREET_ADDRESS, PREMISE, ROUTE, LOCALITY, COUNTRY, POSTAL_CODE, OTHER }

    private final Builder b;

    private Place(Builder builder) { b = builder; }

    public static Builder builder() { return new Builder(); }

    public String getId() { return b.id; }

    public String getDisplayName() { return b.displayName; }

    public String getFormattedAddress() { return b.formattedAddress; }

    public LatLng getLocation() { return b.location; }

    public AddressComponents getAddressComponents() { return b.addressComponents; }

    public List<PhotoMetadata> getPhotoMetadatas() { return b.photoMetadatas; }

    public List<String> getPlaceTypes() { return b.placeTypes; }

    public static final class Builder {
        private String id;
        private String displayName;
        private String formattedAddress;
        private LatLng location;
        private AddressComponents addressComponents;
        private List<PhotoMetadata> photoMetadatas;
        private List<String> placeTypes = new ArrayList<>();

        public Builder setId(String id) { this.id = id; return this; }

        public Builder setDisplayName(String displayName) { this.displayName = displayName; return this; }

        public Builder setFormattedAddress(String formattedAddress) { this.formattedAddress = formattedAddress; return this; }

        public Builder setLocation(LatLng location) { this.location = location; return this; }

        public Builder setAddressComponents(AddressComponents addressComponents) { this.addressComponents = addressComponents; return this; }

        public Builder setPhotoMetadatas(List<PhotoMetadata> photoMetadatas) { this.photoMetadatas = photoMetadatas; return this; }

        public Builder setPlaceTypes(List<String> placeTypes) { this.placeTypes = placeTypes; return this; }

        public Place build() { return new Place(this); }
    }
}
