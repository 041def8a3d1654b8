package com.valnotix.wiw

/**
 * This is for pieces of information that is unique to an event in Mixpanel and can differ with other events.
 */
sealed interface MixpanelProperties {
    /**
     * The name is used as the key in the event's JSON properties or in the super property map.
     */
    val name: String

    /**
     * IdentifySignupPurpose receives the value's name string, not the value object.
     */
    sealed class SignupProperties(override val name: String) : MixpanelProperties {
        /**
         * The signup purpose the user identified themselves with.
         * @see MixpanelValues.SignupValues.IdentifySignupValue for the possible values.
         */
        class IdentifySignupPurpose : SignupProperties("Self identification on sign up")

        /**
         * @see MixpanelValues.SignupValues.SignupFormSubmittedValue for the possible values.
         */
        class SignUpDetails : SignupProperties("Sign up details submitted")

        /**
         * This is put in as a Boolean, true when SSO was used.
         */
        class SignedUpSso : SignupProperties("Signed up with SSO")

        /**
         * The type of SSO used during sign up.
         * @see MixpanelValues.SignupValues.SignupFormSubmittedValue.SsoType for the possible values.
         */
        class SsoType : SignupProperties("SSO type")

        /**
         * The number of employees given when creating a new workplace.
         */
        class CreateNewWorkplaceNumEmployees : SignupProperties("Number of employees")

        /**
         * @see MixpanelValues.SignupValues.CreateWorkplaceValue for the possible values.
         */
        class CreateNewWorkplaceDetailsProvided : SignupProperties("Workplace details provided")
    }

    /**
     * The EmployeesAddedInOnboarding key includes its trailing period. Queries must match it
     * exactly, period included.
     */
    sealed class OnboardingProperties(override val name: String) : MixpanelProperties {
        /**
         * Whether positions were assigned on employee creation.
         */
        class PositionAssignment : OnboardingProperties("Position assignment on employee creation")

        /**
         * Used when exiting onboarding and tracks how many employees were created through that flow.
         */
        class EmployeesAddedInOnboarding : OnboardingProperties("Employees added during onboarding.")

        /**
         * A string property capturing the week day selected in the Describe Work Week step
         */
        class WeekDaySelected : OnboardingProperties("Week day selected during onboarding")

        /**
         * Number of days left on the free trial.
         */
        class TrialRemaining : OnboardingProperties("Trial days remaining")
    }

    sealed class SchedulerProperties(override val name: String) : MixpanelProperties {
        /**
         * Whether the new shift created was an open shift (no employee).
         */
        class CreatedAsOpenShift : SchedulerProperties("Created as open shift")

        /**
         * Whether the shift was assigned with a position.
         */
        class SetPosition : SchedulerProperties("Set position")

        /**
         * Whether the shift was assigned with tags.
         */
        class SetTags : SchedulerProperties("Set tags")

        /**
         * Whether the shift had an unpaid break attached.
         */
        class SetUnpaidBreak : SchedulerProperties("Set unpaid break")

        /**
         * Whether the shift was created from a shift template.
         */
        class CreatedFromShiftTemplate : SchedulerProperties("Created from shift template")

        /**
         * The amount of shifts created at the one time.
         */
        class ShiftsCreated : SchedulerProperties("Shifts created")
    }

    /**
     * The dispatcher attaches these to every event and rebuilds them before each track call.
     * "Number of employees" is also the key of CreateNewWorkplaceNumEmployees, so the same key can
     * come from both.
     */
    sealed class SuperProperties(override val name: String) : MixpanelProperties {
        /**
         * The version name of the build.
         */
        class AppVersion : SuperProperties("App version")

        /**
         * The version code of the build.
         */
        class AppBuild : SuperProperties("App build")

        /**
         * The role of the user.
         */
        class UserRole : SuperProperties("User role")

        /**
         * The Plan ID of the account.
         */
        class PlanId : SuperProperties("Plan ID")

        /**
         * The industry ID of the account.
         */
        class IndustryId : SuperProperties("Industry ID")

        /**
         * The number of employees of the account.
         */
        class NumEmployees : SuperProperties("Number of employees")

        /**
         * The Account ID of the account that user works in.
         */
        class AccountId : SuperProperties("Account ID")

        /**
         * CAT Launch Darkly flags for user, as "key: value" entries.
         */
        class CATLDFlags : SuperProperties("CAT LD Flags")
    }
}
