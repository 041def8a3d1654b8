/*
 * Event whose only field is an isSSO flag; as a data class, two instances with equal flags compare
 * equal.
 */
package com.valnotix.wiw.onboarding.fre.registration

data class HideLoadingEvent(
    val isSSO: Boolean
)
