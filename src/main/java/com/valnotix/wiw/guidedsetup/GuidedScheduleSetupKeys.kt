/*
 * Holds the string constant PREFIX that the guided schedule setup code shares.
 */
package com.valnotix.wiw.guidedsetup

object GuidedScheduleSetupKeys {
    const val PREFIX = "com.valnotix.wiw.guidedsetup.gssActivity"
}
