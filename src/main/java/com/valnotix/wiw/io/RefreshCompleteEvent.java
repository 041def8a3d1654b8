package com.valnotix.wiw.io;

/**
 * Event dispatched when a refresh has completed
 * 
 * @see RefreshEvent
 * 
 */
public class RefreshCompleteEvent {
}
