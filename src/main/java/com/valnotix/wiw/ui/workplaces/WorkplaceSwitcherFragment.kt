/*
 * Lists the workplaces the signed-in user belongs to and lets them switch into one, leave one,
 * join or create one, or log out. queryWorkplaces loads data from workgroupRepository,
 * toWorkplacesList pairs each user with its account, and setUpRecyclerView builds the adapter on
 * the first load and appends to it on later loads. The adapter reports a selected row back through
 * AccountSelectListener.onAccountSelected, and leave requests arrive as LeaveWorkplaceEvent on
 * RxBus. Both flows share one loader dialog, found again by a fixed fragment tag. Injection in
 * onCreate must run before any injected field or the coroutine scope is used, and onDestroy
 * cancels that scope.
 */
package com.valnotix.wiw.ui.workplaces

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.collection.arrayMapOf
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.LogoutIntentService
import com.valnotix.wiw.R
import com.valnotix.wiw.RoomManager
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.workgroup.WorkgroupAccountViewModel
import com.valnotix.wiw.account.workgroup.WorkgroupRepository
import com.valnotix.wiw.account.workgroup.WorkgroupViewModel
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.DashboardValues
import com.valnotix.wiw.bus.RxBus
import com.valnotix.wiw.databinding.FragmentWorkplaceSwitcherBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.launch.HomeActivity
import com.valnotix.wiw.login.AuthenticationController
import com.valnotix.wiw.login.AuthenticationDataStorage
import com.valnotix.wiw.login.DataStorageResult
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.onboarding.CreateWorkplaceActivity
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.registration.FindInviteActivity
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.ui.workplaces.adapter.AccountRecyclerViewAdapter
import com.valnotix.wiw.ui.workplaces.adapter.AccountRecyclerViewAdapter.AccountSelectListener
import com.valnotix.wiw.ui.workplaces.adapter.AccountRecyclerViewAdapter.LeaveWorkplaceEvent
import com.valnotix.wiw.ui.workplaces.adapter.WorkplaceViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.trello.rxlifecycle.components.support.RxFragment
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.LeaveWorkplaceBody
import com.cynovio.core.model.LoginResponse
import com.cynovio.core.model.User
import com.cynovio.core.model.WorkgroupUser
import com.cynovio.core.rx.AppScheduler

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment passes itself to AccountRecyclerViewAdapter as the listener, so row taps come back
 * into onAccountSelected.
 */
@OpenForTesting
class WorkplaceSwitcherFragment : RxFragment(), AccountSelectListener {
    @Inject
    lateinit var authenticationController: AuthenticationController

    @Inject
    lateinit var authenticationDataStorage: AuthenticationDataStorage

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var fullAuthAPI: FullyAuthAPI

    @Inject
    lateinit var roomManager: RoomManager

    @Inject
    lateinit var application: CynoVioApplication

    @Inject
    lateinit var loginTokenRepository: LoginTokenRepository

    @Inject
    lateinit var user: User

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    lateinit var coroutineContextProvider: CoroutineContextProvider

    @Inject
    lateinit var workgroupRepository: WorkgroupRepository

    /**
     * Created in onCreate and cancelled in onDestroy, so the coroutines from queryWorkplaces and
     * onAccountSelected end with the fragment.
     */
    private lateinit var scope: CoroutineScope

    private lateinit var binding: FragmentWorkplaceSwitcherBinding

    /**
     * Stays null until the first successful query, and setUpRecyclerView checks this to choose
     * between building the list and appending to it.
     */
    private var accountAdapter: AccountRecyclerViewAdapter? = null
    /**
     * When true, the next onResume redraws the adapter and resets the flag.
     */
    private var dataChanged = false
    private var loginResponse: LoginResponse? = null
    private var registrationName: String? = null
    private var isRegistration = registrationName != null
    /**
     * Guards setupToolbar: onResume calls it on every resume, but the menu is inflated and its
     * listener set only on the first call.
     */
    private var toolbarSetup = false

