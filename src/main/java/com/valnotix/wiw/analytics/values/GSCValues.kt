/*
 * Each object carries the exact string for its event value, passed up through its group's value to
 * the AnalyticsValues property. Because the classes are sealed, the three groups and their objects
 * form the full set, so a when over them can be exhaustive.
 */
package com.valnotix.wiw.analytics.values

/**
 * Values sent with guided schedule setup events: the action taken, the step viewed and the setup type.
 */
sealed class GSCValues(override val value: String): AnalyticsValues {

    /**
     * Every action's value is its object name in snake_case; for example, HelpMeGetStarted gives
     * help_me_get_started.
     */
    sealed class GSCActions(override val value: String): GSCValues(value) {
        /**
         * data object gives each constant its name as toString. The string passed in is a separate
         * value, held in value.
         */
        data object AddUsersManually: GSCActions("add_users_manually")
        data object AllowAccessLinkToSettings: GSCActions("allow_access_link_to_settings")
        data object AllowAccessToContacts: GSCActions("allow_access_to_contacts")
        data object BuildSchedule: GSCActions("build_schedule")
        data object Cancel: GSCActions("cancel")
        data object Continue: GSCActions("continue")
        data object CreateCustomPosition: GSCActions("create_custom_position")
        data object CreateShiftTemplate: GSCActions("create_shift_template")
        data object DeletePosition: GSCActions("delete_position")
        data object DeleteShiftTemplate: GSCActions("delete_shift_template")
        data object DeleteUser: GSCActions("delete_user")
        data object DenyAccessToContacts: GSCActions("deny_access_to_contacts")
        data object EditObject: GSCActions("edit_object")
        data object Finish: GSCActions("finish")
        data object HelpMeGetStarted: GSCActions("help_me_get_started")
        data object IWantToExploreOnMyOwn: GSCActions("i_want_to_explore_on_my_own")
        data object ImportFromContacts: GSCActions("import_from_contacts")
        data object ManageYourTeam: GSCActions("manage_your_team")
        data object PublishYourShift: GSCActions("publish_your_shift")
        data object SaveCustomPosition: GSCActions("save_custom_position")
        data object SaveShiftTemplate: GSCActions("save_shift_template")
        data object ScheduleAShift: GSCActions("schedule_a_shift")
        data object SelectFile: GSCActions("select_file")
        data object SelectPositionDropdown: GSCActions("select_position_dropdown")
        data object SelectShiftTemplateDropdown: GSCActions("select_shift_template_dropdown")
        data object SelectSuggestedPosition: GSCActions("select_suggested_position")
        data object SelectUserDropdown: GSCActions("select_user_dropdown")
        data object SetupYourSchedule: GSCActions("setup_your_schedule")
        data object TakeSchedulePhoto: GSCActions("take_schedule_photo")
    }

    /**
     * Step values follow the same snake_case rule; for example, ShiftTemplates gives
     * shift_templates.
     */
    sealed class StepValues(override val value: String): GSCValues(value) {
        data object AddUsers: StepValues("add_users")
        data object Positions: StepValues("positions")
        data object ShiftTemplates: StepValues("shift_templates")
        data object UploadFile: StepValues("upload_file")
    }

    /**
     * Type values drop the Type prefix: TypeAIAndroid gives ai_android and TypeManualAndroid gives
     * manual_android.
     */
    sealed class TypeValues(override val value: String): GSCValues(value) {
        data object TypeAIAndroid: TypeValues("ai_android")
        data object TypeManualAndroid: TypeValues("manual_android")
    }
}
