/*
 * Names which profile form field a validation error belongs to.
 */
package com.valnotix.wiw.ui.profilesettings

enum class ProfileErrorType {
    NAME,
    EMAIL
}
