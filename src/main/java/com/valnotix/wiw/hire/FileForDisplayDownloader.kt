/*
 * Converts an application file to a document view model, stores it in the shared ref, then returns
 * the repository's download of that file.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.documents.DocumentVM
import com.valnotix.wiw.hire.applicationdetail.ApplicationFileViewModel
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.io.File
import kotlin.jvm.internal.Ref

class FileForDisplayDownloader(
    private val documentVM: Ref.ObjectRef<DocumentVM?>,
    private val repository: HireRepository
) : Function<ApplicationFileViewModel, SingleSource<out File>> {

    override fun apply(file: ApplicationFileViewModel): SingleSource<out File> {
        // Set before the download is returned, so a later step reading the same ref, such as
        // DocumentPairMapper, sees this value.
        documentVM.element = repository.convertApplicationFileVMToDocumentVM(file)
        return repository.downloadFile(file)
    }

}
