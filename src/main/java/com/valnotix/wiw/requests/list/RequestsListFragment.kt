/*
 * Hosts the requests screen: a toolbar and a tabbed pager over request-list fragments, plus create
 * and filter menu actions. onCreateView injects dependencies, reads the host activity's
 * fragmentArgs for the starting tab, builds the UI and may forward straight to a request detail
 * screen. onPrepareOptionsMenu recomputes menu visibility, the filter-count badge and a one-time
 * onboarding tooltip, and page changes and filter results trigger it through
 * invalidateOptionsMenu. Results from started activities refresh the matching tab through the
 * pager adapter. RequestsListIntentBuilder builds the intent that opens this screen with those
 * arguments.
 */
package com.valnotix.wiw.requests.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.showAlignBottom
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentRequestsListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.guidedsetup.EmployeeOnboardingPreferences
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.create.CreateUpdateTimeOffRequestActivity
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailActivity
import com.valnotix.wiw.requests.detail.openshift.OpenShiftRequestDetailActivity
import com.valnotix.wiw.requests.filtering.RequestFiltersActivity
import com.valnotix.wiw.requests.filtering.RequestFiltersRepository
import com.valnotix.wiw.requests.filtering.RequestType
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import javax.inject.Inject
import kotlinx.coroutines.launch

const val REQUEST_CODE_ADD = 1
const val REQUEST_CODE_FILTER = 2

class RequestsListFragment : Fragment() {

    /**
     * Set in onCreateView, so any access before that throws.
     */
    private lateinit var binding: FragmentRequestsListBinding

    /**
     * Kept from onCreateOptionsMenu so the page listener can toggle the create item. It stays null
     * until the menu is first created.
     */
    private var menu: Menu? = null
    /**
     * Created in onCreateView and reused across every detach and attach. setupFiltersBadge
     * recreates it if it is null.
     */
    private var filtersBadge: BadgeDrawable? = null
    private var pagerAdapter: RequestsListPagerAdapter? = null

    /**
     * Assigned only inside the block posted from onPrepareOptionsMenu, and
     * maybeShowEmployeeOnboarding reads it only after that assignment succeeds.
     */
    private lateinit var balloonAnchor: View

    /**
     * onDestroy removes the ConfigurationRetainer entry stored under this screen's view-model key.
     */
    @Inject
    lateinit var viewModel: RequestsListActivityVM

    @Inject
    lateinit var requestFiltersRepository: RequestFiltersRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var featureRouter: FeatureRouter

    /**
     * Casts the activity to HomeNavigationActivity and AppCompatActivity, so hosting this fragment
     * anywhere else throws a ClassCastException.
     */
    private fun setupUi() {
        val args = (requireActivity() as HomeNavigationActivity).fragmentArgs
        // A missing args bundle or key leaves the up arrow off.
        val isNested = args?.getBoolean("com.valnotix.wiw.homenavigation.SHOW_UP") ?: false

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.root)
        (requireActivity() as AppCompatActivity).supportActionBar?.run {
            setDisplayHomeAsUpEnabled(isNested)
            elevation = 0f
            title = if (viewModel.shiftRequestsTabVisible) {
                getString(R.string.title_activity_requests)
            } else {
                getString(R.string.time_off_requests)
            }
        }

