/*
 * Dagger module that supplies the feedback form presenter and keeps it in the host's
 * ConfigurationRetainer under SAVED_FEEDBACK_FORM_PRESENTER, so one instance survives recreation
 * of the dialog. A new presenter is built and saved only when none is stored.
 */
package com.valnotix.wiw.feedback

import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class FeedbackFormModule(private var configurationRetainer: ConfigurationRetainer) {

    @Provides
    fun providesFeedbackFormPresenter(
        repository: FeedbackRepository,
        schedulerProviderV2: SchedulerProviderV2,
        mercuryLogger: MercuryLogger,
        analyticsDispatcher: AnalyticsDispatcher,
        currentUser: User
    ): FeedbackFormPresenter {
        // The nullable cast turns a missing item into null, but an item of another type throws
        // ClassCastException. When a stored presenter is reused, the dependencies passed to this
        // call are ignored.
        var presenter = configurationRetainer.getItem(SAVED_FEEDBACK_FORM_PRESENTER) as FeedbackFormPresenter?
        if (presenter == null) {
            presenter = FeedbackFormPresenter(repository, schedulerProviderV2, mercuryLogger, analyticsDispatcher, currentUser)
            configurationRetainer.saveItem(SAVED_FEEDBACK_FORM_PRESENTER, presenter)
        }

        return presenter
    }
}
