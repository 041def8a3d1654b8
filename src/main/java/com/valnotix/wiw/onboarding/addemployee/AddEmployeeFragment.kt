/*
 * Collects a new employee's first name, last name, optional email and qualified positions during
 * onboarding, and lists the employees already loaded. Each text field feeds an Rx stream. After
 * every edit, the stream re-checks all three fields and switches the single bottom button between
 * an enabled or dimmed "add employee" and "next", which appears when every field is blank. A click
 * either moves on or hands the trimmed values and position ids to the presenter. The presenter
 * answers through render. Injection happens in onViewCreated before anything else, and the
 * presenter is attached last.
 */
package com.valnotix.wiw.onboarding.addemployee

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.MixpanelDispatcher
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentAddEmployeeBinding
import com.valnotix.wiw.onboarding.OnboardActivity
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.onboarding.positions.SelectPositionActivity
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.DelegatesAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import rx.functions.Action0
import timber.log.Timber
import javax.inject.Inject

private const val LOGTAG = "AddEmployeeFragment"

class AddEmployeeFragment : Fragment(), AddEmployeeView {
    /**
     * Holds the text-change subscriptions; cleared in onDestroyView so they stop touching the
     * binding of a destroyed view.
     */
    private val disposables = CompositeDisposable()

    @Inject lateinit var mixpanelDispatcher: MixpanelDispatcher
    @Inject lateinit var employeesAdapter: DelegatesAdapter
    @Inject lateinit var logAddPositionAction: Action0
    @Inject lateinit var logAddEmployeeAction: Action0
    @Inject lateinit var logNextAction: Action0
    /**
     * Nullable field injection, so every call below goes through ?. and is skipped when absent.
     */
    @JvmField @Inject var presenter: AddEmployeePresenter? = null

    private lateinit var binding: FragmentAddEmployeeBinding
    private val scheduler = SchedulerProviderV2()
    /**
     * Starts as an empty list, is replaced by the picker's result and is set to null when the form
     * resets, so the ids sent later are an empty list or null respectively.
     */
    private var selectedPositions: ArrayList<PositionVM>? = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddEmployeeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // The host activity must be both a ConfigurationRetainer and an OnboardActivity; the
        // retainer lets the module hand back the same presenter after a configuration change.
        val activity = activity as ConfigurationRetainer
        val module = AddEmployeeModule(activity)
        (getActivity() as OnboardActivity).component.plus(module).inject(this)

        bindTextChangeSubscribers()

        val recycler = binding.recyclerviewAddEmployee

        //create default LinearLayoutManager
        val layoutManager = LinearLayoutManager(recycler.context)
        recycler.layoutManager = layoutManager
        recycler.adapter = employeesAdapter

        val refreshLayout = binding.refreshLayoutAddEmployee
        // Pull-to-refresh is off; the layout serves only as a spinner toggled by render and the
        // add flow.
        refreshLayout.isEnabled = false
        refreshLayout.setColorSchemeResources(R.color.wiw_green)
        refreshLayout.setOnRefreshListener {
            binding.refreshLayoutAddEmployee.isRefreshing = true
        }

        binding.textviewQualifiedPosition.setOnClickListener { onSelectPositions() }
        binding.buttonNext.setOnClickListener { onNextClick() }

