package com.valnotix.wiw.sites

import androidx.core.util.Pair
import com.cynovio.core.util.ui.ViewState

// Wrapper class to contain state of the document UI
data class DisplayDocumentState(var fileDocPair: Pair<*, *>) : ViewState()