    /**
     * Converts the adapter's pending account ids to strings, for example ids 12 and 40 become
     * ["12", "40"], and gives an empty array before the adapter exists.
     */
    val pendingPlaceIds: Array<String>
        get() {
            val placeIds: MutableList<String> = mutableListOf()
            accountAdapter?.allPendingAccounts?.forEach { placeIds.add(it.id.toString()) }
            return placeIds.toTypedArray()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before createScope, because coroutineContextProvider is an injected lateinit
        // field and reading it earlier throws UninitializedPropertyAccessException.
        Injector.userComponent.inject(this)
        scope = coroutineContextProvider.createScope()
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        // Cancelling before super stops an in-flight query or account switch, so it cannot touch
        // the binding after the fragment is gone.
        scope.cancel()
        super.onDestroy()
    }

    override fun onActivityCreated(savedState: Bundle?) {
        super.onActivityCreated(savedState)
        // Only LeaveWorkplaceEvent is acted on, and every other bus object is ignored.
        RxBus.listenFor(this) { `object` ->
            if (`object` is LeaveWorkplaceEvent) {
                val workplace = `object`.account
                // The !! throws NullPointerException if the event carries no account.
                confirmLeaveWorkplaceWithDialog(workplace!!)
            }
        }
    }

    private fun confirmLeaveWorkplaceWithDialog(workplace: WorkgroupAccountViewModel) {
        // Without a context, for example once detached, no dialog is shown and nothing is left.
        context?.let { thisContext ->
            AlertDialog.Builder(thisContext)
                .setMessage(getString(R.string.leave) + " " + workplace.company + "?")
                .setPositiveButton(R.string.leave) { confirmDialog, which ->
                    leaveWorkplace(
                        workplace
                    )
                }
                .setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    private fun leaveWorkplace(workplace: WorkgroupAccountViewModel) {
        // The leaving string and the company name are joined with no space added between them.
        showLoading(getString(R.string.leaving) + workplace.company + "...")
        val leaveWorkplaceBody = LeaveWorkplaceBody(workplace.id)
        // bindToLifecycle ties the request to the fragment's lifecycle, so its callbacks stop once
        // that lifecycle ends.
        fullAuthAPI.leaveWorkplace(leaveWorkplaceBody)
            .compose(bindToLifecycle())
            .compose(AppScheduler())
            .subscribe({ successFailureResponse ->
                if (successFailureResponse.isSuccess) {
                    // Reloads the list, and because the adapter already exists this goes through
                    // the append branch of setUpRecyclerView.
                    queryWorkplaces()
                } else {
                    UIUtils.showSnackbar(binding.rootWorkplaceSwitcher, R.string.unable_to_leave_workplace, 0)
                }
                // The loader is hidden on both success and reported failure, after the snackbar or
                // the reload has been started.
                hideLoading()
            }) { throwable ->
                hideLoading()
                // On a thrown error the loader is hidden first, then the shared handler shows a
                // snackbar on the root view.
                APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, throwable, binding.rootWorkplaceSwitcher)
            }
    }

    private fun showLoading(message: String) {
        // Reuses a dialog already registered under this tag if it is a LoaderDialogFragment and
        // just shows it again, so the new message only takes effect when a fresh dialog is
        // created.
        requireActivity().supportFragmentManager.findFragmentByTag("com.valnotix.wiw.workplaces.switcher.loadingDialog")?.let {
            it as? LoaderDialogFragment
        }?.let {
            requireActivity().supportFragmentManager.beginTransaction().show(it).commit()
        } ?: run {
            LoaderDialogFragment.newInstance(message, false)
                .show(requireActivity().supportFragmentManager, "com.valnotix.wiw.workplaces.switcher.loadingDialog")
        }
    }

    /**
     * Does nothing when no LoaderDialogFragment is registered under the tag, so a second call has
     * no effect.
     */
    private fun hideLoading() {
        (requireActivity().supportFragmentManager.findFragmentByTag("com.valnotix.wiw.workplaces.switcher.loadingDialog") as? LoaderDialogFragment)?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on every resume, while setupToolbar adds the menu only once.
        setupToolbar()

        if (dataChanged) {
            accountAdapter?.notifyDataSetChanged()
            dataChanged = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View? {
        binding = FragmentWorkplaceSwitcherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays disabled until setUpRecyclerView first builds the adapter, which enables it.
        binding.cardFindWorkplace.isEnabled = false

        registrationName = arguments?.getString("Registration.Name.Key")
        queryWorkplaces()

        // Pull-to-refresh reruns the same query, so a refresh appends to the existing adapter.
        binding.swiperefreshWorkplaceSwitcher.setOnRefreshListener { queryWorkplaces() }

        binding.cardFindWorkplace.setOnClickListener { onClickJoinWorkplace() }
        binding.cardCreateWorkplace.setOnClickListener { onClickCreateWorkplace() }
    }

    private fun queryWorkplaces() {
        // The spinner starts before the launch, and both the success and the failure branch stop
        // it.
        binding.swiperefreshWorkplaceSwitcher.isRefreshing = true
        scope.launch(coroutineContextProvider.main) {
            runCatching { workgroupRepository.getWorkgroup() }.onSuccess {
                binding.swiperefreshWorkplaceSwitcher.isRefreshing = false
                withContext(coroutineContextProvider.main) {
                    setUpRecyclerView(it.toWorkplacesList())
                }
            }.onFailure {
                binding.swiperefreshWorkplaceSwitcher.isRefreshing = false
                APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, it, binding.rootWorkplaceSwitcher)
            }
        }
    }

    private fun setupToolbar() {
        binding.registrationToolbar.toolbar.setTitle(R.string.switch_accounts_title)

        if (!toolbarSetup) {
            binding.registrationToolbar.toolbar.inflateMenu(R.menu.account_switcher)
            binding.registrationToolbar.toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_logout) {
                    confirmLogout()
                    true
                } else {
                    false
                }
            }
            toolbarSetup = true
        }
    }

