/*
 * Lists analytics keys describing the device, app, user, organisation and permission state, each a
 * singleton whose label is its value. The sealed class keeps the set closed, so a when over it can
 * be exhaustive.
 */
package com.valnotix.wiw.analytics.properties

sealed class SuperProperties(override val value: String) : AnalyticsProperties {
    // localization properties
    data object DevicePreferredLanguages : SuperProperties("Device preferred languages")

    data object DeviceLanguage : SuperProperties("Device language")

    // App current properties
    data object CATLDFlags : SuperProperties("CAT LD Flags")

    data object AppLanguage : SuperProperties("App Language")

    // User properties
    data object UserRole : SuperProperties("User role")

    // Org properties
    data object AccountId : SuperProperties("Account ID")

    /**
     * This has the same label as SignupProperties.CreateNewWorkplaceNumEmployees, but the two are
     * different data objects, so they compare unequal even though their values match.
     */
    data object NumEmployees : SuperProperties("Number of employees")

    data object PlanId : SuperProperties("Plan ID")

    data object IndustryId : SuperProperties("Industry ID")

    // App version
    data object AppVersion : SuperProperties("App version")

    data object AppBuild : SuperProperties("App build")

    // Permission status
    data object NotificationPermissionsStatus : SuperProperties("Notification permission status")

    data object LocationPermissionsStatus : SuperProperties("Location Services permission status")
}
