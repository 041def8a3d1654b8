/*
 * Shows a screen for choosing one person to assign a shift to, configured through intent extras
 * and driven by an injected presenter that pushes ViewState objects into render. onCreate inflates
 * the layout, injects the presenter, hands it the launch extras, then builds the list adapter
 * around that same presenter. render dispatches by state type: loading states show a spinner,
 * errors show a snackbar, data fills a bulleted eligibility explanation and the list, and a
 * conflict state opens a scheduling-rules dialog. The Save item is enabled only while the adapter
 * holds a selection, and pressing it returns the selected user in the result intent.
 */
package com.valnotix.wiw.shift.assign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.AssignUsersValues
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ActivityAssignShiftBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.tags.TagVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.joinWithOxfordComma
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.setIsPresent
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class AssignToActivity : BaseAppCompatActivity(), RenderableView {

    private lateinit var binding: ActivityAssignShiftBinding

    private lateinit var stickyRecyclerHeadersDecoration: StickyRecyclerHeadersDecoration

    /**
     * Created once by initAdapter; stays null until then, so the menu code falls back to a
     * disabled Save item.
     */
    private var adapter: AssignToAdapter? = null

    @Inject lateinit var presenter: AssignToPresenter

    /**
     * Each setter writes one extra under a fixed key and returns this, so calls can be chained in
     * any order before building the intent.
     */
    class IntentBuilder(context: Context) :
        com.valnotix.wiw.util.IntentBuilder<AssignToActivity>(
            context,
            AssignToActivity::class.java,
            "com.valnotix.wiw.shift.assign"
        ) {

        fun shift(shift: ShiftViewModel): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.shift.assign.shiftIds", shift.toStrippedViewModel())
            return this
        }

        fun shouldShowOpenShiftUser(show: Boolean = true): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.shift.assign.shouldDisplayOpenShift", show)
            return this
        }

        fun employeeIds(employeeIds: ArrayList<Long>): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.shift.assign.employIds", employeeIds)
            return this
        }

        fun filterByLocation(locationId: Long): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.shift.assign.locations", locationId)
            return this
        }

        fun filterByPosition(positionVM: PositionVM): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.shift.assign.positions", positionVM)
            return this
        }

        /**
         * Ids and names go into two parallel lists in the same order, e.g. tags (a, "Bar") and (b,
         * "Cook") give ids [a, b] and names [Bar, Cook].
         */
        fun filterByTags(tags: List<TagVM>): IntentBuilder {
            intent.putStringArrayListExtra("com.valnotix.wiw.shift.assign.tags.id", ArrayList(tags.map { it.id }))
            intent.putStringArrayListExtra("com.valnotix.wiw.shift.assign.tags.name", ArrayList(tags.map { it.name }))
            return this
        }

        /**
         * Stores the enum's string value; trackAssignUsersSelectEvent reads it back and maps it to
         * the enum again.
         */
        fun source(source: AssignUsersValues.AssignUsersSourceValues): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.shift.assign.source", source.value)
            return this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssignShiftBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before attachView, because presenter is lateinit and the next line uses it.
        Injector.getUserComponent().plus(AssignToModule(this)).inject(this)

        // Launch extras take precedence; the saved-state bundle is used only when the intent
        // carries no extras.
        presenter.attachView(this, intent.extras ?: savedInstanceState)

        setupUi()
        // The adapter is built with the presenter, so this has to follow injection.
        initAdapter()
        trackAssignUsersSelectEvent()
    }

    /**
     * A missing source, or a value fromValue rejects, yields null through runCatching, and then no
     * select event is tracked.
     */
    private fun trackAssignUsersSelectEvent() {
        intent.getStringExtra("com.valnotix.wiw.shift.assign.source")?.let { extra ->
            AssignUsersValues.AssignUsersSourceValues.runCatching { fromValue(extra) }.getOrNull()
        }?.let {
            presenter.trackAssignSelect(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_assignn_shift, menu)
        // The menu starts with Save disabled unless a selection already exists.
        menu.findItem(R.id.menu_save)?.isEnabled = isSubmitEnabled()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Re-evaluated each time the menu is invalidated, which renderList triggers once the
        // adapter has a selection.
        menu.findItem(R.id.menu_save)?.isEnabled = isSubmitEnabled()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                presenter.trackAssignUserCancel()
                finish()
                return true
            }

            R.id.menu_save -> {
                presenter.trackAssignUserDone()
                UIUtils.hideKeyboard(binding.root)

                // Yields a one-element list only when the adapter has a selection whose user is
                // non-null; the employee is wrapped with the flag true.
                val sharedEmployees = adapter?.takeIf { it.hasSelection() }?.selection()?.user?.let { ArrayList(listOf(EmployeeVM(it, true))) }
                // With no selected user, no result is set and the caller receives Android's
                // default cancelled result.
                if (sharedEmployees != null) {
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("com.valnotix.wiw.employees.picker.key.selectedEmployees", sharedEmployees)
                    setResult(Activity.RESULT_OK, intent)
                }

                finish()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setupUi() {
        setSupportActionBar(binding.toolbar.root)

        title = getString(R.string.assign_shift_to)

        binding.swipeRefresh.setOnRefreshListener {
            presenter.refreshData()
        }
    }

    private fun initAdapter() {
        // The identity check keeps a single adapter and a single header decoration, so headers are
        // never drawn twice.
        if (adapter === null) {
            adapter = AssignToAdapter(presenter)
            binding.usersList.layoutManager = LinearLayoutManager(this)
            stickyRecyclerHeadersDecoration = StickyRecyclerHeadersDecoration(adapter)
            binding.usersList.addItemDecoration(stickyRecyclerHeadersDecoration)
            binding.usersList.adapter = adapter
        }
    }

    private fun isSubmitEnabled(): Boolean {
        return adapter?.hasSelection() ?: false
    }

    /**
     * States of any other type are ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is AssignToUsersDataState -> renderData(state)
            is ModalState.ConcernsDialogModalState -> renderModalState(state)
            is ViewState.LoadingState -> renderLoading(state)
            is ViewState.ErrorState -> renderError(state)
        }
    }

    private fun renderLoading(stateLoading: ViewState.LoadingState) {
        when (stateLoading) {
            is ViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
            is ViewState.LoadingState.ActionLoadingState -> renderActionLoading()
        }
    }

    private fun renderInitialLoading() {
        binding.lottieLoading.setIsPresent(true)
    }

    private fun renderActionLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun renderError(state: ViewState.ErrorState) {
        // Clears loaders before the snackbar so a failed load doesn't leave a spinner over the
        // error.
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar("com.valnotix.wiw.onboarding.importContacts", state.error, binding.root)
    }

    /**
     * Both steps are no-ops when nothing is showing: the cast yields null if no dialog has that
     * tag.
     */
    private fun hideLoading() {
        (supportFragmentManager.findFragmentByTag(
            "com.valnotix.wiw.onboarding.importContacts.loadingDialog")
                as? LoaderDialogFragment)?.dismiss()

        binding.lottieLoading.setIsPresent(false)
    }

    /**
     * Opens the scheduling-rules dialog for the single conflict carried by the state.
     */
    private fun renderModalState(viewState: ModalState.ConcernsDialogModalState) {
        SchedulingRulesDialogFragment.FragmentBuilder(listOf(viewState.conflict))
            .build()
            .show(supportFragmentManager, "com.valnotix.wiw.schedulingRulesDialog.tag")
    }

    private fun renderData(state: AssignToUsersDataState) {
        hideLoading()
        renderExplanation(state)
        renderList(state)
    }

    /**
     * Builds one bullet per rule: an optional position line, an optional tags line, and always a
     * final no-conflicts line. For example, a position and two tags give three bullets.
     */
    private fun renderExplanation(state: AssignToUsersDataState) {
        val explanationList = arrayListOf<String>()
        state.position?.let { explanationList.add(getString(R.string.have_the_position, "\"${it.name}\"")) }
        if (!state.tags.isNullOrEmpty()) {
            when {
                // The singular and plural strings differ; with several tags the names are joined
                // into one phrase with joinWithOxfordComma.
                state.tags.size == 1 -> explanationList.add(getString(R.string.have_the_tags_singular, state.tags.first().second))
                else -> explanationList.add(getString(R.string.have_the_tags_multiple, state.tags.map { it.second }.joinWithOxfordComma()))
            }
        }
        explanationList.add(getString(R.string.no_conflicting_shifts))

        binding.eligibilityExplanationTextView.text = SpannableStringBuilder().apply {
            // Every entry but the last ends in a newline, so each BulletSpan covers exactly one
            // paragraph and no empty bullet trails the text.
            explanationList.forEachIndexed { idx, text ->
                append(if (idx != explanationList.size - 1) "$text\n" else text, BulletSpan(BULLET_GAP_WIDTH), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun renderList(state: AssignToUsersDataState) {
        // A list of zero or one items is treated as not yet loaded, so the refresh indicator keeps
        // spinning and the adapter is left as it was.
        if (state.toAdapterList(context = this).size <= 1) {
            binding.swipeRefresh.isRefreshing = true
        } else {
            binding.swipeRefresh.isRefreshing = false
            adapter?.setData(state.toAdapterList(context = this))
            // The menu is rebuilt only when a selection exists, which lets onPrepareOptionsMenu
            // enable Save.
            if ((adapter?.hasSelection()) == true) {
                invalidateOptionsMenu()
            }
        }
    }

    companion object {
        /**
         * Gap between each bullet and its text, 16 * 2 = 32, passed straight to BulletSpan.
         */
        internal const val BULLET_GAP_WIDTH = 16 * 2
    }
}
