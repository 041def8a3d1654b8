/*
 * Immutable request for a time clock call, built only through the nested Builder: the id is
 * required, while coordinates, accuracy, location id and position id are optional.
 */
package com.valnotix.core.model;

import java.util.List;

public class TimeClockRequest {

    /**
     * Boxed types let any value the builder never set stay null, which keeps "not sent" apart from
     * zero.
     */
    private List<Double> coordinates;
    private Float accuracy;
    private Long locationId;
    private Long positionId;
    private long id;

    /**
     * Private, so the Builder is the only way to create a request.
     */
    private TimeClockRequest(long id, List<Double> coordinates, Float accuracy, Long locationId, Long positionId) {
        this.id = id;
        this.coordinates = coordinates;
        this.accuracy = accuracy;
        this.locationId = locationId;
        this.positionId = positionId;
    }

    public static class Builder {
        private List<Double> coordinates;
        private Float accuracy;
        private Long locationId;
        private Long positionId;
        private long id;

        public Builder(long id) {
            this.id = id;
        }

        public Builder coordinates(List<Double> coordinates) {
            this.coordinates = coordinates;
            return this;
        }

        /**
         * Each primitive setter boxes its value when storing it.
         */
        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder locationId(long locationId) {
            this.locationId = locationId;
            return this;
        }

        public Builder positionId(long positionId) {
            this.positionId = positionId;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new request with the builder's current
         * values, sharing the same coordinates list reference.
         */
        public TimeClockRequest build() {
            return new TimeClockRequest(id, coordinates, accuracy, locationId, positionId);

        }
    }
}