    private fun confirmLogout() {
        context?.let { thisContext ->
            AlertDialog.Builder(thisContext, R.style.AlertDialogTheme_Larger)
                .setMessage(R.string.logout_confirm_message)
                .setPositiveButton(R.string.action_yes) { dialog, which ->
                    dialog.dismiss()
                    logoutUser()
                }
                .setNegativeButton(R.string.action_no) { dialog, which -> dialog.cancel() }
                .show()
        }
    }

    fun setUpRecyclerView(workplaces: List<WorkplaceViewModel>) {
        // Checks the unfiltered list, so entries whose account is null still count toward showing
        // the header.
        if (workplaces.isNotEmpty()) {
            binding.cardAccountSwitcherHeader.visibility = View.VISIBLE
        } else {
            binding.cardAccountSwitcherHeader.visibility = View.GONE
        }

        // First load: the layout, the adapter and the divider are set up once here.
        if (accountAdapter == null) {
            binding.cardFindWorkplace.isEnabled = true
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.recycler.layoutManager = layoutManager
            binding.recycler.setHasFixedSize(true)

            // Keeps only entries matched to an account, for example three users of which two match
            // give two rows.
            val realAccounts: MutableList<WorkplaceViewModel> = mutableListOf()
            for (workplace in workplaces) {
                if (workplace.account != null) {
                    realAccounts.add(workplace)
                }
            }
            accountAdapter = AccountRecyclerViewAdapter(realAccounts, context, this)
            // Sorted once when created; the later-load branch passes the full list to
            // addWorkplaces, unfiltered and without calling sort here.
            accountAdapter!!.sort()
            binding.recycler.adapter = accountAdapter

            val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
            // If the drawable lookup returns null, the decoration keeps its default divider.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.iron_divider, null)
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable)
            }

