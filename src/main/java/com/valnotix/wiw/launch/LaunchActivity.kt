/*
 * Decides where the app goes on start, then removes itself from the back stack. onCreate injects
 * the presenter, installs the splash screen, attaches itself with the intent extras and asks the
 * presenter to determine a redirect. The presenter replies through render. A redirect state opens
 * one of the home, dashboard, workplaces, join-or-create, deep-link or RipplingReactActivity
 * screens. An error state is logged and reported, then the home screen opens with a readable
 * message, and both paths finish this activity.
 */
package com.valnotix.wiw.launch

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.SkipAnnouncementCheck
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity
import com.valnotix.wiw.rippling.RipplingReactActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.ui.workplaces.WorkplacesActivity
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.UnauthorizedScreen
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

@SkipAnnouncementCheck
class LaunchActivity : BaseAppCompatActivity(), RenderableView,
    UnauthorizedScreen {

    @Inject
    lateinit var presenter: LaunchPresenter

    private fun showJoinOrCreateWorkplaceActivity() {
        startActivity(
            JoinOrCreateWorkplaceActivity
                .IntentBuilder(this)
                .build()
        )
    }

    private fun showWorkplacesActivity() {
        startActivity(Intent(this, WorkplacesActivity::class.java))
    }

    private fun showHomeActivity(errorMessage: String? = null) {
        startActivity(
            Intent(
                this@LaunchActivity,
                HomeActivity::class.java
            ).apply {
                // The extra is added only when there is a message; HomeActivity reads it under the
                // key errorMessage and shows it in a snackbar.
                errorMessage?.also {
                    putExtra("errorMessage", it)
                }
            }
        )
        overridePendingTransition(R.anim.hold, R.anim.push_down_out)
    }

    private fun showDashboardActivity() {
        presenter.trackDashboardShown()
        LoggingUtils.logToTrace(
            "LaunchActivity.showDashboardActivity: showing dashboard",
            null,
            null,
            null
        )
        startActivity(DashboardFragment.newIntent(this))
    }

    private fun showRipplingActivity() {
        startActivity(RipplingReactActivity.IntentBuilder(this).build())
    }

    private fun showDeeplinkResultActivity(resultIntent: Intent) {
        startActivity(resultIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the presenter exists for the calls below;
        // installSplashScreen is also called before super.onCreate, as the splash screen library
        // requires.
        Injector.getApplicationComponent()
            .inject(this)
        installSplashScreen()
        super.onCreate(savedInstanceState)
        LoggingUtils.logToTrace("LaunchActivity.onCreate: enter", null, null, null)
        // The view is attached before determineRedirect so the presenter can render its result
        // back into this activity.
        presenter.attachView(this, intent.extras)
        presenter.determineRedirect(intent, this)
        LoggingUtils.logToTrace("LaunchActivity.onCreate: finished", null, null, null)
    }

    override fun render(state: ViewState) {
        // Only RedirectState and ErrorState are handled; any other ViewState leaves the activity
        // on screen unchanged.
        when (state) {
            is RedirectState -> renderRedirect(state)
            is ViewState.ErrorState -> renderError(state)
        }
    }

    private fun renderRedirect(state: RedirectState) {
        when (state) {
            is RedirectState.HomeRedirectState -> showHomeActivity()
            is RedirectState.DashboardRedirectState -> showDashboardActivity()
            is RedirectState.WorkplacesRedirectState -> showWorkplacesActivity()
            is RedirectState.JoinOrCreateWorkplaceRedirectState -> showJoinOrCreateWorkplaceActivity()
            is RedirectState.DeeplinkRedirectState -> showDeeplinkResultActivity(state.intent)
            is RedirectState.RipplingRedirectState -> showRipplingActivity()
        }
        // Finishing after starting the destination keeps this launcher out of the back stack, so
        // Back from the next screen does not return here.
        finish()
    }

    private fun renderError(state: ViewState.ErrorState) {
        LoggingUtils.logToTrace(
            "LaunchActivity.handleError: error during launch, going back to login; error=${state.error}",
            null,
            null,
            state.error
        )
        CrashlyticsLog.e(
            "com.valnotix.wiw.launch.launchActivity",
            state.error.message,
            state.error
        )
        // The error is turned into a user-facing string, which HomeActivity shows from its
        // errorMessage extra.
        showHomeActivity(APIErrorHelper.getErrorMessage(this@LaunchActivity, state.error))
        finish()
    }
}
