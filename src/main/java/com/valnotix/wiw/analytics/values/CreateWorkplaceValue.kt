/*
 * Lists the analytics strings for the workplace-creation signup step, typed as SignupValues so
 * they fit wherever signup values are accepted. The top-level objects carry readable field labels,
 * apart from the snake_case week_start, while the nested family carries text.-prefixed field keys.
 */
package com.valnotix.wiw.analytics.values

/** Parameters: Value options for Create Workplace step */
sealed class CreateWorkplaceValue constructor(value: String) : SignupValues(value) {
    data object WorkplaceHowDidYouHear : CreateWorkplaceValue("How did you hear about us")
    data object WorkplaceAddress : CreateWorkplaceValue("Address")
    data object WorkplaceNumEmployees : CreateWorkplaceValue("Number of employees")
    data object WorkplaceName : CreateWorkplaceValue("Workplace name")
    data object WeekStart : CreateWorkplaceValue("week_start")


    /**
     * Its WorkplaceName is a separate object from the outer WorkplaceName and sends
     * "text.workplace_name" instead of "Workplace name", so references must be qualified.
     */
    sealed class CreateWorkplaceFieldValues(value: String) : CreateWorkplaceValue(value) {
        data object WorkplaceName : CreateWorkplaceFieldValues("text.workplace_name")
        data object MobileNumber : CreateWorkplaceFieldValues("text.mobile_number")
        data object Address : CreateWorkplaceFieldValues("text.address")
    }
}
