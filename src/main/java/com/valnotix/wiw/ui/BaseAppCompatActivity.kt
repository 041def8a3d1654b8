/*
 * Base activity that connects a presenter to the activity lifecycle, applies shared render events
 * to the screen, triggers announcement checks and keeps a key-value map across configuration
 * changes. The presenter is created and attached in onCreate, starts listening in onResume and is
 * detached in onPause. Listeners for navigation and fragment changes are added in onStart and
 * removed in onStop. Subclasses annotated with SkipAnnouncementCheck skip every announcement
 * check, and subclasses can override the network and announcement hooks.
 */
package com.valnotix.wiw.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.SimpleArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.announcement.AppAnnouncementFragment
import com.valnotix.wiw.announcement.SkipAnnouncementCheck
import com.valnotix.wiw.announcement.model.AppAnnouncementVM
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.launch.HomeActivity
import com.valnotix.wiw.launch.NewTermsOfServiceDialogFragment
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.util.UnauthorizedScreen
import com.cynovio.core.model.AnnouncementScope
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

open class BaseAppCompatActivity: AppCompatActivity(),
    RenderableView,
    ConfigurationRetainer,
    AnnouncementScopeProvider {

    companion object {
        private const val REQUEST_NO_NETWORK_ACTIVITY = 404
        private val LOGTAG = BaseAppCompatActivity::class.java.simpleName
    }

    private lateinit var _presenter: BaseAppCompatPresenter
    @Inject lateinit var presenterFactory: BaseAppCompatPresenterFactory
    /**
     * Holds the items kept through ConfigurationRetainer. The same map object is handed to the
     * next instance through onRetainCustomNonConfigurationInstance, so saved items survive a
     * rotation.
     */
    private var instanceMap: SimpleArrayMap<String, Any> = SimpleArrayMap()
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("DEEPLINK", "BaseAppCompatActivity.onCreate: enter")
        // This is read before super.onCreate, so the retained map is already in place while the
        // superclass restores its state.
        val state = lastCustomNonConfigurationInstance
        if (state != null){
            // The value is whatever onRetainCustomNonConfigurationInstance returned from the
            // previous instance, which here is instanceMap.
            instanceMap = state as SimpleArrayMap<String, Any>
        }
        super.onCreate(savedInstanceState)
        // Injection has to run first because the next line reads presenterFactory.
        Injector.userComponent.plus(BaseAppCompatModule()).inject(this)
        _presenter = presenterFactory.getOrCreatePresenter(this)
        _presenter.attachView(this, null)
        // The presenter gets this activity as its scope provider, so it reads
        // getCurrentAnnouncementScope, which returns ALL unless a subclass overrides it.
        _presenter.setAnnouncementScopeProvider(this)
        if (shouldPerformAnnouncementCheck()) {
            _presenter.checkForAnnouncements(this)
        }
    }

    override fun onResume() {
        super.onResume()
        _presenter.startListening()
        // Every resume launches a new collector in lifecycleScope and adds its job to the
        // presenter's sharedEventJobs.
        renderFromEventFlow()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps one destination listener and one set
        // of fragment callbacks per visible period.
        registerForFragmentChanges()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful result for this request code restarts the activity with its original
        // intent, calls the network-restored hook, then finishes this instance.
        if (requestCode == REQUEST_NO_NETWORK_ACTIVITY && resultCode == Activity.RESULT_OK) {
            startActivity(intent)
            handleNetworkRestored()
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
        _presenter.detachView()
    }

    override fun onStop() {
        super.onStop()
        // findNavController returns null outside HomeNavigationActivity, and in that case only the
        // fragment callbacks need removing.
        destinationListener?.let { findNavController()?.removeOnDestinationChangedListener(it) }
        destinationListener = null
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }



    fun checkForAnnouncements() {
        if (shouldPerformAnnouncementCheck()) {
            _presenter.checkForAnnouncements(this)
        }
    }

    private fun shouldPerformAnnouncementCheck(): Boolean {
        // The annotation is looked up on the runtime class, so a subclass opts out by annotating
        // itself.
        return !javaClass.isAnnotationPresent(SkipAnnouncementCheck::class.java)
    }

    fun setHasNetworkMonitoring(hasNetworkMonitoring: Boolean) {
        _presenter.setHasNetworkMonitoring(hasNetworkMonitoring)
    }

    private fun renderFromEventFlow() {
        val sharedEventJob = lifecycleScope.launch {
            SharedEventFlow.sharedEvents
            .filterIsInstance<BaseActivityRenderEvent>()
            .collectLatest { event ->
                withContext(Dispatchers.Main) {
                    // collectLatest cancels the handling of an earlier event when a newer one
                    // arrives, and withContext keeps the rendering on the main thread.
                    when (val state = event.state) {
                        is LogoutReceivedState -> renderLogout()
                        is TermsOfServiceState -> renderAcknowledgeToS()
                        is NoNetworkState -> renderNoNetworkConnectivity()
                        is NetworkRestoredState -> renderNetworkRestored()
                        is ShowAnnouncementState -> maybeRenderAnnouncement(state)
                        is RipplingAnnouncementState -> renderRipplingAnnouncement()
                    }
                }
            }
        }
        _presenter.sharedEventJobs.add(sharedEventJob)
    }

    fun renderLogout() {
        // Screens marked UnauthorizedScreen are left as they are when a logout arrives.
        if (this !is UnauthorizedScreen){
            // clear stack, Make HomeActivity the root
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    fun renderAcknowledgeToS() {
        // shown as a dialog
        val supportFragmentManager = supportFragmentManager
        // The tag check stops a repeated terms-of-service event from stacking a second dialog on
        // one that is already shown.
        if (supportFragmentManager.findFragmentByTag("com.valnotix.wiw.launchtos_fragment") != null) {
            // already showing
            return
        } else {
            NewTermsOfServiceDialogFragment.FragmentBuilder().build()
                .show(supportFragmentManager, "com.valnotix.wiw.launchtos_fragment")
        }
    }

    protected fun renderNoNetworkConnectivity() {
        handleNoNetwork()
    }

    /**
     * Subclasses can override this to handle lost connectivity in place instead of opening
     * NoNetworkActivity.
     */
    open fun handleNoNetwork() {
        val networkIntent = Intent(this, NoNetworkActivity::class.java)
        startActivity(networkIntent)
    }

    protected fun renderNetworkRestored() {
        handleNetworkRestored()
    }

    open fun handleNetworkRestored() {
        // handled by subclass if needed
    }

    override fun render(state: ViewState) {
        // handled by subclass
    }

    fun maybeRenderAnnouncement(state: ShowAnnouncementState) {
        onProcessAnnouncement(state.announcement)
    }

    fun renderRipplingAnnouncement() {
        _presenter.announcementDisplayManager.showRipplingAnnouncement(this)
    }

    private fun registerForFragmentChanges() {
        findNavController()?.let { navController ->
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                val clazzName = (destination as? FragmentNavigator.Destination)?.className
                // Reaching the announcement fragment does not trigger a new check. Any other
                // destination does, including non-fragment destinations, whose className comes out
                // as null.
                if (clazzName != AppAnnouncementFragment::class.java.name) {
                    if (shouldPerformAnnouncementCheck()) {
                        _presenter.checkForAnnouncements(this)
                    }
                }
            }
            destinationListener = listener
            navController.addOnDestinationChangedListener(listener)
        }
        // Passing false means only fragments directly in supportFragmentManager are reported, not
        // their child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
    }

    override fun getCurrentAnnouncementScope(): AnnouncementScope {
        return AnnouncementScope.ALL
    }

    open fun onProcessAnnouncement(announcement: AppAnnouncementVM) {
        _presenter.announcementDisplayManager.showAnnouncement(this, announcement)
    }

    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return instanceMap
    }

    /**
     * T is erased at runtime, so this cast does not check the type. A missing key gives null, and
     * a value of the wrong type fails later where the caller uses it.
     */
    override fun <T> getItem(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return instanceMap[key] as? T
    }
    override fun saveItem(key: String, item: Any) {
        instanceMap.put(key, item)
    }

    override fun removeItem(key: String) {
        instanceMap.remove(key)
    }

    override fun clearRetainedItems() {
        instanceMap.clear()
    }

    fun getApp(): CynoVioApplication {
        return application as CynoVioApplication
    }

    /**
     * The callbacks are kept as one property so that unregisterFragmentLifecycleCallbacks in
     * onStop receives the same object that was registered.
     */
    private val fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            // Resuming the announcement fragment or its alert-dialog wrapper does not trigger a
            // check. Resuming any other fragment does, unless the class is annotated to skip.
            when (f) {
                is AppAnnouncementFragment -> {
                    // do nothing, the announcement fragment is being shown
                }
                is AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper -> {
                    // same, alert dialog error is being shown
                }
                else -> {
                    // Anything but the AppAnnouncementFragment should perform an announcement check
                    if (shouldPerformAnnouncementCheck()) {
                        _presenter.checkForAnnouncements(this@BaseAppCompatActivity)
                    }
                }
            }
        }
    }

    /**
     * Only HomeNavigationActivity supplies a NavController. For every other activity this returns
     * null, and the destination listener is never added.
     */
    private fun findNavController(): NavController? {
        val navController: NavController?
        navController = when(this) {
            is HomeNavigationActivity -> this.navController
            else -> {
                // no navigation controller for other activities
                null
            }
        }
        return navController
    }
}
