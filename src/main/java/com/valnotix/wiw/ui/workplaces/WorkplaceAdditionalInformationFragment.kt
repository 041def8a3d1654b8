/*
 * Collects an employee count and a referral source, then passes them to the presenter along with
 * the WorkplaceCandidate from the fragment arguments. Dependencies are injected in onCreate and
 * views are bound in onCreateView. The spinners are set up in onViewCreated before the presenter
 * is attached, and onDestroyView unbinds and detaches. Each spinner choice and the submit button
 * log a Gesture event for the signUpAdditionalInformation screen. The presenter answers through
 * the View methods to show progress, errors, the workplace switcher or onboarding.
 */
package com.valnotix.wiw.ui.workplaces

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.di.UserModule
import com.valnotix.wiw.di.workplaces.onboarding.WorkplaceAdditionalInformationModule
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.onboarding.OnboardActivity
import com.valnotix.wiw.ui.ProgressFragment
import com.valnotix.wiw.util.UIUtils
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import javax.inject.Inject

class WorkplaceAdditionalInformationFragment : Fragment(), WorkplaceAdditionalInformationContract.View {

    /**
     * Presenter, logger and user are filled by Injector in onCreate; all three are used from
     * onViewCreated on, so injection must come first.
     */
    @Inject protected lateinit var presenter: WorkplaceAdditionalInformationContract.Presenter
    @Inject protected lateinit var logger: MercuryLogger
    @Inject protected lateinit var user: User

    @BindView(R.id.root_workplace_additional_info) protected lateinit var root: android.view.View
    @BindView(R.id.toolbar) protected lateinit var toolbar: Toolbar
    @BindView(R.id.spinner_number_employees) protected lateinit var spinnerNumEmployees: AppCompatSpinner
    @BindView(R.id.spinner_how_hear) protected lateinit var spinnerHowHear: AppCompatSpinner
    /**
     * Held so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    private var unbinder: Unbinder? = null

    /**
     * Set in onCreateView from the arguments and passed unchanged to the presenter on submit.
     */
    private lateinit var candidate: WorkplaceCandidate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        val view = inflater.inflate(R.layout.fragment_workplace_additional_information, container, false)
        unbinder = ButterKnife.bind(this, view)

