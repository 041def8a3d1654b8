/*
 * Lets the user choose which backend environment the app uses: either one of the named
 * environments or a branch environment built from a typed branch name and one of three base kinds.
 * After onCreateView inflates the layout, onViewCreated calls fillView, which adds one radio
 * button per named environment and then calls setupBranchRadioButton to append the branch row to
 * the same group and restore the current choice. The toolbar's submit item calls setEnvironment,
 * which turns the checked button back into an environment, passes it to the application and
 * restarts the process. A separate button shares the debug log file as plain text. The checkedId
 * field is written by fillView and read by setupBranchRadioButton, so the named buttons must be
 * added first.
 */
package com.valnotix.wiw.ui.login.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.tony19.loggly.LogglyClient
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.posthog.PostHog
import com.valnotix.wiw.FeatureFlags
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.databinding.ChooseEnvironmentRadioButtonWithEdittextBinding
import com.valnotix.wiw.databinding.FragmentChooseEnvironmentBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.AcceptanceBranchEnvironment
import com.cynovio.core.pref.BigDataSandboxBranchEnvironment
import com.cynovio.core.pref.BranchEnvironment
import com.cynovio.core.pref.StagingBranchEnvironment
import java.io.File
import javax.inject.Inject

class EnvironmentChoiceFragment : Fragment() {

    @Inject lateinit var currentEnvironment: APIEnvironment
    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var schedulerProviderV2: SchedulerProviderV2
    @Inject lateinit var logglyClient: LogglyClient
    @Inject lateinit var gson: Gson
    @Inject lateinit var analyticsDispatcher: AnalyticsDispatcher
    @Inject lateinit var app: CynoVioApplication
    @Inject lateinit var prefs: AppPreferences

    private lateinit var binding: FragmentChooseEnvironmentBinding
    private lateinit var edittextBinding: ChooseEnvironmentRadioButtonWithEdittextBinding

    /**
     * Index of the named environment equal to currentEnvironment, or -1 when none matches, as when
     * the current environment is a branch environment.
     */
    private var checkedId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated reads currentEnvironment; reading any of these
        // lateinit fields earlier would throw UninitializedPropertyAccessException.
        Injector.getApplicationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentChooseEnvironmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        UIUtils.setStatusBarColorAfterFragmentAnimation(activity, R.color.wiw_green_dark)

