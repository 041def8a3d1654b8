/*
 * Turns place types into lowercase type names. Integer codes are looked up in a fixed table, and
 * Places library Type constants are converted from their enum names. The table is filled once in a
 * static initializer and is only read afterwards, by mapIdsToNames. Both methods run an RxJava
 * pipeline over the input list and block the calling thread until one list of names has been
 * collected in input order.
 */
package com.cynovio.core.model;

import com.google.android.libraries.places.api.model.Place;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class PlaceTypeMapper {
    /**
     * Shared lookup from integer code to name. Its keys cover only 0–96 and 1001–1030, so any
     * other code has no entry. Nothing in this class writes to it after the static block.
     */
    private static HashMap<Integer, String> map;

    static {
        // Runs once, when the class is initialized, before either method can read the table.
        map = new HashMap<>();
        map.put(0, "other");
        map.put(1, "accounting");
        map.put(2, "airport");
        map.put(3, "amusement_park");
        map.put(4, "aquarium");
        map.put(5, "art_gallery");
        map.put(6, "atm");
        map.put(7, "bakery");
        map.put(8, "bank");
        map.put(9, "bar");
        map.put(10, "beauty_salon");
        map.put(11, "bicycle_store");
        map.put(12, "book_store");
        map.put(13, "bowling_alley");
        map.put(14, "bus_station");
        map.put(15, "cafe");
        map.put(16, "campground");
        map.put(17, "car_dealer");
        map.put(18, "car_rental");
        map.put(19, "car_repair");
        map.put(20, "car_wash");
        map.put(21, "casino");
        map.put(22, "cemetery");
        map.put(23, "church");
        map.put(24, "city_hall");
        map.put(25, "clothing_store");
        map.put(26, "convenience_store");
        map.put(27, "courthouse");
        map.put(28, "dentist");
        map.put(29, "department_store");
        map.put(30, "doctor");
        map.put(31, "electrician");
        map.put(32, "electronics_store");
        map.put(33, "embassy");
        map.put(34, "establishment");
        map.put(35, "finance");
        map.put(36, "fire_station");
        map.put(37, "florist");
        map.put(38, "food");
        map.put(39, "funeral_home");
        map.put(40, "furniture_store");
        map.put(41, "gas_station");
        map.put(42, "general_contractor");
        map.put(43, "grocery_or_supermarket");
        map.put(44, "gym");
        map.put(45, "hair_care");
        map.put(46, "hardware_store");
        map.put(47, "health");
        map.put(48, "hindu_temple");
        map.put(49, "home_goods_store");
        map.put(50, "hospital");
        map.put(51, "insurance_agency");
        map.put(52, "jewelry_store");
        map.put(53, "laundry");
        map.put(54, "lawyer");
        map.put(55, "library");
        map.put(56, "liquor_store");
        map.put(57, "local_government_office");
        map.put(58, "locksmith");
        map.put(59, "lodging");
        map.put(60, "meal_delivery");
        map.put(61, "meal_takeaway");
        map.put(62, "mosque");
        map.put(63, "movie_rental");
        map.put(64, "movie_theater");
        map.put(65, "moving_company");
        map.put(66, "museum");
        map.put(67, "night_club");
        map.put(68, "painter");
        map.put(69, "park");
        map.put(70, "parking");
        map.put(71, "pet_store");
        map.put(72, "pharmacy");
        map.put(73, "physiotherapist");
        map.put(74, "place_of_worship");
        map.put(75, "plumber");
        map.put(76, "police");
        map.put(77, "post_office");
        map.put(78, "real_estate_agency");
        map.put(79, "restaurant");
        map.put(80, "roofing_contractor");
        map.put(81, "rv_park");
        map.put(82, "school");
        map.put(83, "shoe_store");
        map.put(84, "shopping_mall");
        map.put(85, "spa");
        map.put(86, "stadium");
        map.put(87, "storage");
        map.put(88, "store");
        map.put(89, "subway_station");
        map.put(90, "synagogue");
        map.put(91, "taxi_stand");
        map.put(92, "train_station");
        map.put(93, "travel_agency");
        map.put(94, "university");
        map.put(95, "veterinary_care");
        map.put(96, "zoo");
        map.put(1001, "administrative_area_level_1");
        map.put(1002, "administrative_area_level_2");
        map.put(1003, "administrative_area_level_3");
        map.put(1004, "colloquial_area");
        map.put(1005, "country");
        map.put(1006, "floor");
        map.put(1007, "geocode");
        map.put(1008, "intersection");
        map.put(1009, "locality");
        map.put(1010, "natural_feature");
        map.put(1011, "neighborhood");
        map.put(1012, "political");
        map.put(1013, "point_of_interest");
        map.put(1014, "post_box");
        map.put(1015, "postal_code");
        map.put(1016, "postal_code_prefix");
        map.put(1017, "postal_town");
        map.put(1018, "premise");
        map.put(1019, "room");
        map.put(1020, "route");
        map.put(1021, "street_address");
        map.put(1022, "sublocality");
        map.put(1023, "sublocality_level_1");
        map.put(1024, "sublocality_level_2");
        map.put(1025, "sublocality_level_3");
        map.put(1026, "sublocality_level_4");
        map.put(1027, "sublocality_level_5");
        map.put(1028, "subpremise");
        map.put(1029, "synthetic_geocode");
        map.put(1030, "transit_station");
    }

    /** Consider using observer pattern instead. This method blocks the thread! */
    @Deprecated
    public static List<String> mapIdsToNames(List<Integer> idList) {
        // Unknown codes are dropped rather than mapped to null, so the result may be shorter than
        // the input. Duplicates are kept in order, so [2, 500, 2] yields [airport, airport]. A
        // null element is also dropped, since the table has no null key. toList emits one list
        // even for empty input, so first() returns an empty list instead of failing.
        // Observable.from is synchronous here, so all the work runs on the caller's thread.
        return Observable.from(idList)
                .map(integer -> integer)
                .filter(integer -> map.containsKey(integer))
                .map(integer -> map.get(integer))
                .toList()
                .toBlocking()
                .first();
    }

    /** Consider using observer pattern instead. This method blocks the thread! */
    @Deprecated
    public static List<String> mapTypesToNames(List<Place.Type> placeTypeList) {
        // The table is not used here: each constant's enum name is lowercased, so a constant named
        // ART_GALLERY becomes art_gallery. The result matches the input in size and order.
        // Elements are not filtered, so a null element fails in name() and first() rethrows that
        // error.
        return Observable.from(placeTypeList)
                .map(type -> type.name().toLowerCase())
                .toList()
                .toBlocking()
                .first();
    }
}
