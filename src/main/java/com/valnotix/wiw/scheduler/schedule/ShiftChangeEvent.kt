/*
 * Declares an empty class that carries no data.
 */
package com.valnotix.wiw.scheduler.schedule

class ShiftChangeEvent
