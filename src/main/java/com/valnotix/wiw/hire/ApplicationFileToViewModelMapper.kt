/*
 * Wraps each application file in an application file view model, as a stateless mapping step in an
 * Rx chain.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.ApplicationFileViewModel
import com.cynovio.core.model.hire.ApplicationFile
import io.reactivex.functions.Function

object ApplicationFileToViewModelMapper : Function<ApplicationFile, ApplicationFileViewModel> {

    override fun apply(it: ApplicationFile): ApplicationFileViewModel {
        return ApplicationFileViewModel(it)
    }

}
