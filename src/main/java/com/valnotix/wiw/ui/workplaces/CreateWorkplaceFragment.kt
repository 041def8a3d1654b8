/*
 * Hosts the create-workplace form: a company name field plus employee-count and week-start pickers
 * shown as bottom sheets, with the presenter holding the picked positions. The host activity
 * supplies a ConfigurationRetainer, through which the presenter is injected in onCreate.
 * attachView then hands the presenter this view and the fragment arguments before any view exists.
 * Submitting sends the name to the presenter, which answers by calling render with loading,
 * hide-loading, form-error, error or success states. Rendering drives a single tagged loader
 * dialog, inline field errors, an error snackbar, or finishing the activity after it launches the
 * result intent.
 */
package com.valnotix.wiw.ui.workplaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.CreateWorkplaceValue
import com.valnotix.wiw.databinding.FragmentCreateWorkplaceBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.fre.registration.StartDayOfWeekBottomSheet
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceKeys.ARG_IS_FROM_EXISTING_USER
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceKeys.ARG_PHONE_NUMBER
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceKeys.PREFIX
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceKeys.TAG_LOADING_DIALOG
import com.valnotix.wiw.util.SupportLibraryUtils
import com.valnotix.wiw.util.trackInteraction
import com.valnotix.wiw.workchat.newchannel.picker.HideLoadingState
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CreateWorkplaceFragment : Fragment(), RenderableView {
    /**
     * Set only by injection in onCreate; the pickers read it again to reopen at the last chosen
     * position.
     */
    @Inject
    lateinit var presenter: CreateWorkplacePresenter

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    private var rootView: View? = null
    /**
     * Live only between onStart and onStop, so the text listener never outlives the started
     * fragment.
     */
    private var companyTextDisposable: Disposable? = null
    /**
     * Assigned in onCreateView, so the listeners below and every render method assume the view has
     * been created.
     */
    private lateinit var binding: FragmentCreateWorkplaceBinding


    /**
     * Passed to the employee-count sheet: the presenter records the chosen index while the field
     * shows its label, and analytics gets the label text.
     */
    private val onNumEmployeesSelectedListener = { position: Int, textValue: String ->
        analyticsDispatcher.trackCreateWorkplaceNumberOfEmployees(textValue)
        presenter.setSelectedNumEmployeesPosition(position)
        binding.edittextNumEmployees.setText(textValue)
    }

    /**
     * Same pattern for the week-start sheet, except analytics records only that the field was
     * used, not which day was chosen.
     */
    private val onStartOfWeekSelectedListener = { position: Int, textValue: String ->
        analyticsDispatcher.trackCreateWorkplaceWeekStartInteraction()
        presenter.setSelectedStartDayPosition(position)
        binding.edittextStartDay.setText(textValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host activity must implement ConfigurationRetainer; otherwise injection is skipped
        // and reading the lateinit presenter below throws.
        val configurationRetainer =
            if (requireActivity() is ConfigurationRetainer) requireActivity() as ConfigurationRetainer else null
        configurationRetainer?.let {
            Injector.userComponent.plus(CreateWorkplaceModule(it))
                .inject(this)
        }
        // Runs on every fragment creation, including recreation, with the arguments built by
        // FragmentBuilder.
        presenter.attachView(this, arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCreateWorkplaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // disable the error when component company name TextInputLayout onTextChanged
        companyTextDisposable = RxTextView.textChanges(binding.edittextCompany)
            .subscribe {
                // The trim drops every character up to and including space, so text of only blanks
                // or control characters keeps the error, while any visible character, e.g. " a",
                // clears it; only renderFormErrors ever turns the error back on.
                if (binding.edittextCompany.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    if (binding.inputLayoutCompanyName.isErrorEnabled) {
                        SupportLibraryUtils.disableError(binding.inputLayoutCompanyName)
                    }
                }
            }
    }

    override fun onStop() {
        // Pairs with the subscription made in onStart, so each start leaves exactly one live
        // subscription.
        companyTextDisposable?.dispose()
        companyTextDisposable = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarCreateWorkplace.root.setTitle(R.string.create_your_workplace)
        binding.toolbarCreateWorkplace.root.setNavigationOnClickListener {
            // The toolbar arrow behaves like the system back button.
            activity?.onBackPressed()
        }
        binding.buttonCreate.setOnClickListener { onButtonCreateClicked() }

        // The sheet opens at the presenter's stored index, so reopening it shows the previous
        // choice.
        binding.numEmployeesClickHandler.setOnClickListener {
            // Create bottom Sheet
            val bottomSheetFragment: NumberOfEmployeesBottomSheet =
                NumberOfEmployeesBottomSheet.newInstance(presenter.getSelectedNumEmployeesPosition())

            bottomSheetFragment.setOnSelectionListener(onNumEmployeesSelectedListener)
            // Both sheets use the same "bottomSheet" tag on the activity's fragment manager, not
            // the child manager.
            bottomSheetFragment.show(requireActivity().supportFragmentManager, "bottomSheet")
        }

        binding.startDayClickHandler.setOnClickListener {
            // Create bottom Sheet
            val bottomSheetFragment: StartDayOfWeekBottomSheet =
                StartDayOfWeekBottomSheet.newInstance(presenter.getSelectedStartOfWeek())

            bottomSheetFragment.setOnSelectionListener(onStartOfWeekSelectedListener)
            bottomSheetFragment.show(requireActivity().supportFragmentManager, "bottomSheet")
        }

        setUpTrackingForInteraction()
    }

    private fun setUpTrackingForInteraction() {
        // Only the field identity goes to analytics, never the typed text.
        binding.edittextCompany.trackInteraction {
            analyticsDispatcher.trackCreateWorkplaceFormInteraction(
                CreateWorkplaceValue.CreateWorkplaceFieldValues.WorkplaceName
            )
        }
    }

    override fun render(renderState: ViewState) {
        // Any state matching none of these branches is ignored, and HideLoadingState only removes
        // the loader, leaving field errors as they are.
        when (renderState) {
            is LoadingState -> renderLoading(renderState)
            is HideLoadingState -> hideLoading()
            is SuccessState -> renderSuccess(renderState)
            is FormErrorState -> renderFormErrors(renderState)
            is ViewState.ErrorState -> renderError(renderState)
        }
    }

    private fun renderLoading(renderState: LoadingState) {
        var dialog: LoaderDialogFragment
        var loaderMessage: String? = null

        // The message is an optional string resource; null leaves a new loader without text.
        val loaderMessageResId = renderState.message
        if (loaderMessageResId != null) {
            loaderMessage = getString(loaderMessageResId)
        }

        // check if it's already visible before showing it
        if (requireActivity().supportFragmentManager.findFragmentByTag(TAG_LOADING_DIALOG) is LoaderDialogFragment) {
            // Reusing the tagged dialog avoids stacking a second loader; the reused one keeps the
            // message it was created with, since loaderMessage only reaches a new dialog.
            dialog =
                requireActivity().supportFragmentManager.findFragmentByTag(TAG_LOADING_DIALOG) as LoaderDialogFragment
            requireActivity().supportFragmentManager.beginTransaction()
                .show(dialog)
                .commit()
        } else {
            dialog = LoaderDialogFragment.newInstance(loaderMessage, false)
            dialog.show(requireActivity().supportFragmentManager, TAG_LOADING_DIALOG)
        }
    }

    private fun hideLoading() {
        // The safe cast makes this a no-op when no loader is showing, so every render path can
        // call it unconditionally.
        val dialog =
            requireActivity().supportFragmentManager.findFragmentByTag(TAG_LOADING_DIALOG) as? LoaderDialogFragment
        dialog?.dismiss()
    }


    private fun renderSuccess(renderState: SuccessState) {
        when (renderState) {
            is SuccessState.SuccessLaunchIntentState -> renderSuccessIntent(renderState)
        }
    }

    private fun renderSuccessIntent(renderState: SuccessState.SuccessLaunchIntentState) {
        // Dismissed first so the loader is not left attached to an activity about to finish.
        hideLoading()
        val activity = requireActivity()
        val intent = renderState.intent
        // The same intent is both returned as the result to any caller and started, then this
        // activity closes.
        activity.setResult(AppCompatActivity.RESULT_OK, intent)
        activity.startActivity(intent)
        activity.finish()

    }

    class AddressChangeEvent(var addressEditText: EditText)

    private fun onButtonCreateClicked() {
        /**
         * Analytics receives whatever start-day label the field shows when the button is tapped.
         */
        analyticsDispatcher.trackCreateWorkplaceSubmit(binding.edittextStartDay.text.toString())
        /**
         * The name goes untrimmed, and the presenter decides on errors and answers through render;
         * the host must be an AppCompatActivity or the cast throws.
         */
        presenter.onCreateWorkplaceClicked(
            binding.edittextCompany.text.toString(),
            requireActivity() as AppCompatActivity,
        )
    }

    private fun renderFormErrors(renderState: FormErrorState) {
        // Each field's error is set or cleared on every call, so an error from an earlier submit
        // disappears once that field passes.
        hideLoading()
        if (renderState.hasNameError) {
            SupportLibraryUtils.enableError(
                binding.inputLayoutCompanyName,
                getString(R.string.must_include_workplace_name)
            )
        } else {
            SupportLibraryUtils.disableError(binding.inputLayoutCompanyName)
        }
        if (renderState.hasNumEmployeesError) {
            SupportLibraryUtils.enableError(
                binding.inputLayoutNumEmployees,
                getString(R.string.must_include_num_employees)
            )
        } else {
            SupportLibraryUtils.disableError(binding.inputLayoutNumEmployees)
        }
    }

    /**
     * PREFIX and the error go to the shared helper, which shows a snackbar over the fragment root.
     */
    private fun renderError(renderState: ViewState.ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(
            PREFIX,
            renderState.error,
            binding.root
        )
    }

    class FragmentBuilder : com.valnotix.wiw.util.FragmentBuilder<CreateWorkplaceFragment>(
        CreateWorkplaceFragment::class,
        PREFIX
    ) {
        // Copies the onboarding activity extras into this fragment's arguments
        fun fromActivityArgs(args: Bundle?): FragmentBuilder {
            // Each key is copied only when present, so missing keys leave the argument unset, and
            // a present but null phone number becomes an empty string; getBoolean and getLong
            // yield false and 0 for a value of another type.
            if (args != null && args.containsKey("com.valnotix.wiw.onboarding.createworkplace.key.phoneNumber")) {
                put(
                    ARG_PHONE_NUMBER,
                    args.getString("com.valnotix.wiw.onboarding.createworkplace.key.phoneNumber") ?: ""
                )
            }
            if (args != null && args.containsKey("com.valnotix.wiw.onboarding.createworkplace.key.isFromExistingUser")) {
                put(
                    ARG_IS_FROM_EXISTING_USER,
                    args.getBoolean("com.valnotix.wiw.onboarding.createworkplace.key.isFromExistingUser")
                )
            }
            if (args != null && args.containsKey("com.valnotix.wiw.onboarding.createworkplace.key.industryId")) {
                put(CreateWorkplaceKeys.ARG_INDUSTRY_ID, args.getLong("com.valnotix.wiw.onboarding.createworkplace.key.industryId"))
            }
            return this
        }
    }
}
