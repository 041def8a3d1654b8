/*
 * Pairs a File with its DocumentVM inside one ViewState, carried as a single Kotlin Pair.
 */
package com.valnotix.wiw.annotations

import com.valnotix.wiw.documents.DocumentVM
import com.cynovio.core.util.ui.ViewState

import java.io.File

data class DocumentLoadedState(val documentData: Pair<File, DocumentVM>) : ViewState()
