/*
 * Defines a closed hierarchy of labelled values grouped by signup step: the identity choice,
 * submitted form fields with the sign-in provider, and workplace details. Each concrete class
 * passes one fixed display string up through its sealed parents into the single `name` property,
 * so `when` over any branch is exhaustive.
 */
package com.valnotix.wiw

sealed interface MixpanelValues {
    val name: String

    sealed class SignupValues(override val name: String) : MixpanelValues {
        /**
         * Each level overrides `name` and forwards it to its parent, so the leaf's string is the
         * one exposed.
         */
        sealed class IdentifySignupValue(override val name: String) : SignupValues(name) {
            class Employee : IdentifySignupValue("I'm an employee")
            class Employer : IdentifySignupValue("I'm setting up my business")
        }

        sealed class SignupFormSubmittedValue(override val name: String) : SignupValues(name) {
            class DetailFullname : SignupFormSubmittedValue("Full name")
            class DetailEmail : SignupFormSubmittedValue("Email")
            class DetailMobile : SignupFormSubmittedValue("Mobile number")
            class DetailPassword : SignupFormSubmittedValue("Password")

            /**
             * Because SsoType extends SignupFormSubmittedValue, Google and Apple also match
             * anywhere a form-field value is accepted.
             */
            sealed class SsoType(override val name: String) : SignupFormSubmittedValue(name) {
                class Google : SsoType("Google")
                class Apple : SsoType("Apple")
            }
        }

        sealed class CreateWorkplaceValue(override val name: String) : SignupValues(name) {
            class WorkplaceName : CreateWorkplaceValue("Workplace name")
            class WorkplaceNumEmployees : CreateWorkplaceValue("Number of employees")
            class WorkplaceHowDidYouHear : CreateWorkplaceValue("How did you hear about us")
            class WorkplaceAddress : CreateWorkplaceValue("Address")
        }
    }
}