        fillView()
    }

    //region Setup
    private fun fillView() {
        setupToolbar()

        //set up the named environments
        val apiEnvironments = APIEnvironment.getAvailableEnvironments()
        // Buttons are added in list order, so the branch row inflated afterwards ends up last in
        // the group.
        apiEnvironments.forEachIndexed { index, environment ->
            val radio = AppCompatRadioButton(activity)
            radio.text = (environment as APIEnvironment).humanReadableName
            activity?.let {
                radio.setTextColor(ContextCompat.getColor(it, R.color.colorOnSecondary))
            }
            radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            // The list index doubles as the view id, and setEnvironment maps the checked id
            // straight back through the same list, so the third environment gets id 2 and is read
            // back as element 2.
            radio.id = index

            if (environment == currentEnvironment) {
                radio.isChecked = true
                checkedId = index
            }

            // Picking a named environment unchecks the branch option and hides and disables its
            // inputs, so only one kind of choice appears selected.
            radio.setOnClickListener {
                edittextBinding.branchSelectionInput.isEnabled = false
                edittextBinding.branchSelectionRadioButton.isChecked = false
                edittextBinding.branchEnvironmentRadioGroup.visibility = View.GONE
            }

            // The checked state set is listed first because a ColorStateList uses the first set
            // that matches; the empty set matches every other state.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                ),
                intArrayOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorOnSurface
                    )
                )
            )

            radio.buttonTintList = colorStateList

            binding.chooseEnvironmentButtonGroup.addView(radio)
        }

        setupBranchRadioButton()

        binding.shareDebugLogFile.setOnClickListener {
            shareLogsAsText()
        }
    }

    private fun setupBranchRadioButton() {
        // attachToRoot is true, so the branch row is added inside the named-environment group
        // after the buttons created in fillView.
        edittextBinding = ChooseEnvironmentRadioButtonWithEdittextBinding.inflate(
            layoutInflater,
            binding.chooseEnvironmentButtonGroup,
            true
        )

        //Disable the branch input option while a named environment is selected
        if (checkedId != -1) {
            // When a named environment was found in fillView, the branch input and base-kind group
            // start disabled.
            edittextBinding.branchSelectionInput.isEnabled = false
            edittextBinding.branchEnvironmentRadioGroup.isEnabled = false
        }

        //Selecting the branch option enables and shows the branch input and clears the named environment selection
        edittextBinding.branchSelectionRadioButton.setOnClickListener {
            edittextBinding.branchSelectionInput.isEnabled = true
            edittextBinding.branchEnvironmentRadioGroup.isEnabled = true
            edittextBinding.branchEnvironmentRadioGroup.visibility = View.VISIBLE

            // Clearing the group sets checkedRadioButtonId to -1, which setEnvironment takes to
            // mean the branch option is chosen.
            binding.chooseEnvironmentButtonGroup.clearCheck()

            val branchCheckedColorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                ),
                intArrayOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorOnSurface
                    )
                )
            )
            edittextBinding.branchSelectionRadioButton.buttonTintList = branchCheckedColorStateList
            edittextBinding.acceptanceBranchEnvironmentRadio.buttonTintList = branchCheckedColorStateList
            edittextBinding.stagingBranchEnvironmentRadio.buttonTintList = branchCheckedColorStateList
            edittextBinding.bigDataBranchEnvironmentRadio.buttonTintList = branchCheckedColorStateList
        }

        // For a branch environment the branch option is checked, its base kind is shown and the
        // saved branch name is placed in the input.
        if (currentEnvironment is BranchEnvironment) {
            edittextBinding.branchEnvironmentRadioGroup.visibility = View.VISIBLE
            edittextBinding.branchSelectionRadioButton.isChecked = true
            when (currentEnvironment) {
                is StagingBranchEnvironment -> {
                    (currentEnvironment as BranchEnvironment).let {
                        edittextBinding.stagingBranchEnvironmentRadio.isChecked = true
                        edittextBinding.branchSelectionInput.setText(it.branchName)
                    }
                }
                is AcceptanceBranchEnvironment -> {
                    (currentEnvironment as BranchEnvironment).let {
                        edittextBinding.acceptanceBranchEnvironmentRadio.isChecked = true
                        edittextBinding.branchSelectionInput.setText(it.branchName)
                    }
                }
                is BigDataSandboxBranchEnvironment -> {
                    (currentEnvironment as BranchEnvironment).let {
                        edittextBinding.bigDataBranchEnvironmentRadio.isChecked = true
                        edittextBinding.branchSelectionInput.setText(it.branchName)
                    }
                }
                else -> {
                    (currentEnvironment as BranchEnvironment).let {
                        // Any other BranchEnvironment subtype is shown with the staging kind
                        // selected.
                        edittextBinding.stagingBranchEnvironmentRadio.isChecked = true
                        edittextBinding.branchSelectionInput.setText(it.branchName)
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.environmentToolbar.root.apply {
            setTitle(R.string.choose_environment_title)
            setNavigationOnClickListener {
                //pressed back
                activity?.onBackPressed()
            }
            // Submit is handled through this menu item in the toolbar, not through a button in the
            // layout.
            inflateMenu(R.menu.fragment_enviroment_choice)
            // The item has no action view of its own, so the click is taken on the menu item.
            menu.findItem(R.id.environment_submit_action_item).setOnMenuItemClickListener {
                setEnvironment()
                true
            }
        }
    }
    //endregion

    //region User Selection
    private fun setEnvironment() {
        // Holds the id of the checked named button, which equals its list index, or -1 when none
        // is checked.
        val room = binding.chooseEnvironmentButtonGroup.checkedRadioButtonId
        val newEnvironment = if (binding.chooseEnvironmentButtonGroup.checkedRadioButtonId == -1) {
            val branchName =
                edittextBinding.branchSelectionInput.text.toString()
            // The first checked base kind wins, in the order staging, big data, acceptance; the
            // branch name is used exactly as typed, even if empty.
            when {
                edittextBinding.stagingBranchEnvironmentRadio.isChecked -> {
                    StagingBranchEnvironment(branchName)
                }
                edittextBinding.bigDataBranchEnvironmentRadio.isChecked -> {
                    BigDataSandboxBranchEnvironment(branchName)
                }
                edittextBinding.acceptanceBranchEnvironmentRadio.isChecked -> {
                    AcceptanceBranchEnvironment(branchName)
                }
                else -> {
                    // With the branch option chosen but no base kind checked, a message is shown
                    // and nothing is changed.
                    Snackbar.make(binding.rootChooseEnvironment, R.string.unable_to_change_environments, Snackbar.LENGTH_LONG).show()
                    return
                }
            }
        } else {
            // A checked id of 2, for example, selects element 2 of the available environments,
            // relying on the list keeping the order fillView used.
            APIEnvironment.getAvailableEnvironments()[room] as APIEnvironment
        }

        val progressDialog = LoaderDialogFragment.newInstance(getString(R.string.configuring_environment), true)
        // Any exception while showing the dialog, storing the environment or restarting is caught
        // here, the dialog is dismissed and an error message shown.
        runCatching {
            progressDialog.show(parentFragmentManager, "environment_progress")

            // The application stores the new environment before the restart so that it is the one
            // in use after the app starts again.
            app.setCurrentEnvironment(newEnvironment)

            view?.apply { UIUtils.hideKeyboard(this) }

            // The dialog is dismissed before restartApp so it is not left on screen when the
            // process exits.
            progressDialog.dismiss()

            restartApp()
        }.onFailure {
            progressDialog.dismiss()
            Snackbar.make(binding.rootChooseEnvironment, R.string.unable_to_change_environments, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun shareLogsAsText() {
        try {
            // The log is read from the app's internal files directory; if it is missing the user
            // gets a short message instead of a share sheet.
            val logFile = File(requireContext().filesDir, "debug_logs.txt")
            if (logFile.exists()) {
                // The whole file is read into memory and sent as the share text, not as an
                // attachment.
                val logText = logFile.readText()

                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, logText)
                    putExtra(Intent.EXTRA_SUBJECT, "App Logs")
                }

                startActivity(Intent.createChooser(shareIntent, "Share logs"))
            } else {
                Toast.makeText(requireContext(), "No log file found", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Read or share failures are reported in a toast with the exception message instead of
            // being thrown.
            Toast.makeText(requireContext(), "Error reading logs: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun restartApp() {
        // Analytics is shut down before the process is ended below.
        PostHog.close()

        Thread {
            // The worker thread only posts the block; it runs on the main thread after 100 ms,
            // once the current click handling has returned.
            Handler(Looper.getMainLooper()).postDelayed({
                val intent = requireContext().packageManager
                    .getLaunchIntentForPackage(requireContext().packageName)
                // The restart intent clears the existing task and starts the package's launch
                // activity as its new root.
                val restartIntent = Intent.makeRestartActivityTask(intent!!.component)

                requireContext().startActivity(restartIntent)
                // Ending the process means the next launch begins in a fresh process, with no
                // state kept from the previous environment.
                Runtime.getRuntime().exit(0)
            }, 100)
        }.start()
    }
}
