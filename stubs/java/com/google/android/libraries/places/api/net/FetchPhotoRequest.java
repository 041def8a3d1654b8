// Stand-in for Places SDK (com.google.android.libraries.places:places 3.x): the served versions (6.x) dropped the API this project calls, and the service is not reachable; holds only the members this project calls.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PhotoMetadata;

public final class FetchPhotoRequest {
    private final Builder b;

    private FetchPhotoRequest(Builder builder) { b = builder; }

    public static Builder builder(PhotoMetadata photoMetadata) { return new Builder(photoMetadata); }

    public PhotoMetadata getPhotoMetadata() { return b.photoMetadata; }

    public Integer getMaxWidth() { return b.maxWidth; }

    public Integer getMaxHeight() { return b.maxHeight; }

    public static final class Builder {
        private final PhotoMetadata photoMetadata;
        private Integer maxWidth;
        private Integer maxHeight;

        private Builder(PhotoMetadata photoMetadata) { this.photoMetadata = photoMetadata; }

        public Builder setMaxWidth(int maxWidth) { this.maxWidth = maxWidth; return this; }

        public Builder setMaxHeight(int maxHeight) { this.maxHeight = maxHeight; return this; }

        public FetchPhotoRequest build() { return new FetchPhotoRequest(this); }
    }
}