        binding.toolbar.root.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        with (binding) {
            // Only the tab strip is hidden. The pager still receives every fragment in
            // viewModel.fragments.
            if (!viewModel.shiftRequestsTabVisible) {
                tabs.visibility = View.GONE
            }

            val viewPager = pager
            // The adapter looks titles up by page position, so titles needs at least as many
            // entries as fragments.
            val titles = viewModel.titles.map { getString(it) }
            pagerAdapter = RequestsListPagerAdapter(
                childFragmentManager, viewModel.fragments, titles
            )
            viewPager.adapter = pagerAdapter
            tabs.setupWithViewPager(viewPager)

            // NOTE: We want to set the current item only after the view pager is laid out.
            viewPager.doOnPreDraw {
                // For example, a null currentTab with initialTab 1 opens the shift tab.
                viewPager.currentItem = viewModel.currentTab ?: viewModel.initialTab
            }

            // With a limit of 2, every page of a pager with up to three tabs stays attached, so
            // the refresh calls reach fragments whose views exist.
            binding.pager.offscreenPageLimit = 2

            binding.pager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Detaches the old tab's badge here. The invalidateOptionsMenu call below
                    // leads to onPrepareOptionsMenu, which attaches a badge with the new tab's
                    // count.
                    BadgeUtils.detachBadgeDrawable(filtersBadge, binding.toolbar.root)
                    requireActivity().invalidateOptionsMenu()
                    menu?.findItem(R.id.menu_create_request)?.apply {
                        // Only the time-off and shift positions can show the create action. Every
                        // other position hides it.
                        isVisible = when (position) {
                            REQUESTS_TAB_TIME_OFF -> viewModel.createVisibleOnTimeOffRequests
                            REQUESTS_TAB_SHIFT -> viewModel.createVisibleOnShiftRequests
                            else -> false
                        }
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)

        binding = FragmentRequestsListBinding.inflate(inflater)

        // Created before the menu exists, so setupFiltersBadge normally finds it non-null.
        filtersBadge = BadgeDrawable.create(requireContext())

        // Injection must run before setupUi, which reads viewModel.
        Injector.getUserComponent()
            .plus(RequestsListModule(requireActivity() as ConfigurationRetainer))
            .inject(this)

        val args = (requireActivity() as HomeNavigationActivity).fragmentArgs
        // When args exist but lack the key, Bundle.getInt returns 0, so initialTab falls back to
        // the time-off tab rather than staying unchanged.
        val initialTab = args?.getInt(RequestsListIntentBuilder.KEY_INITIAL_TAB)
        if (initialTab != null) {
            viewModel.initialTab = initialTab
        }

        setupUi()
        // Runs after setupUi, so the list is already set up under any detail screen it launches.
        buildBackstackAndLaunchDetail()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as ConfigurationRetainer).removeItem("com.valnotix.wiw.requests.list.viewModel")
    }

    /**
     * Does nothing unless the forward flag is set. It then checks the shift, time-off and
     * open-shift ids in that order, and the first positive id wins. Bundle.getLong returns 0 for a
     * missing key, which fails the check. For example, shift id 0 and time-off id 42 open the
     * time-off detail with REQUEST_CODE_TIME_OFF_DETAIL.
     */
    private fun buildBackstackAndLaunchDetail() {
        val args = (requireActivity() as HomeNavigationActivity).fragmentArgs
        val requestDetailSpecified = args?.getBoolean(RequestsListIntentBuilder.KEY_FORWARD_TO_REQUEST_DETAIL) ?: false
        if (!requestDetailSpecified) {
            return
        }

        val mShiftRequestId = args?.getLong(RequestsListIntentBuilder.KEY_SHIFT_REQUEST_ID) ?: -1
        val mTimeOffRequestId = args?.getLong(RequestsListIntentBuilder.KEY_TIME_OFF_REQUEST_ID) ?: -1
        val mOpenShiftRequestId = args?.getLong(RequestsListIntentBuilder.KEY_OPEN_SHIFT_REQUEST_ID) ?: -1


        if (mShiftRequestId > 0) {
            val intent = ShiftRequestDetailActivity.IntentBuilder(context = requireContext(), requestId = mShiftRequestId).build()
            startActivityForResult(intent, REQUEST_CODE_SHIFT_DETAIL)
        } else if (mTimeOffRequestId > 0) {
            val intent = TimeOffRequestDetailActivity.IntentBuilder(context = requireContext(), requestId = mTimeOffRequestId).build()
            startActivityForResult(intent, REQUEST_CODE_TIME_OFF_DETAIL)
        } else if (mOpenShiftRequestId > 0) {
            val intent = OpenShiftRequestDetailActivity.IntentBuilder(context = requireContext(), requestId = mOpenShiftRequestId).build()
            startActivityForResult(intent, REQUEST_CODE_OPEN_SHIFT_DETAIL)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Stored before inflation. The page listener finds the create item through this reference.
        this.menu = menu
        inflater.inflate(R.menu.menu_requests_list, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Clears the badge from both items so the setupFiltersBadge call below starts from a
        // detached badge.
        BadgeUtils.detachBadgeDrawable(filtersBadge, binding.toolbar.root, R.id.menu_create_request)
        BadgeUtils.detachBadgeDrawable(filtersBadge, binding.toolbar.root, R.id.menu_filters)

        menu.findItem(R.id.menu_create_request)?.apply {
            isVisible = when (binding.pager.currentItem) {
                REQUESTS_TAB_TIME_OFF -> viewModel.createVisibleOnTimeOffRequests
                REQUESTS_TAB_SHIFT -> viewModel.createVisibleOnShiftRequests
                REQUESTS_TAB_OPEN -> false
                else -> false
            }
        }
        // This assumes menu_requests_list contains menu_filters. A missing item makes this
        // dereference throw.
        menu.findItem(R.id.menu_filters).isVisible = viewModel.filtersVisible

        // The badge work runs in a coroutine, so it can finish after this method returns.
        setupFiltersBadge()

        if (isEmployeeOnboarding()) {
            // Posting defers the lookup until after the current layout pass, when the menu item's
            // view is more likely to exist.
            binding.root.post {
                try {
                    // If the menu item has no view yet, assigning the null result to the non-null
                    // property throws, and the catch leaves balloonAnchor as it was and skips
                    // the tooltip.
                    balloonAnchor = requireActivity().findViewById<View>(R.id.menu_create_request)
                } catch (ignored: NullPointerException) {
                    return@post
                }

                // Rechecks the onboarding condition itself, since the posted block may run after
                // the tooltip has already been shown.
                maybeShowEmployeeOnboarding()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_filters -> {
                // getRequestTypeForActiveTab throws for an unrecognized fragment type. A null
                // adapter skips opening the filters screen.
                val origin = pagerAdapter?.getRequestTypeForActiveTab()

                origin?.let {
                    val intent = RequestFiltersActivity.IntentBuilder(it, requireContext()).build()
                    startActivityForResult(intent, REQUEST_CODE_FILTERS)
                }

                false
            }
            R.id.menu_create_request -> {
                // The create action always opens time-off request creation. A successful result
                // refreshes only the time-off tab.
                val intent = CreateUpdateTimeOffRequestActivity.IntentBuilder(requireContext()).build()
                startActivityForResult(intent, REQUEST_CODE_CREATE)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reads the saved filters in lifecycleScope. It attaches a badge with the active tab's filter
     * count to the filters item, or detaches it when there is no adapter or no filter for that
     * tab's request type.
     */
    private fun setupFiltersBadge() {
        lifecycleScope.launch {
            val filters = requestFiltersRepository.getRequestFilters()

            // The adapter is read again after the suspending call, so this checks its state at the
            // moment the filters arrive.
            val isVisible = pagerAdapter != null && filters.isNotEmpty(pagerAdapter!!.getRequestTypeForActiveTab())
            if (!isVisible) {
                BadgeUtils.detachBadgeDrawable(filtersBadge, binding.toolbar.root)
            } else {
                if (filtersBadge == null) {
                    filtersBadge = BadgeDrawable.create(requireContext())
                }

                filtersBadge?.number = filters.getCount(pagerAdapter!!.getRequestTypeForActiveTab())
                filtersBadge?.backgroundColor = ContextCompat.getColor(requireContext(), R.color.warning)

                BadgeUtils.attachBadgeDrawable(
                    filtersBadge!!,
                    binding.toolbar.root,
                    R.id.menu_filters
                )
            }
        }
    }

    /**
     * Only RESULT_OK results trigger refreshes. Every result still reaches super afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CREATE -> {
                    pagerAdapter?.refreshTimeOffRequests()
                }
                REQUEST_CODE_FILTERS -> {
                    // Clears the badge so the invalidated menu can reattach it with the updated
                    // filter count.
                    BadgeUtils.detachBadgeDrawable(filtersBadge, binding.toolbar.root, R.id.menu_create_request)
                    BadgeUtils.detachBadgeDrawable(filtersBadge, binding.toolbar.root, R.id.menu_filters)

                    requireActivity().invalidateOptionsMenu()

                    // The filters screen must return its origin extra. A null value makes this
                    // non-null cast throw.
                    val origin = data?.getSerializableExtra("com.valnotix.wiw.requests.filtering.arg.origin") as RequestType

                    when (origin) {
                        RequestType.TIMEOFF -> pagerAdapter?.refreshTimeOffRequests()
                        RequestType.SHIFT -> pagerAdapter?.refreshShiftRequests()
                        RequestType.OPENSHIFT -> pagerAdapter?.refreshOpenShiftRequests()
                    }
                }
                REQUEST_CODE_SHIFT_DETAIL -> {
                    pagerAdapter?.refreshShiftRequests()
                }
                REQUEST_CODE_TIME_OFF_DETAIL -> {
                    pagerAdapter?.refreshTimeOffRequests()
                }
                REQUEST_CODE_OPEN_SHIFT_DETAIL -> {
                    pagerAdapter?.refreshOpenShiftRequests()
                }
                else -> Unit
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the tooltip below the create-request item. It then sets learnTors so
     * isEmployeeOnboarding returns false afterwards, which limits the tooltip to a single showing.
     * setLifecycleOwner ties the balloon to this fragment's lifecycle.
     */
    private fun maybeShowEmployeeOnboarding() {
        if (!isEmployeeOnboarding()) {
            return
        }

        val tooltip = Balloon.Builder(requireContext())
            .setText(getString(R.string.employee_onboarding_create_tor))
            .setTextGravity(Gravity.CENTER)
            .setTextSize(16f)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.tooltip_background))
            .setTextColor(requireContext().getColor(android.R.color.white))
            .setWidthRatio(0.95f)
            .setPadding(16)
            .setIsVisibleOverlay(true)
            .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            .setOverlayShape(BalloonOverlayRoundRect(12f, 12f))
            .setOverlayColor(requireContext().getColor(R.color.black_overlay))
            .setHeight(BalloonSizeSpec.WRAP)
            .setCornerRadius(4f)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setArrowPosition(0.83f)
            .setLifecycleOwner(this)
            .build()

        // balloonAnchor must already be assigned, which holds here because the only caller runs
        // inside the posted block after a successful lookup.
        balloonAnchor.showAlignBottom(tooltip)

        setHasSeenEmployeeOnboarding()
        // Reports RESULT_OK to whatever started the host activity.
        requireActivity().setResult(Activity.RESULT_OK)
    }

    private fun setHasSeenEmployeeOnboarding() {
        val current = appPreferences.getEmployeeOnboardingStatus()
        // copy keeps every other onboarding flag as it was and changes only learnTors.
        appPreferences.setEmployeeOnboardingStatus(current.copy(learnTors = true))
    }

    private fun isEmployeeOnboarding(): Boolean {
        val args = (requireActivity() as HomeNavigationActivity).fragmentArgs
        // True only when args exist, the onboarding flag is set, and learnTors is still false.
        return (
            args != null &&
            args.getBoolean(RequestsListIntentBuilder.KEY_EMPLOYEE_ONBOARDING) &&
            !appPreferences.getEmployeeOnboardingStatus().learnTors
        )
    }

    /**
     * Decides the request type from the current page's fragment class, not its position. Any other
     * fragment type throws.
     */
    private fun RequestsListPagerAdapter.getRequestTypeForActiveTab(): RequestType {
        val tab = getItem(binding.pager.currentItem)

        return when (tab) {
            is ShiftRequestsListFragment -> RequestType.SHIFT
            is TimeOffRequestsListFragment -> RequestType.TIMEOFF
            is OpenShiftRequestsListFragment -> RequestType.OPENSHIFT
            else -> {
                throw RuntimeException("Must pass a valid request list fragment")
            }
        }
    }

    /**
     * Every builder call mutates the single intent created at construction, and calls can be
     * chained. build only adds screen and target when they are non-null, then returns that same
     * intent.
     */
    class RequestsListIntentBuilder(
        val context: Context,
        val screen: String? = null,
        val target: String? = null
    ) {

        companion object {
            const val KEY_INITIAL_TAB           = "com.valnotix.wiw.requests.list.key.initialTab"
            const val KEY_SHIFT_REQUEST_ID      = "com.valnotix.wiw.requests.list.key.shiftRequestId"
            const val KEY_TIME_OFF_REQUEST_ID   = "com.valnotix.wiw.requests.list.key.timeOffRequestId"
            const val KEY_OPEN_SHIFT_REQUEST_ID = "com.valnotix.wiw.requests.list.key.openShiftRequestId"
            const val KEY_FORWARD_TO_REQUEST_DETAIL = "com.valnotix.wiw.requests.list.key.forwardToRequestDetail"

            const val KEY_EMPLOYEE_ONBOARDING = "com.valnotix.wiw.requests.list.key.employeeOnboarding"

            const val KEY_SCREEN = "com.valnotix.wiw.requests.list.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.requests.list.key.target"
        }

        /**
         * Opens the home activity on its requests tab in a new task. The fragment later reads
         * these extras through fragmentArgs.
         */
        private val intent = HomeNavigationActivity.newIntent(context, TargetTab.REQUESTS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("com.valnotix.wiw.homenavigation.TARGET_TAB", TargetTab.REQUESTS)
        }

        fun showShiftRequests() = apply {
            intent.putExtra(KEY_INITIAL_TAB, REQUESTS_TAB_SHIFT)
        }

        /**
         * For example, showShiftRequest(42) sets initial tab 1, shift id 42 and the forward flag,
         * so buildBackstackAndLaunchDetail opens the shift detail for request 42.
         */
        fun showShiftRequest(requestId: Long) = showShiftRequests().apply {
            intent.putExtra(KEY_SHIFT_REQUEST_ID, requestId)
            intent.putExtra(KEY_FORWARD_TO_REQUEST_DETAIL, true)
        }

        fun showTimeOffRequests() = apply {
            intent.putExtra(KEY_INITIAL_TAB, REQUESTS_TAB_TIME_OFF)
        }

        fun showTimeOffRequest(requestId: Long) = showTimeOffRequests().apply {
            intent.putExtra(KEY_TIME_OFF_REQUEST_ID, requestId)
            intent.putExtra(KEY_FORWARD_TO_REQUEST_DETAIL, true)
        }

        fun showOpenShiftRequests() = apply {
            intent.putExtra(KEY_INITIAL_TAB, REQUESTS_TAB_OPEN)
        }

        fun showOpenShiftRequest(requestId: Long) = showOpenShiftRequests().apply {
            intent.putExtra(KEY_OPEN_SHIFT_REQUEST_ID, requestId)
            intent.putExtra(KEY_FORWARD_TO_REQUEST_DETAIL, true)
        }

        fun withEmployeeOnboarding() = apply {
            intent.putExtra(KEY_EMPLOYEE_ONBOARDING, true)
        }

        fun build(): Intent {
            if (screen != null) {
                intent.putExtra(KEY_SCREEN, screen)
            }

            if (target != null) {
                intent.putExtra(KEY_TARGET, target)
            }

            return intent
        }
    }

    /**
     * Serves the given fragments by position. The refresh methods assume fixed positions: 0 is
     * time-off, 1 is shift and 2 is open-shift. A list without a matching entry at the index makes
     * the index or the cast throw.
     */
    private class RequestsListPagerAdapter(
        fm: FragmentManager,
        private val tabs: List<Fragment>,
        private val titles: List<String>
    ) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return tabs[position]
        }

        override fun getCount(): Int {
            return tabs.size
        }

        /**
         * Titles are indexed by the same position as tabs.
         */
        override fun getPageTitle(position: Int): String {
            return titles[position]
        }

        fun refreshTimeOffRequests() {
            (tabs[0] as TimeOffRequestsListFragment).refreshRequests()
        }

        fun refreshShiftRequests() {
            (tabs[1] as ShiftRequestsListFragment).refreshRequests()
        }

        fun refreshOpenShiftRequests() {
            (tabs[2] as OpenShiftRequestsListFragment).refreshRequests()
        }

    }

    /**
     * The request codes tell the results apart in onActivityResult. The tab values match the TAB_*
     * constants.
     */
    companion object {
        private const val REQUEST_CODE_CREATE         = 1
        private const val REQUEST_CODE_FILTERS        = 2
        private const val REQUEST_CODE_TIME_OFF_DETAIL = 11
        private const val REQUEST_CODE_SHIFT_DETAIL    = 21
        private const val REQUEST_CODE_OPEN_SHIFT_DETAIL = 22
        private const val REQUESTS_TAB_TIME_OFF        = 0
        private const val REQUESTS_TAB_SHIFT           = 1
        private const val REQUESTS_TAB_OPEN            = 2
    }
}
