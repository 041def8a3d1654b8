/*
 * Names the analytics events of the create-workplace flow, from the setup form through motivation
 * and industry submission to adding users and creating the workplace. Each case is a singleton
 * data object, so toString prints the object name while value holds the dotted identifier. Because
 * the class is sealed, a when over CreateWorkplaceEvents can be exhaustive without an else branch.
 */
package com.valnotix.wiw.analytics.events

sealed class CreateWorkplaceEvents(override val value: String) : AnalyticsEvents {
    data object FormInteraction : CreateWorkplaceEvents("create_workplace.form.interaction")
    data object FormNumberOfEmployees : CreateWorkplaceEvents("create_workplace.form.number_of_employees")
    data object SubmitMotivation : CreateWorkplaceEvents("create_workplace.submit_motivation")
    data object SubmitIndustry : CreateWorkplaceEvents("create_workplace.submit_industry")
    data object Next : CreateWorkplaceEvents("create_workplace.account_setup.next")
    data object AddUsersSkip : CreateWorkplaceEvents("create_workplace.add_users.skip")
    data object AddUsersImportContacts : CreateWorkplaceEvents("create_workplace.add_users.import_contacts")
    data object AddUsersImportContactsSelectContact : CreateWorkplaceEvents("create_workplace.add_users.import_contacts.select_user.select")
    data object AddUsersImportContactsInvite : CreateWorkplaceEvents("create_workplace.add_users.import_contacts.select_user.select")
    data object Create : CreateWorkplaceEvents("create_workplace.create")
    data object AddUsersInvite : CreateWorkplaceEvents("create_workplace.add_users.invite.select")
    data object WeekStartInteraction : CreateWorkplaceEvents("create_workplace.week_start.interaction")
}
