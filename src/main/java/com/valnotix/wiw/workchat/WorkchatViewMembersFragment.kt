/*
 * Screen that lists the members of a work chat channel. onCreateView injects the presenter and
 * attaches it with the fragment arguments. After that, the presenter drives render with data,
 * error or loading states. A loading state shows a dialog, and a data or error state dismisses it.
 * Leaving through the toolbar or the back button first removes the saved presenter entry from the
 * host activity, then passes the back press on.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentWorkchatViewMembersBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.OnBackPressedFacade
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class WorkchatViewMembersFragment : Fragment(), RenderableView, OnBackPressedFacade {

    @Inject
    lateinit var presenter: WorkchatViewMembersPresenter
    private lateinit var binding: FragmentWorkchatViewMembersBinding
    private var loadingDialog: LoaderDialogFragment? = null
    private var adapter: WorkchatViewMembersAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWorkchatViewMembersBinding.inflate(inflater)
        ((activity as? HomeNavigationActivity))?.let { homeActivity ->
            Injector.getUserComponent().plus(WorkchatViewMembersModule(homeActivity)).inject(this)
        }
        // This must follow injection. The arguments go to the presenter along with the view.
        presenter.attachView(this, arguments)
        setupToolbar()
        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.root.setTitle(getString(R.string.members))
        binding.toolbar.root.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupAdapter() {
        adapter = WorkchatViewMembersAdapter()
        binding.memberRecycler.adapter = adapter
        binding.memberRecycler.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Any ViewState subtype not matched here is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is ViewMembersDataState -> renderData(state)
            is ViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading()
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        state.error.apply {
            APIErrorHelper.defaultHandlingWithSnackbar("com.valnotix.wiw.workchat.channels.createUpdate", this, binding.root)
        }
    }

    private fun renderLoading() {
        // The dialog is created on the first loading state and reused for later ones.
        if (loadingDialog == null) {
            loadingDialog = LoaderDialogFragment.newInstance(null, false)
        }

        loadingDialog?.show(requireActivity().supportFragmentManager, "com.valnotix.wiw.workchat.viewmembers.loadingDialog")
    }

    private fun hideLoading() {
        // Safe to call before any loading state, because the dialog is still null then and nothing
        // happens.
        loadingDialog?.dismiss()
    }

    private fun renderData(state: ViewMembersDataState) {
        hideLoading()
        // Each data state builds a new adapter and layout manager, replacing the ones from the
        // previous render.
        setupAdapter()
        adapter?.setData(state.members)
    }

    override fun onBackPressed() {
        (requireActivity() as ConfigurationRetainer).removeItem("com.valnotix.wiw.workchat.viewmembers.savedPresenter")
        requireActivity().onBackPressed()
    }
}
