/*
 * Runs the screen for creating a chat channel or managing an existing one. It inflates the layout,
 * attaches itself and its arguments to an injected presenter, and forwards user input to that
 * presenter: name edits, the add-participant tap, the save menu item and back presses. The
 * presenter answers through render, which sends each ViewState to the data, loading, error, close
 * or channel-created handler. onCreate must inject the presenter and build the adapter before
 * onCreateView uses them. Every exit path removes the retained presenter entry from the activity
 * when the activity is a ConfigurationRetainer.
 */
package com.valnotix.wiw.workchat.newchannel

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentWorkchatChannelCreateUpdateBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.OnBackPressedFacade
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements RenderableView so the presenter can push states, and OnBackPressedFacade so back
 * handling can be routed through onBackPressed.
 */
class WorkchatChannelCreateUpdateFragment:
    Fragment(), RenderableView, OnBackPressedFacade {
    //Data
    @Inject
    lateinit var presenter: WorkchatChannelCreateUpdatePresenter

    // Views
    private lateinit var binding: FragmentWorkchatChannelCreateUpdateBinding
    /**
     * The toolbar's save item, enabled only while at least one participant is selected; it is
     * refreshed on every data render.
     */
    private var saveItem: MenuItem? = null
    /**
     * Created on the first loading state and reused for later ones.
     */
    private var loadingDialog: LoaderDialogFragment? = null

    // List
    private var adapter: WorkchatChannelCreateUpdateMemberAdapter? = null

    /**
     * Depends on onCreate having already injected the presenter and created the adapter; the
     * presenter receives the raw arguments Bundle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkchatChannelCreateUpdateBinding.inflate(inflater)
        presenter.attachView(this, arguments)
        binding.memberList.adapter = adapter
        binding.memberList.layoutManager = LinearLayoutManager(requireContext())
        setupToolbar()
        setupListeners()
        return binding.root
    }

    /**
     * Injection only runs when the host is a HomeNavigationActivity, and setupAdapter reads
     * presenter, so the screen requires that host.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? HomeNavigationActivity)?.let {
            Injector.userComponent.plus(WorkchatChannelCreateUpdateModule(it)).inject(this)
        }
        setupAdapter()
    }

    /**
     * Disposables are cleared with the fragment, not its view, so presenter work survives view
     * recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.clearDisposables()
    }

    private fun setupListeners() {
        // Bound to viewLifecycleOwner so the callback is removed with the view; while enabled it
        // takes every back press away from default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@WorkchatChannelCreateUpdateFragment.onBackPressed()
                }
            }
        )
        binding.addParticipant.setOnClickListener {
            // The picker is opened with the current participants so it starts from the existing
            // selection.
            findNavController().navigate(
                WorkchatChannelCreateUpdateFragmentDirections
                    .actionCreateUpdateChannelFragmentToWorkchatChannelParticipantPickerFragment(
                        presenter.getParticipants().toTypedArray()
                    )
            )
        }
        binding.channelName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Fires on every change, including the setText calls made in renderData, so the
            // presenter also sees programmatic updates.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { presenter.onChannelNameChanged(s.toString()) }
        })
    }

    private fun setupToolbar() {
        // setupToolbar runs again on each data render, and this guard stops the menu from being
        // inflated twice.
        if (!binding.toolbar.root.menu.hasVisibleItems())
            binding.toolbar.root.inflateMenu(R.menu.menu_new_workchat_channel)

        // A non-null sid means an existing channel, so sid "abc" gives the manage title and a null
        // sid gives the new-channel title.
        val args = WorkchatChannelCreateUpdateFragmentArgs.fromBundle(arguments ?: Bundle())
        binding.toolbar.root.title =
            if (args.sid != null) getString(R.string.manage_channel) else getString(R.string.new_channel)
        binding.toolbar.root.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.toolbar.root.navigationIcon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_close_vector
        )

        // Returning true marks the create item's click as handled; other items fall through to
        // default handling.
        binding.toolbar.root.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_create -> {
                    presenter.onCreateOrUpdateChannel()
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }
        // Takes the first menu item as the save action.
        saveItem = binding.toolbar.root.menu.getItem(0)
        saveItem?.let {
            it.isEnabled = presenter.getParticipants().isNotEmpty()
        }

    }

    /**
     * States not listed in the when below are ignored, apart from the log line.
     */
    override fun render(state: ViewState) {
        Timber.v("WorkchatLifecycle: WorkchatChannelCreateUpdateFragment.render($state)")
        when (state) {
            is WorkchatChannelCreateUpdateDataState -> renderData(state)
            is ViewState.LoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
            is CloseScreenState -> closeWithoutPrompt()
            is ChannelCreatedState -> renderChannelCreated(state)
        }
    }

    /**
     * Drops the retained presenter so a later visit starts fresh, then pops this screen without
     * asking about unsaved changes.
     */
    private fun closeWithoutPrompt() {
        (requireActivity() as? ConfigurationRetainer)
            ?.removeItem("com.valnotix.wiw.workchat.channels.createUpdate.saved_presenter")
        findNavController().popBackStack()
    }

    private fun renderData(state: WorkchatChannelCreateUpdateDataState) {
        hideLoading()
        setupToolbar()
        // The dialog appears on every render that carries ChangesMadeModalState; both buttons call
        // clearModal so the next render does not show it again.
        when(state.modalState) {
            null -> {}
            ModalState.ChangesMadeModalState -> renderChangesMadeModal()
        }
        // A typed name wins over the channel's friendlyName; if both are null, the field keeps its
        // current text.
        if (state.channelName != null) {
            binding.channelName.setText(state.channelName)
        } else if (state.channel?.friendlyName != null) {
            binding.channelName.setText(state.channel.friendlyName)
        }
        saveItem?.let {
            it.isEnabled = state.participants.isNotEmpty()
        }
        // The empty-state view shows exactly when the participant list is empty.
        binding.emptyState.setIsPresent(
            state.participants.isEmpty()
        )
        adapter?.setData(state.participants)
    }

    private fun setupAdapter() {
        adapter = WorkchatChannelCreateUpdateMemberAdapter(presenter)
    }

    private fun renderChangesMadeModal() {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setMessage(getString(R.string.timesheet_edit_you_have_unsaved_changes_confirm))
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> presenter.clearModal() }
            .setPositiveButton(getString(R.string.discard)) { dialog, _ ->
                presenter.clearModal()
                // Closes directly instead of going through onBackPressed, so onClose is not called
                // a second time.
                closeWithoutPrompt()
            }
            .show()
    }

    private fun renderChannelCreated(state: ChannelCreatedState) {
        hideLoading()
        (activity as? ConfigurationRetainer)
            ?.removeItem("com.valnotix.wiw.workchat.channels.createUpdate.saved_presenter")
        Timber.d("WC: Channel created, going back.")
        // After an update the screen simply pops back; after a create it navigates to the new
        // channel's detail using the returned sid.
        if (presenter.isUpdating()) {
            closeWithoutPrompt()
        } else {
            findNavController().navigate(
                WorkchatChannelCreateUpdateFragmentDirections
                    .actionWorkchatChannelCreateUpdateToChannelDetailFragment(state.sid )
            )
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(
            "com.valnotix.wiw.workchat.channels.createUpdate",
            state.error,
            binding.root
        )
    }

    /**
     * show is called for every loading state, on the same dialog instance once it exists.
     */
    private fun renderLoading() {
        if (loadingDialog == null)
            loadingDialog =
                LoaderDialogFragment.newInstance(null, false)
        loadingDialog?.show(
            requireActivity().supportFragmentManager,
            "com.valnotix.wiw.workchat.newchannel.picker.filter.loadingDialog"
        )
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Does not pop the back stack itself; the screen leaves only when the presenter renders
     * CloseScreenState or the discard button is pressed.
     */
    override fun onBackPressed() {
        presenter.clearFilters()
        presenter.onClose()
        (requireActivity() as? ConfigurationRetainer)
            ?.removeItem("com.valnotix.wiw.workchat.channels.createUpdate.saved_presenter")
    }
}
