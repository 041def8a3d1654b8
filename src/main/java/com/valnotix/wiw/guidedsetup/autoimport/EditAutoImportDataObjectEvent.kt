/*
 * Event carrying the one proposed item that is to be edited.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import com.valnotix.wiw.data.autoimport.models.ProposedViewModel

data class EditAutoImportDataObjectEvent(val obj: ProposedViewModel)
