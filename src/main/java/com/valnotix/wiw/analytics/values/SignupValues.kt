/*
 * Fixed analytics values for signup events, arranged as a sealed hierarchy. Each data object
 * passes its string up through every level to SignupValues, which exposes it as the
 * AnalyticsValues value. The nested sealed classes group the values by subject: form fields, the
 * role the user picks, and details of the submitted form.
 */
package com.valnotix.wiw.analytics.values

sealed class SignupValues(override val value: String) : AnalyticsValues {
    sealed class SignUpBusinessFieldValues(override val value: String) : SignupValues(value) {
        data object Email : SignUpBusinessFieldValues("text.email")
        data object Password : SignUpBusinessFieldValues("text.password")
        data object FullName : SignUpBusinessFieldValues("text.full_name")
        data object MobileNumber : SignUpBusinessFieldValues("text.mobile_number")
    }

    sealed class IdentifySignupValue(override val value: String) : SignupValues(value) {
        /**
         * Unlike the field values above, which are dotted keys, these values are the literal
         * answer text.
         */
        data object Employee : IdentifySignupValue("I'm an employee")
        data object Employer : IdentifySignupValue("I'm setting up my business")
    }

    sealed class SignupFormSubmittedValue(override val value: String) :
        SignupValues(value) {
        /**
         * SsoType is nested here, so each provider value, including None, also counts as a
         * SignupFormSubmittedValue.
         */
        sealed class SsoType(override val value: String) : SignupFormSubmittedValue(value) {
            data object Google : SsoType("Google")
            data object Apple : SsoType("Apple")
            data object None : SsoType("None")
        }

        data object DetailEmail : SignupFormSubmittedValue("Email")
        data object DetailPassword : SignupFormSubmittedValue("Password")
        data object DetailFullname : SignupFormSubmittedValue("Full name")
        data object DetailMobile : SignupFormSubmittedValue("Mobile number")
    }
}
