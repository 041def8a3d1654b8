package com.valnotix.wiw.io;

/**
 * Event dispatched at the start of a refresh attempt.
 * 
 * @see RefreshCompleteEvent
 * 
 */
public class RefreshEvent {
}
