package com.valnotix.wiw.guidedsetup.autoimport

import com.valnotix.wiw.data.autoimport.models.ProposedViewModel

// Event to save the data for this object
data class SaveChangedAutoImportDataObjectEvent(val obj: ProposedViewModel)