            binding.recycler.addItemDecoration(dividerItemDecoration)
        } else {
            accountAdapter?.addWorkplaces(workplaces)
            accountAdapter?.notifyDataSetChanged()
        }
    }

    private fun onClickJoinWorkplace() {
        val intent = FindInviteActivity.IntentBuilder(requireContext()).build()
        startActivity(intent)
    }

    private fun onClickCreateWorkplace() {
        val intent = CreateWorkplaceActivity.IntentBuilder(requireContext()).isFromWorkplaceSwitcher().build()
        startActivity(intent)
    }

    override fun onAccountSelected(user: WorkgroupUser, account: WorkgroupAccountViewModel) {
        // Inactive users are ignored with no loader and no message.
        if (!user.isActive) {
            return
        }

        val dotLoadingMessage = getString(R.string.accessing_workplace, account.company)
        showLoading(dotLoadingMessage)
        // Runs in the scope's own context, since no dispatcher is passed here.
        scope.launch {
            // Non-auth tables are cleared before the new account is stored, so the previous
            // workplace's local data is gone even if storeData then fails or the user is not
            // activated.
            roomManager.dropAllNonAuthTables()

            when (val storeDataResult: DataStorageResult = authenticationDataStorage.storeData(account, user)) {
                is DataStorageResult.Failed -> {
                    hideLoading()
                    APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, storeDataResult.error, binding.rootWorkplaceSwitcher)
                }
                is DataStorageResult.Success -> {
                    // A stored but unactivated user stays on this screen and sees a snackbar.
                    if (!storeDataResult.user.isActivated()) {
                        hideLoading()
                        UIUtils.showSnackbar(view, R.string.sorry_your_manager_not_approved_you, 0)
                    } else {
                        // Components are rebuilt after storeData and before reporting and device
                        // registration start, so those steps use the new account's components.
                        Injector.refreshComponents(application)

                        authenticationController.initializeReportingAndDeviceRegistration(
                            storeDataResult.user, storeDataResult.account, featureRouter.isFCMRegDebuggingOn()
                        )

                        analyticsDispatcher.trackDashboardShown(DashboardValues.DashboardTabSourceValues.WorkplaceSwitcher)

                        // The intent carries "recreate activity" = true, and the current activity
                        // is finished so Back does not return to the switcher.
                        val intent = DashboardFragment.newIntent(requireContext()).apply {
                            putExtra("recreate activity", true)
                        }
                        startActivity(intent)
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    private fun updateUi(name: String) {
        if (accountAdapter != null || accountAdapter != null && accountAdapter!!.itemCount > 0) {
            binding.registrationToolbar.toolbar.setTitle(R.string.sign_up_complete)
            accountAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns the adapter's pending account ids as longs, or an empty array when there is no
     * adapter.
     */
    val pendingAccountIds: LongArray
        get() = accountAdapter?.allPendingAccounts?.mapIndexed{ index, account ->
            account.id
        }?.toLongArray() ?: longArrayOf()

    /**
     * Indexes accounts by their id as a string, then looks each user's accountId up in that map.
     * For example, accounts 7 and 9 with users in 7 and 5 give two entries, and the second has a
     * null account. Null accounts or users lists yield an empty map or an empty list.
     */
    private fun WorkgroupViewModel.toWorkplacesList(): List<WorkplaceViewModel> {
        val accountMap = arrayMapOf<String, WorkgroupAccountViewModel>().apply {
            accounts?.forEach { put(it.id.toString(), it) }
        }

        // Produces one entry per user, in the users' order.
        return mutableListOf<WorkplaceViewModel>().apply {
            users?.forEach { user ->
                add(WorkplaceViewModel(accountMap[user.accountId], user))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * On Logout
     */
    private fun logoutUser() {
        // Local user information is removed first, then LogoutIntentService is queued and
        // HomeActivity started. Each context-based step is skipped if the fragment is detached.
        appPreferences.removeUserInformation()
        context?.let {
            LogoutIntentService.enqueueWork(it)
        }
        context?.let {
            it.startActivity(Intent(activity, HomeActivity::class.java))
        }
    }

    companion object {
        /**
         * Tag passed to APIErrorHelper for every error this fragment reports.
         */
        val LOGTAG = WorkplaceSwitcherFragment::class.java.simpleName
    }
}
