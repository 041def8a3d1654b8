/*
 * Carries no data; receivers react to the event's type alone.
 */
package com.valnotix.wiw.bus;

public class ChoosePhotoEvent {
}
