/*
 * An event that carries the shift template view model to delete.
 */
package com.valnotix.wiw.guidedsetup

import com.valnotix.wiw.itempicker.ShiftTemplateVM

data class DeleteTemplateEvent(
    val template: ShiftTemplateVM
)
