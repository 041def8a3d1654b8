/*
 * Shows a list of users to pick as channel members and draws whatever ViewState the presenter
 * pushes into render. The order matters: onCreate injects the presenter and builds the adapter,
 * then onCreateView hands the arguments to the presenter and wires the list and swipe refresh.
 * Each data state rebuilds the toolbar menu, the filter badge and the select buttons from the
 * presenter's answers. While the search item is expanded, typed text flows through an Rx
 * subscription into the adapter's filter. Closing, by the navigation icon or after saving, first
 * drops the retained presenter entry from the activity and then goes back.
 */
package com.valnotix.wiw.workchat.newchannel.picker

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentWorkchatChannelParticipantPickerBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.OnBackPressedFacade
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class WorkchatChannelParticipantPickerFragment : Fragment(), RenderableView, OnBackPressedFacade {

   @Inject
   lateinit var presenter: WorkchatChannelParticipantPickerPresenter

   private lateinit var binding: FragmentWorkchatChannelParticipantPickerBinding
   private lateinit var adapter: WorkchatChannelParticipantPickerAdapter
   private lateinit var filtersBadge: BadgeDrawable

   private var searchDisposable: Disposable? = null

   private var searchView: SearchView? = null
   private var loadingDialog: LoaderDialogFragment? = null

   private var searchItem: MenuItem? = null
   private var filterItem: MenuItem? = null
   private var saveItem: MenuItem? = null

   /**
    * The adapter assigned here was built in onCreate, and the presenter must already be injected
    * for attachView to run.
    */
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      binding = FragmentWorkchatChannelParticipantPickerBinding.inflate(inflater)
      filtersBadge = BadgeDrawable.create(ContextThemeWrapper(requireContext(), R.style.Theme_MaterialComponents_Light))
      // The fragment's own onBackPressed only clears the retained presenter entry, so the
      // activity's back press is still needed to leave the screen.
      binding.toolbar.root.setNavigationOnClickListener {
         onBackPressed()
         requireActivity().onBackPressed()
      }
      binding.toolbar.root.setNavigationIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_vector))

      // The raw arguments bundle is passed unchanged, so the presenter reads the
      // selected-participants argument itself.
      presenter.attachView(this, arguments)
      binding.participantList.adapter = adapter
      binding.participantList.layoutManager = LinearLayoutManager(requireContext())
      binding.swipeRefreshLayout.setOnRefreshListener { presenter.onSwipeRefresh() }

      return binding.root
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Injection happens only when the host is HomeNavigationActivity, and setupAdapter below
      // reads presenter, so this block must come first.
      val activity = activity as? HomeNavigationActivity
      activity?.let {
         Injector.getUserComponent()
            .plus(WorkchatChannelParticipantPickerModule(it))
            .inject(this)
      }

      setupAdapter()
   }

   /**
    * Detach is tied to onDestroy, not onDestroyView, matching the attach made on every
    * onCreateView.
    */
   override fun onDestroy() {
      super.onDestroy()
      presenter.detachView()
   }

   private fun setupToolbar() {
      binding.toolbar.root.title = getString(R.string.add_members)
      // renderData calls setupToolbar on every data state, so the menu is inflated only once while
      // the listeners and item references are reassigned each time.
      if (!binding.toolbar.root.menu.hasVisibleItems()) {
         binding.toolbar.root.inflateMenu(R.menu.menu_new_workchat_channel_participants)
      }

      binding.toolbar.root.setOnMenuItemClickListener { menuItem ->
         when (menuItem.itemId) {
            R.id.menu_filters -> {
               findNavController().navigate(
                  WorkchatChannelParticipantPickerFragmentDirections
                     .actionWorkchatChannelParticipantPickerFragmentToWorkchatParticipantFiltersFragment()
               )
               true
            }
            // Saving pushes the selection to the presenter, then closes the screen the same
            // two-step way as the navigation icon.
            R.id.menu_create -> {
               presenter.sendSelectedParticipants()
               onBackPressed()
               requireActivity().onBackPressed()
               return@setOnMenuItemClickListener true
            }
            else -> false
         }
      }

      saveItem = binding.toolbar.root.menu.findItem(R.id.menu_create)
      filterItem = binding.toolbar.root.menu.findItem(R.id.menu_filters)
      searchItem = binding.toolbar.root.menu.findItem(R.id.menu_search)
      bindSearchView()
   }

   private fun bindSearchView() {
      // This cast assumes menu_search carries a SearchView action view.
      val searchView = searchItem?.actionView as SearchView
      this.searchView = searchView
      searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
         presenter.onSearchFocusChanged(hasFocus)
      }
      searchView.queryHint = "Search"
      searchView.isIconified = false

      searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
         override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            // A new subscription is made on every expand and disposed on collapse, so filtering
            // follows typing only while search is open, and errors are swallowed.
            searchDisposable = RxSearchView.queryTextChangeEvents(searchView)
               .observeOn(AndroidSchedulers.mainThread())
               .map { it.queryText().toString() }
               .subscribe({
                  adapter.filter?.filter(it)
               }, { error -> })
            return true
         }

         override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            searchDisposable?.dispose()
            return true
         }
      })
   }

   private fun setupAdapter() {
      adapter = WorkchatChannelParticipantPickerAdapter(presenter)
   }

   /**
    * Any other ViewState is ignored.
    */
   override fun render(state: ViewState) {
      if (state is ParticipantPickerDataState) {
         renderData(state)
      } else if (state is CloseSearchViewState) {
         renderCloseSearchView()
      } else if (state is ViewState.LoadingState) {
         renderLoading()
      } else if (state is HideLoadingState) {
         hideLoading()
      }
   }

   private fun renderData(state: ParticipantPickerDataState) {
      setupToolbar()
      hideLoading()

      // Save availability comes from the presenter, not from the state object.
      saveItem?.isEnabled = presenter.isSaveEnabled()

      // With numFilters 2, the filter icon gets a badge reading 2; at 0 the badge is detached.
      if (state.numFilters > 0) {
         filtersBadge.number = state.numFilters
         filtersBadge.backgroundColor = ContextCompat.getColor(requireContext(), R.color.request_deny)
         BadgeUtils.attachBadgeDrawable(filtersBadge, binding.toolbar.root, R.id.menu_filters)
      } else {
         BadgeUtils.detachBadgeDrawable(filtersBadge, binding.toolbar.root, R.id.menu_filters)
      }
      binding.toolbar.root.invalidate()

      adapter.setData(state.users)

      // Select-all is disabled once everyone is selected, and deselect-all is enabled only while
      // at least one member is selected.
      binding.selectAllButton.isEnabled = !presenter.areAllMembersSelected()
      binding.selectAllButton.setOnClickListener { presenter.onSelectAll() }

      binding.deselectAllButton.isEnabled = presenter.areAnyMembersSelected()
      binding.deselectAllButton.setOnClickListener { presenter.onDeselectAll() }
   }

   private fun renderCloseSearchView() {
      // Collapsing fires onMenuItemActionCollapse, which disposes the query subscription, so
      // clearing the text next does not reach the adapter filter.
      searchItem?.collapseActionView()
      searchView?.setQuery("", false)
   }

   private fun renderLoading() {
      // A single dialog instance is reused across loading states.
      if (loadingDialog == null) {
         loadingDialog = LoaderDialogFragment.newInstance(null, false)
      }

      // The transaction first removes this same dialog, so repeated loading states show it again
      // instead of adding a second copy.
      loadingDialog?.show(
         requireActivity().supportFragmentManager.beginTransaction().remove(loadingDialog!!),
         LOADING_DIALOG_TAG
      )
   }

   private fun hideLoading() {
      // Hiding loading also stops the pull-to-refresh spinner.
      binding.swipeRefreshLayout.isRefreshing = false
      loadingDialog?.dismiss()
   }

   /**
    * This method does no navigation itself; it only removes the presenter stored under
    * SAVED_PRESENTER_KEY when the host is a ConfigurationRetainer.
    */
   override fun onBackPressed() {
      (requireActivity() as? ConfigurationRetainer)?.removeItem(SAVED_PRESENTER_KEY)
   }

   companion object {
      private const val SAVED_PRESENTER_KEY = "com.valnotix.wiw.workchat.newchannel.picker.savedPresenter"
      private const val LOADING_DIALOG_TAG = "com.valnotix.wiw.workchat.newchannel.picker.loadingDialog"
   }
}