        // Attached after all wiring so the presenter's first renders find the adapter and
        // listeners in place.
        presenter?.attachView(this, savedState)
    }

    private fun onSelectPositions() {
        // Logs the gesture, then opens the picker with the current selection; the chosen list
        // comes back through onActivityResult.
        logAddPositionAction.call()
        SelectPositionActivity.addEmployeePosition(
            this,
            selectedPositions
        )
    }

    /**
     * Email gets its own stream because it is optional and checked against a pattern rather than
     * for blankness.
     */
    private fun bindTextChangeSubscribers() {
        disposables += getTextChangeDisposable(
            binding.edittextFirstName,
            binding.textinputFirstName,
            R.string.use_valid_first_name_hint
        )

        disposables += getTextChangeDisposable(
            binding.edittextLastName,
            binding.textinputLastName,
            R.string.use_valid_last_name_hint
        )

        disposables += RxTextView.afterTextChangeEvents(binding.edittextEmail)
            .map { it.view().text.toString() }
            .compose(scheduler.appScheduler())
            .subscribe(
                {
                    emailCheck(it, binding.textinputEmail, R.string.use_valid_email_registration_hint)
                },
                { Timber.i(it) }
            )
    }

    /**
     * Each emission is the field's whole text after the change; the hint is a string resource id
     * shown as the field's error, and stream errors are only logged.
     */
    private fun getTextChangeDisposable(editText: EditText, input: TextInputLayout, hint: Int) =
        RxTextView.afterTextChangeEvents(editText)
            .map { it.view().text.toString() }
            .compose(scheduler.appScheduler())
            .subscribe(
                { dataCheck(it, input, hint) },
                { Timber.i(it) }
            )

    /**
     * Branch order matters. With "Ann" cleared from first name while last name still holds "Lee",
     * the first branch shows the error. Once all fields are blank the form becomes "next" with no
     * error. Both names filled with a blank or valid email enables adding.
     */
    private fun dataCheck(data: String, textInput: TextInputLayout, errorHint: Int) {
        when {
            data.isBlank() && !isDataEmpty() ->
                setErrorHint(textInput, errorHint)
            isDataReady() ->
                setAddEmployeeButton()
            isDataEmpty() ->
                setNextScreenButton()
            else -> {
                textInput.error = null
                setDisabledAddEmployeeButton()
            }
        }
    }

    /**
     * Readiness is checked first, so names plus a blank or valid email enable adding. An error
     * appears only for non-blank email failing the pattern, e.g. "ann@", while the form is neither
     * ready nor empty.
     */
    private fun emailCheck(data: String, textInput: TextInputLayout, errorHint: Int) {
        when {
            isDataReady() ->
                setAddEmployeeButton()
            isDataEmpty() ->
                setNextScreenButton()
            data.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(data).matches() && !isDataEmpty() ->
                setErrorHint(textInput, errorHint)
            else -> {
                textInput.error = null
                setDisabledAddEmployeeButton()
            }
        }
    }

    /**
     * Any shown error also dims the button.
     */
    private fun setErrorHint(textInput: TextInputLayout, hint: Int) {
        textInput.error = getString(hint)
        setDisabledAddEmployeeButton()
    }

    private fun setDisabledAddEmployeeButton() {
        with(binding.buttonNext) {
            // Dimmed and unclickable, but the label stays "add employee".
            alpha = 0.7f
            isClickable = false
            text = getString(R.string.add_employee)
        }
    }

    /**
     * Resets the whole form. This runs when every field is blank and also when render gets an idle
     * state, such as after an add finishes. Positions drop to null and their label returns to the
     * prompt.
     */
    private fun setNextScreenButton() {
        binding.textinputFirstName.error = null
        binding.edittextFirstName.text?.clear()
        binding.edittextFirstName.clearFocus()
        binding.textinputLastName.error = null
        binding.edittextLastName.text?.clear()
        binding.edittextLastName.clearFocus()
        binding.textinputEmail.error = null
        binding.edittextEmail.text?.clear()
        binding.edittextEmail.clearFocus()
        selectedPositions = null
        binding.textviewQualifiedPosition.text = getString(R.string.create_or_select_a_position)
        with(binding.buttonNext) {
            alpha = 1f
            isClickable = true
            text = getString(R.string.next)
        }
        binding.refreshLayoutAddEmployee.isRefreshing = false
    }

    /**
     * Email is optional, so blank counts as ready: ("Ann", "Lee", "") is true and ("Ann", "Lee",
     * "ann@") is false.
     */
    private fun isDataReady(): Boolean =
        !binding.edittextFirstName.text.isNullOrBlank() &&
                !binding.edittextLastName.text.isNullOrBlank() &&
                (Patterns.EMAIL_ADDRESS.matcher(binding.edittextEmail.text.toString()).matches() ||
                        binding.edittextEmail.text.toString().isBlank())

    /**
     * Whitespace-only text counts as blank.
     */
    private fun isDataEmpty(): Boolean =
        binding.edittextFirstName.text.isNullOrBlank() &&
                binding.edittextLastName.text.isNullOrBlank() &&
                binding.edittextEmail.text.isNullOrBlank()

    private fun setAddEmployeeButton() {
        with(binding.buttonNext) {
            alpha = 1f
            isClickable = true
            text = getString(R.string.add_employee)
        }
        binding.textinputFirstName.error = null
        binding.textinputLastName.error = null
        binding.textinputEmail.error = null
    }

    /**
     * The same predicates as the text checks decide the action. A blank form moves on and reports
     * the employee count in the list. A ready form adds the employee. A partly filled or invalid
     * form does nothing here.
     */
    private fun onNextClick() {
        if (isDataEmpty()) {
            logNextAction.call()
            presenter?.showNextScreen()
            mixpanelDispatcher.trackExitOnboarding(
                employeesAdapter.itemCount,
                requireActivity() as AppCompatActivity
            )
        } else if (isDataReady()) {
            logAddEmployeeAction.call()
            presenter?.let {
                it.addEmployee(
                    binding.edittextFirstName.text?.trim().toString(),
                    binding.edittextLastName.text?.trim().toString(),
                    binding.edittextEmail.text?.trim().toString(),
                    selectedPositions?.map { position -> position.id }
                )
            }
            // Reports only whether any position was attached.
            mixpanelDispatcher.trackAddEmployees(
                !selectedPositions.isNullOrEmpty(),
                requireActivity() as AppCompatActivity
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops renders into the dead view; the presenter's requests keep running and
        // their results reach the next attached view.
        presenter?.detachView()
        disposables.clear()
    }

    /**
     * Checked in priority order: list, loading spinner, adding, and otherwise a form reset. A
     * state carrying only showError, or the idle state the presenter sends after an add, falls to
     * the reset.
     */
    override fun render(state: AddEmployeeViewState) {
        when {
            state.showEmployees != null -> bindEmployees(state.showEmployees)
            state.isLoadingEmployees -> binding.refreshLayoutAddEmployee.isRefreshing = true
            state.isAddingEmployee -> showAddingEmployee()
            else -> setNextScreenButton()
        }
    }

    /**
     * Hides the keyboard, shows the spinner and locks the button with an "adding" label while the
     * request runs.
     */
    private fun showAddingEmployee() {
        UIUtils.hideKeyboard(binding.recyclerviewAddEmployee)
        with(binding.refreshLayoutAddEmployee) {
            isRefreshing = true
        }
        with(binding.buttonNext) {
            alpha = 0.7f
            isClickable = false
            text = getString(R.string.adding_employee)
        }
    }

    /**
     * Replaces the whole list and redraws every row, then stops the spinner.
     */
    private fun bindEmployees(employees: List<Employee>) {
        with(employeesAdapter) {
            setData(employees)
            notifyDataSetChanged()
        }
        with(binding.refreshLayoutAddEmployee) {
            isRefreshing = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Only an OK result for the position request with extras is used; the positions
                // arrive under the "items" key.
                if (requestCode == SelectPositionActivity.EMPLOYEE_POSITION_REQUEST && intent != null) {
                    val data = intent.extras
                    if (data != null) {
                        val positions = data.getParcelableArrayList<PositionVM>("items")
                        if (positions != null && positions[0] != null) {
                            extractPositions(positions, binding.textviewQualifiedPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the selection and shows the names comma-separated, e.g. "Cook, Server".
     */
    private fun extractPositions(
        positions: ArrayList<PositionVM>,
        display: AppCompatTextView
    ) {
        selectedPositions = positions
        display.text = positions.joinToString { it.name }
    }
}
