/*
 * Data-free view state declared as an object, so only one instance exists.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

object ShowBankAccountsComponentViewState : ViewState()
