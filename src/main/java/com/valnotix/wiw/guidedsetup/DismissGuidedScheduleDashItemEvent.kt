/*
 * A singleton event with no data, so every dismiss signal is the same instance.
 */
package com.valnotix.wiw.guidedsetup

object DismissGuidedScheduleDashItemEvent
