/*
 * Names a closed set of shift-management analytics events, each a stateless singleton whose only
 * data is the fixed key string it returns from value. Callers pass the object itself, so no member
 * takes parameters or needs setting up. The keys are dot-separated and run from general to
 * specific: every one starts with shift, then names a flow, then optional sub-steps, and ends with
 * an action segment.
 */
package com.valnotix.wiw.analytics.events

/**
 * Because the class is sealed, a when expression over it can be exhaustive without an else branch.
 * Adding an object makes any such exhaustive when expression fail to compile until it covers the
 * new case.
 */
sealed class ShiftManagementEvents : AnalyticsEvents {

    /**
     * As a data object, each case compares equal only to itself, and its toString returns the
     * object name rather than the key, so loggers must read value to get the key string.
     */
    data object ShiftCreateSelect : ShiftManagementEvents() {

        override val value: String = "shift.create.select"
    }

    /**
     * The create_or_edit segment groups the keys below for both flows, while only
     * ShiftCreateSelect uses the narrower create segment.
     */
    data object ShiftCreateOrEditSaveSelect : ShiftManagementEvents() {

        override val value: String = "shift.create_or_edit.save.select"
    }

    data object ShiftCreateOrEditSaveConfirmSave : ShiftManagementEvents() {

        override val value: String = "shift.create_or_edit.save.confirm.save"
    }

    /**
     * Splitting this key on dots gives shift, create_or_edit, save, confirm and save_and_publish.
     * The last segment is the chosen option, which distinguishes it from the plain save key above.
     */
    data object ShiftCreateOrEditSaveConfirmSaveAndPublish : ShiftManagementEvents() {

        override val value: String = "shift.create_or_edit.save.confirm.save_and_publish"
    }

    data object ShiftCreateOrEditSaveCancel : ShiftManagementEvents() {

        override val value: String = "shift.create_or_edit.save.cancel"
    }

    data object ShiftCreateOrEditCancelSelect : ShiftManagementEvents() {

        override val value: String = "shift.create_or_edit.cancel.select"
    }

    data object ShiftCreateOrEditCancelConfirm : ShiftManagementEvents() {

        override val value: String = "shift.create_or_edit.cancel.confirm"
    }

    /**
     * Here the first cancel names the flow step and the second names the choice made in it, so the
     * doubled segment is intentional to the key pattern.
     */
    data object ShiftCreateOrEditCancelCancel : ShiftManagementEvents() {

        override val value: String = "shift.create_or_edit.cancel.cancel"
    }

    data object ShiftCreateOrEditFormInteraction : ShiftManagementEvents() {

        override val value: String = "shift.create_or_edit.form.interaction"
    }

    data object ShiftSaveTemplate : ShiftManagementEvents() {

        override val value: String = "shift.save_template"
    }

    data object ShiftSendReminder : ShiftManagementEvents() {

        override val value: String = "shift.send_reminder"
    }

    data object ShiftPublishAndNotifyPublish : ShiftManagementEvents() {

        override val value: String = "shift.publish_and_notify.publish"
    }

    data object ShiftPublishAndNotifySelect : ShiftManagementEvents() {

        override val value: String = "shift.publish_and_notify.select"
    }

    data object ShiftPublishAndNotifyCancel : ShiftManagementEvents() {

        override val value: String = "shift.publish_and_notify.cancel"
    }

    data object ShiftPublishAndNotifyFormInteraction : ShiftManagementEvents() {

        override val value: String = "shift.publish_and_notify.form.interaction"
    }

    data object ShiftEditSelect : ShiftManagementEvents() {

        override val value: String = "shift.edit.select"
    }

    /**
     * The delete keys share the shift.edit.delete prefix, and the two delete options differ only
     * in their final segment.
     */
    data object ShiftEditDeleteSelect : ShiftManagementEvents() {

        override val value: String = "shift.edit.delete.select"
    }

    data object ShiftEditDeleteCancel : ShiftManagementEvents() {

        override val value: String = "shift.edit.delete.cancel"
    }

    data object ShiftEditDeleteShift : ShiftManagementEvents() {

        override val value: String = "shift.edit.delete.delete_shift"
    }

    data object ShiftEditDeleteShiftAndNotify : ShiftManagementEvents() {

        override val value: String = "shift.edit.delete.delete_shift_and_notify"
    }

    /**
     * This key is also the start of the next two keys, so the three events differ only by the
     * trailing cancel or confirm segment.
     */
    data object ShiftEditUnpublishShift : ShiftManagementEvents() {

        override val value: String = "shift.edit.unpublish_shift"
    }

    data object ShiftEditUnpublishShiftCancel : ShiftManagementEvents() {

        override val value: String = "shift.edit.unpublish_shift.cancel"
    }

    data object ShiftEditUnpublishShiftConfirm : ShiftManagementEvents() {

        override val value: String = "shift.edit.unpublish_shift.confirm"
    }

    data object ShiftCopyShift : ShiftManagementEvents() {

        override val value: String = "shift.copy_shift"
    }

    /**
     * Like the unpublish keys, this bare flow key is a prefix of every find_replacement key below
     * it.
     */
    data object ShiftFindReplacement : ShiftManagementEvents() {

        override val value: String = "shift.find_replacement"
    }

    data object ShiftFindReplacementFormInteraction : ShiftManagementEvents() {

        override val value: String = "shift.find_replacement.form.interaction"
    }

    data object ShiftFindReplacementCancel : ShiftManagementEvents() {

        override val value: String = "shift.find_replacement.cancel"
    }

    data object ShiftFindReplacementOfferShiftSelect : ShiftManagementEvents() {

        override val value: String = "shift.find_replacement.offer_shift.select"
    }

    data object ShiftFindReplacementOfferShiftConfirm : ShiftManagementEvents() {

        override val value: String = "shift.find_replacement.offer_shift.confirm"
    }

    data object ShiftFindReplacementOfferShiftCancel : ShiftManagementEvents() {

        override val value: String = "shift.find_replacement.offer_shift.cancel"
    }

    /**
     * The options.option_select key and the options.select key below are different strings, so the
     * two events stay separate.
     */
    data object ShiftFindReplacementOptionsOptionSelect : ShiftManagementEvents() {

        override val value: String = "shift.find_replacement.options.option_select"
    }

    data object ShiftFindReplacementOptionsSelect : ShiftManagementEvents() {

        override val value: String = "shift.find_replacement.options.select"
    }

    data object ShiftFindReplacementUserSelect : ShiftManagementEvents() {

        override val value: String = "shift.find_replacement.user_select"
    }

    data object ShiftPublishSelect : ShiftManagementEvents() {

        override val value: String = "shift.publish.select"
    }

    data object ShiftPublishPublish : ShiftManagementEvents() {

        override val value: String = "shift.publish.publish"
    }

    data object ShiftPublishCancel : ShiftManagementEvents() {

        override val value: String = "shift.publish.cancel"
    }

    /**
     * Both error keys use shift.save.error, a prefix kept apart from the shift.create_or_edit.save
     * keys above. Every value in this class is a distinct literal, so each event can be told apart
     * by its key alone.
     */
    data object ShiftSaveErrorOptionSelect : ShiftManagementEvents() {

        override val value: String = "shift.save.error.option_select"
    }

    data object ShiftSaveErrorShow : ShiftManagementEvents() {

        override val value: String = "shift.save.error.show"
    }
}