        // Reads the key written by the activity's IntentBuilder; if no candidate is stored there,
        // an empty WorkplaceCandidate is used so submit still has a value.
        candidate = requireArguments().getParcelable("Workplace.Candidate.key") ?: WorkplaceCandidate()

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds this screen's module to the user component; this runs before onCreateView, so the
        // injected fields are set before any view callback reads them.
        Injector.getUserComponent().plus(WorkplaceAdditionalInformationModule()).inject(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.title = getString(R.string.app_name)
        toolbar.setNavigationOnClickListener { view1 -> activity?.onBackPressed() }

        // Entries come from number_of_employees_ranges; at submit, each position maps to the same
        // index in EMPLOYEE_COUNT_RANGES.
        val spinnerNumEmployeesAdapter = ArrayAdapter(requireActivity(),
                R.layout.workplace_additional_info_spinner_item,
                resources.getStringArray(R.array.number_of_employees_ranges))
        spinnerNumEmployeesAdapter.setDropDownViewResource(R.layout.workplace_additional_info_spinner_item_dropdown)
        spinnerNumEmployees.adapter = spinnerNumEmployeesAdapter
        spinnerNumEmployees.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: android.view.View?, i: Int, l: Long) {
                logger.logEvent(EventType.Gesture, AppComponent.SignUp) {
                    annotations(mapOf("preSignup" to true, "firebaseId" to FirebaseInstanceId.getInstance().token))
                    // For a UserModule.NullUser the role is logged as null instead of being read
                    // from the user.
                    userRole(if (user is UserModule.NullUser) null else user.role.friendlyName)
                    screen("signUpAdditionalInformation")
                    target("numberOfEmployees")
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        val howDidYouHearOptions = resources.getStringArray(R.array.how_did_you_hear_dropdown_options)
        // CustomAdapter reports one entry fewer than the array holds, so the final option never
        // appears in the dropdown.
        val spinnerHowHearAdapter = CustomAdapter(requireContext(), howDidYouHearOptions)
        spinnerHowHearAdapter.setDropDownViewResource(R.layout.workplace_additional_info_spinner_item_dropdown)
        spinnerHowHear.adapter = spinnerHowHearAdapter
        // Preselects that hidden final option as the placeholder; while it stays selected, submit
        // sends no referral reason.
        spinnerHowHear.setSelection(howDidYouHearOptions.lastIndex)
        spinnerHowHear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onItemSelected(adapterView: AdapterView<*>?, view: android.view.View?, i: Int, l: Long) {
                logger.logEvent(EventType.Gesture, AppComponent.SignUp) {
                    annotations(mapOf("preSignup" to true, "firebaseId" to FirebaseInstanceId.getInstance().token))
                    userRole(if (user is UserModule.NullUser) null else user.role.friendlyName)
                    screen("signUpAdditionalInformation")
                    target("howDidYouHearAboutUs")
                }
                // The next-to-last option is the last one shown in the dropdown; with 5 options,
                // for example, indices 0 to 3 are listed and index 3 opens this free-text dialog.
                if (i == howDidYouHearOptions.size - 2) {
                    val wrapper = FrameLayout(requireContext())

                    val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    params.leftMargin = resources.getDimensionPixelSize(R.dimen.margin_large)
                    params.rightMargin = resources.getDimensionPixelSize(R.dimen.margin_large)

                    val dialogEditText = EditText(context)
                    dialogEditText.inputType = InputType.TYPE_CLASS_TEXT
                    dialogEditText.hint = getString(R.string.how_did_you_hear_about_us_hint)
                    dialogEditText.layoutParams = params
                    wrapper.addView(dialogEditText)

                    context?.let { ctx ->
                        val builder = AlertDialog.Builder(ctx)
                        builder.setView(wrapper)
                        builder.setTitle(ctx.getString(R.string.other))
                        builder.setPositiveButton(ctx.getString(R.string.action_ok)) { _, _ ->
                            if (dialogEditText.text.isNotEmpty()) {
                                if (view != null && view is TextView) {
                                    // Rewrites the selected row's text; submit reads this
                                    // displayed text, so the typed answer is sent prefixed with
                                    // the "other" label.
                                    view.text = ctx.getString(R.string.other) + ": " + dialogEditText.text
                                }
                            }
                        }
                        builder.setNegativeButton(ctx.getString(R.string.cancel)
                        ) { dialog, _ -> dialog.cancel() }
                        builder.show()
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Attached last, once both spinners and their listeners are in place, together with the
        // saved instance state.
        presenter.attachView(this, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Bindings are released before the presenter is detached; the bound views must not be used
        // after this point.
        unbinder?.unbind()
        presenter.detachView()
    }

    @OnClick(R.id.button_start_scheduling)
    fun onClickStartScheduling() {
        logger.logEvent(EventType.Gesture, AppComponent.SignUp) {
            annotations(mapOf("preSignup" to true, "firebaseId" to FirebaseInstanceId.getInstance().token))
            userRole(if (user is UserModule.NullUser) null else user.role.friendlyName)
            screen("signUpAdditionalInformation")
            target("startScheduling")
        }
        // Read again to find the placeholder's index, which must match the array the adapter was
        // built from.
        val howDidYouHearOptions = resources.getStringArray(R.array.how_did_you_hear_dropdown_options)
        // Takes the text shown in the selected view rather than the array entry, so an answer
        // typed into the dialog is included; the placeholder yields null.
        val choice = if (spinnerHowHear.selectedItemPosition != howDidYouHearOptions.lastIndex) (spinnerHowHear.selectedView as TextView).text.toString() else null
        // The position indexes EMPLOYEE_COUNT_RANGES directly, so position 0 sends 5.
        val num_employees = WorkplaceAdditionalInformationContract.EMPLOYEE_COUNT_RANGES[spinnerNumEmployees.selectedItemPosition]

        presenter.onStartSchedulingClicked(candidate, num_employees, choice)
    }

    override fun showProgress(stringResId: Int) {
        ProgressFragment.newInstance(stringResId).show(fragmentManager)
    }

    override fun hideProgress() {
        ProgressFragment.dismiss(fragmentManager)
    }

    override fun showError(throwable: Throwable) {
        UIUtils.showSnackbar(root, APIErrorHelper.getErrorMessage(context, throwable), Snackbar.LENGTH_LONG)
    }

    override fun toWorkplaceSwitcher() {
        startActivity(WorkplacesActivity.newIntent(requireActivity()))
    }

    override fun showOnboarding() {
        activity?.let { activity ->
            activity.startActivity(Intent(activity, OnboardActivity::class.java))
            // Plays the push-down exit animation in place of the default transition, then finishes
            // so that Back does not return here.
            activity.overridePendingTransition(R.anim.hold, R.anim.push_down_out)
            activity.finish()
        }
    }

    // The last option acts as the placeholder selection and is hidden from the dropdown
    class CustomAdapter(context: Context, private val items: Array<String>) : ArrayAdapter<String>(context, R.layout.workplace_additional_info_spinner_item, items) {

        /**
         * Reports one fewer than the item count, hiding the last entry; an array with a single
         * entry gives a count of 0.
         */
        override fun getCount(): Int {
            return items.size - 1
        }
    }
}
