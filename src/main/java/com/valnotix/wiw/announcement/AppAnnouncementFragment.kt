/*
 * Shows one announcement (title, message and optional update, website and close buttons) from a
 * parcelable view model stored in the arguments, either as a screen of its own or inside a dialog.
 * The fragment reads flags from its arguments to choose its styling and how closing works, and
 * closing marks the announcement as seen through the repository. The dialog wrapper builds a
 * fragment instance, calls its onCreateView directly to borrow the inflated view, then replaces
 * the button listeners so that each button dismisses the dialog. It marks the announcement as seen
 * when the dialog is dismissed. Both builders write the view model and flags under the keys that
 * setupUi and the wrapper read back.
 */
package com.valnotix.wiw.announcement

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.model.AnnouncementRepository
import com.valnotix.wiw.announcement.model.AppAnnouncementVM
import com.valnotix.wiw.databinding.FragmentAppAnnouncementBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.ui.isPresent

import javax.inject.Inject

class AppAnnouncementFragment : Fragment() {
    /**
     * Public and lateinit so the dialog wrapper can reach the buttons after calling onCreateView;
     * it is only usable once onCreateView has run.
     */
    lateinit var binding: FragmentAppAnnouncementBinding
    private lateinit var vm: AppAnnouncementVM

    /**
     * Filled by Injector.userComponent in onCreateView, so it must not be touched before the view
     * is created.
     */
    @Inject
    lateinit var announcementRepository: AnnouncementRepository
    /**
     * The wrapper's website button opens this intent, while this fragment's own website button
     * builds an equal intent inline.
     */
    protected val websiteIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://login.app.example")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppAnnouncementBinding.inflate(inflater, container, false)
        // Injection runs before setupUi, so the close listener set there finds the repository
        // ready when it is clicked.
        Injector.userComponent.inject(this)
        setupUi()
        return binding.root
    }

    private fun setupUi() {
        // The builder's key is tried first, and the Safe Args fallback covers launches through the
        // navigation graph; if neither holds a view model, the fallback fails.
        vm = BundleCompat.getParcelable(
            requireArguments(),
            "com.valnotix.wiw.announcement.fragment.arg.vm",
            AppAnnouncementVM::class.java
        ) ?: AppAnnouncementFragmentArgs.fromBundle(requireArguments()).announcementVm

        // Missing flags default to false, which gives a plain screen with no dialog styling and no
        // toolbar.
        val isNested = arguments?.getBoolean("isNested") ?: false
        val isDialog = arguments?.getBoolean("com.valnotix.wiw.announcement.fragment.arg.asDialog") ?: false
        // Dialog mode lifts the card and rounds its corners to match the dialog window.
        if (isDialog) {
            binding.root.also {
                binding.announcementCardContainer.cardElevation = 4f
                binding.announcementCardContainer.radius =
                    it.resources.getDimension(R.dimen.app_announcement_dialog_corner_radius)
            }
        }

        if (isNested) {
            binding.falseToolbar.root.isPresent = true
            // runCatching makes a missing or unreadable title argument fall back to the app name
            // instead of failing the screen.
            val title =
                runCatching { AppAnnouncementFragmentArgs.fromBundle(requireArguments()).title }.getOrNull()
                    ?: getString(R.string.app_name)
            binding.falseToolbar.root.also {
                it.title = title
                // With the navigation icon removed, the close button is the only way to leave.
                it.navigationIcon = null
            }
        } else {
            binding.falseToolbar.root.isPresent = false
        }
        binding.announcementTitle.text = vm.title
        binding.announcementMessage.text = vm.message
        // Visibility comes from the view model, but the click listener is attached whether or not
        // the button is shown.
        binding.updateButton.also {
            it.isPresent = vm.showUpdateNow
        }.setOnClickListener {
            openPlayStoreForUpdate()
        }
        binding.useWebsiteButton.also {
            it.isPresent = vm.showUseWebsite
        }.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://login.app.example")
            }
            requireActivity().startActivity(intent)
        }
        initializeCloseButton(isNested, isDialog)
    }

    /**
     * On close, the announcement is marked as seen before leaving. Nested mode pops the parent
     * back stack, returning to the previous fragment; otherwise the whole host activity finishes.
     */
    private fun initializeCloseButton(isNestedMode: Boolean, isDialogMode: Boolean) {
        binding.closeContainer.isPresent = vm.showClose
        binding.divider.isPresent = isDialogMode
        binding.closeButton.setOnClickListener {
            announcementRepository.markAnnouncementAsSeen(vm.id)
            if (isNestedMode) {
                parentFragmentManager.popBackStack()
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * The market: link opens the store app. If no activity handles it, ActivityNotFoundException
     * triggers the https store page for the same package.
     */
    private fun openPlayStoreForUpdate() {
        try {
            val packageName = requireContext().packageName
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            requireActivity().startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
            )
            requireActivity().startActivity(intent)
        }
    }

    /**
     * The view model is stored under the key that setupUi reads first, so fragments built here
     * never need the Safe Args fallback.
     */
    class FragmentBuilder(announcementVM: AppAnnouncementVM) :
        com.valnotix.wiw.util.FragmentBuilder<AppAnnouncementFragment>(
            AppAnnouncementFragment::class,
            "com.valnotix.wiw.announcement.fragment"
        ) {
        init {
            put("com.valnotix.wiw.announcement.fragment.arg.vm", announcementVM)
        }

        /**
         * Sets the flag that setupUi reads to switch on card elevation and a corner radius.
         */
        fun asDialog() = apply {
            put("com.valnotix.wiw.announcement.fragment.arg.asDialog", true)
        }

        /**
         * Sets the flag that shows the toolbar and makes close pop the back stack.
         */
        fun asNested() = apply {
            put("isNested", true)
        }
    }

    class AppAnnouncementAlertDialogWrapper : DialogFragment() {
        @Inject
        lateinit var announcementRepository: AnnouncementRepository

        private lateinit var vm: AppAnnouncementVM
        private lateinit var announcementFragment: AppAnnouncementFragment

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Touching outside cancels the dialog, which still reaches onDismiss and marks the
            // announcement as seen.
            return Dialog(requireContext(), R.style.AlertDialogTheme).apply {
                this.setCanceledOnTouchOutside(true)
                this.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
        }

        @SuppressLint("UseGetLayoutInflater")
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            Injector.userComponent.inject(this)
            // Unlike the fragment, this has no Safe Args fallback, so a wrapper without the view
            // model argument throws here.
            vm = BundleCompat.getParcelable(
                requireArguments(),
                "com.valnotix.wiw.announcement.fragment.arg.vm",
                AppAnnouncementVM::class.java
            ) ?: throw RuntimeException("VM not found")
            // Reuses the announcement fragment's view and rewires its buttons to close the dialog
            announcementFragment = AppAnnouncementFragment.FragmentBuilder(vm)
                .asDialog()
                .build()
            // The fragment is never attached; this call only inflates, injects and runs setupUi.
            // The listeners below overwrite the ones setupUi attached, so close no longer marks
            // the announcement as seen or finishes the activity.
            val rootView = announcementFragment.onCreateView(inflater, container, savedInstanceState)
            announcementFragment.binding.closeButton.setOnClickListener {
                dismiss()
            }
            announcementFragment.binding.useWebsiteButton.setOnClickListener {
                requireActivity().startActivity(announcementFragment.websiteIntent)
                dismiss()
            }
            announcementFragment.binding.updateButton.setOnClickListener {
                openPlayStore()
                dismiss()
            }
            return rootView
        }

        /**
         * Every button dismisses, so this one place marks the announcement as seen whichever way
         * the dialog closes.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            announcementRepository.markAnnouncementAsSeen(vm.id)
        }


        private fun openPlayStore() {
            try {
                val packageName = requireContext().packageName
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
                requireActivity().startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
                )
                requireActivity().startActivity(intent)
            }
        }

        override fun onStart() {
            super.onStart()
            // The dialog takes 90% of the screen width, for example 1080 px gives 972 px, and its
            // height wraps the content.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun getTheme() = R.style.TransparentDialogTheme

        class FragmentBuilder(announcementVM: AppAnnouncementVM) :
            com.valnotix.wiw.util.FragmentBuilder<AppAnnouncementAlertDialogWrapper>(
                AppAnnouncementAlertDialogWrapper::class,
                "com.valnotix.wiw.announcement.fragment"
            ) {
            init {
                put("com.valnotix.wiw.announcement.fragment.arg.vm", announcementVM)
            }
        }
    }
}
