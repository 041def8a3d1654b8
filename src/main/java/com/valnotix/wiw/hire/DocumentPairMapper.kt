/*
 * Pairs a downloaded file with whatever document view model the shared ref holds at the moment
 * apply runs.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.documents.DocumentVM
import io.reactivex.functions.Function
import java.io.File
import kotlin.jvm.internal.Ref

class DocumentPairMapper(
    private val documentVM: Ref.ObjectRef<DocumentVM?>
) : Function<File, Pair<File, DocumentVM?>> {
    override fun apply(it: File): Pair<File, DocumentVM?> {
        return (it to documentVM.element)
    }

}
