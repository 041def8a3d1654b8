/*
 * Gives the detail screen its presenter, reusing one held by the ConfigurationRetainer when
 * possible. If the retainer holds an item under SAVED_PRESENTER, that item is returned and no new
 * presenter is built. Otherwise a new presenter is created and saved under the same key, so a
 * later lookup finds it. With a null retainer, each call builds a new presenter and saves nothing.
 */
package com.valnotix.wiw.annotations

import com.valnotix.wiw.data.annotations.AnnotationsRepository
import com.valnotix.wiw.documents.DocumentsLogger
import com.valnotix.wiw.documents.DocumentsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import dagger.Module
import dagger.Provides

@Module
class AnnotationDetailModule(private val configurationRetainer: ConfigurationRetainer?) {
	@AnnotationDetailScope
	@Provides
	fun providesAnnotationDetailPresenter(
		annotationsRepository: AnnotationsRepository,
		documentsRepository: DocumentsRepository,
		currentUser: User,
		@DocumentsLogger documentLogger: (msg: String, err: String?) -> Unit,
		apiEnvironment: APIEnvironment,
		contextProvider: CoroutineContextProvider
	): AnnotationDetailPresenter {
		return configurationRetainer?.getItem(AnnotationDetailKeys.SAVED_PRESENTER)
			?: AnnotationDetailPresenter(
				annotationsRepository,
				documentsRepository,
				currentUser,
				documentLogger,
				apiEnvironment,
				contextProvider
			)
			.also { configurationRetainer?.saveItem(AnnotationDetailKeys.SAVED_PRESENTER, it) }
	}
}
