/*
 * A data state that carries one MessageOptionsVM for showing message options.
 */
package com.valnotix.wiw.workchat

import com.cynovio.core.util.ui.ViewState

data class ShowMessageOptionsDataState(
        val messageOptionsVM: MessageOptionsVM
) : ViewState.DataState()
