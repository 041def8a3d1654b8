/*
 * Holds either one shift template or a list of them, together with lookup maps for their positions
 * and locations, and resolves each template's location and position for display. getTemplates
 * filters the list by what the user may see and sorts it by location name. The sort uses
 * getLocation, which covers both the all-locations placeholder and ordinary location ids.
 */
package com.valnotix.wiw.ui.shifttemplates;

import androidx.collection.ArrayMap;

import com.valnotix.wiw.itempicker.ShiftTemplateVM;
import com.valnotix.wiw.onboarding.positions.PositionVM;
import com.cynovio.core.model.LocationDataModel;
import com.cynovio.core.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

import timber.log.Timber;

public class ShiftTemplateModel {

    private ShiftTemplateVM template;
    private List<ShiftTemplateVM> templates;
    private Map<Long, LocationDataModel> locations = new ArrayMap<>();
    private Map<Long, PositionVM> positions = new ArrayMap<>();
    private String allLocationsName = "";
    private User user;

    /**
     * Positions are re-keyed by id, and if two share an id the later one in the list wins. This
     * constructor leaves templates unset.
     */
    public ShiftTemplateModel(User user, String allLocationsName, ShiftTemplateVM template, List<PositionVM> positions, Map<Long, LocationDataModel> locations) {
        this.template = template;
        this.user = user;
        for (PositionVM position : positions) {
            this.positions.put(position.getId(), position);
        }
        this.locations = locations;
        this.allLocationsName = allLocationsName;
    }

    /**
     * List form of the model; getTemplates filters and sorts the list stored here.
     */
    public ShiftTemplateModel(User user, String allLocationsName, List<ShiftTemplateVM> templates, List<PositionVM> positions, Map<Long, LocationDataModel> locations) {
        this.user = user;
        for (PositionVM position : positions) {
            this.positions.put(position.getId(), position);
        }
        this.templates = templates;
        this.locations = locations;
        this.allLocationsName = allLocationsName;
    }

    public ShiftTemplateVM getTemplate() {
        return template;
    }

    public List<ShiftTemplateVM> getTemplates() {
        return groupByLocationName();
    }

    /**
     * A location id of 0 stands for all locations and yields a placeholder with id 0 named
     * allLocationsName. An id missing from the map yields null, and any exception, such as a null
     * item, is logged and also turns into null.
     */
    public LocationDataModel getLocation(ShiftTemplateVM item) {
        try {
            if (item.getLocationId() != 0) {
                return locations.get(item.getLocationId());
            } else {
                return new LocationDataModel(0L, allLocationsName, null, -1, "", null, null, null, null, 0, null, null);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    public PositionVM getPosition(ShiftTemplateVM item) {
        // A position id of 0 returns null without a map lookup.
        if (item.getPositionId() != 0) {
            return positions.get(item.getPositionId());
        }
        return null;
    }

    /**
     * Users who can manage see every template. Others see templates with location id 0 plus those
     * whose location id is in their own location list. The result is sorted case-insensitively by
     * resolved name, and unresolved locations sort as the empty string, so names "b", "", "A" come
     * out as "", "A", "b".
     */
    private List<ShiftTemplateVM> groupByLocationName() {
        return Observable.from(templates)
                .filter(item -> {
                    if (!user.canManage()) {
                        if (item.getLocationId() != 0) {
                            return user.getLocations().contains(item.getLocationId());
                        } else {
                            return Boolean.TRUE;
                        }
                    } else {
                        return Boolean.TRUE;
                    }
                })
                .toSortedList((s1, s2) -> getLocationName(s1).compareToIgnoreCase(getLocationName(s2)))
                .toBlocking().firstOrDefault(new ArrayList<>());
    }

    private String getLocationName(ShiftTemplateVM item) {
        LocationDataModel location = getLocation(item);
        return location != null ? location.getName() : "";
    }
}
