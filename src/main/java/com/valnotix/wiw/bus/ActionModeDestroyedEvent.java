/*
 * Empty event type with no fields; the class itself is the signal.
 */
package com.valnotix.wiw.bus;

public class ActionModeDestroyedEvent {
}
