/*
 * Enumerates the three account kinds used by the profile settings code.
 */
package com.valnotix.wiw.ui.profilesettings

enum class AccountType {
    SCHEDULING,
    ATTENDANCE,
    COMBINED
}
