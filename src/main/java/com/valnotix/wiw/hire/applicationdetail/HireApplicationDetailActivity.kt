/*
 * Shows one hire application and turns the user's taps into presenter calls; the presenter answers
 * by calling render with a HireApplicationDetailViewState. onCreate inflates the layout, fills the
 * header from intent extras, prepares the shared-element transition, then injects and attaches the
 * presenter with either the saved state or the launch extras. A data state redraws the contact,
 * document, applicant info and notes sections. It may also carry a modal state that opens the
 * archive confirmation, the notify dialog, the hire form or the archived email screen. Results
 * from the hire form and the archived email screen arrive in onActivityResult, and renderData,
 * finishWithChanges and the archive paths set the activity result before finishing.
 */
package com.valnotix.wiw.hire.applicationdetail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding.widget.RxTextView
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.hire.applicationlist.BaseHireApplicationListFragment
import com.valnotix.wiw.hire.applicationlist.HireApplicationListActivity
import com.valnotix.wiw.hire.hireform.HireFormActivity
import com.valnotix.wiw.hire.hireform.REQUEST_CODE_HIRED
import com.valnotix.wiw.hire.sendarchivedemail.ARCHIVED_EMAIL_REQUEST_CODE
import com.valnotix.wiw.hire.sendarchivedemail.ArchivedEmailActivity
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UIUtils
import com.cynovio.core.model.hire.ApplicationQuestion
import com.cynovio.core.model.hire.HireApplicationStage
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Each of these properties calls findViewById on every access, so it works only after
 * setContentView and repeats the lookup each time it is read.
 */
private val HireApplicationDetailActivity.root_hire_application_detail: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.root_hire_application_detail)
private val HireApplicationDetailActivity.add_notes_text: androidx.appcompat.widget.AppCompatEditText get() = findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.add_notes_text)
private val HireApplicationDetailActivity.applicant_date: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.applicant_date)
private val HireApplicationDetailActivity.applicant_info_layout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.applicant_info_layout)
private val HireApplicationDetailActivity.applicant_status: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.applicant_status)
private val HireApplicationDetailActivity.applicant_toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.applicant_toolbar)
private val HireApplicationDetailActivity.application_notes_layout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.application_notes_layout)
private val HireApplicationDetailActivity.availability_header: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.availability_header)
private val HireApplicationDetailActivity.availability_text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.availability_text)
private val HireApplicationDetailActivity.collapse_appbar_layout: com.google.android.material.appbar.CollapsingToolbarLayout get() = findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.collapse_appbar_layout)
private val HireApplicationDetailActivity.contents: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.contents)
private val HireApplicationDetailActivity.coordinator: androidx.coordinatorlayout.widget.CoordinatorLayout get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(R.id.coordinator)
private val HireApplicationDetailActivity.default_question_header: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.default_question_header)
private val HireApplicationDetailActivity.default_question_text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.default_question_text)
private val HireApplicationDetailActivity.doc_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.doc_layout)
private val HireApplicationDetailActivity.doc_text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.doc_text)
private val HireApplicationDetailActivity.email_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.email_layout)
private val HireApplicationDetailActivity.email_text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.email_text)
private val HireApplicationDetailActivity.hire_app_bar: com.google.android.material.appbar.AppBarLayout get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.hire_app_bar)
private val HireApplicationDetailActivity.line_break_before_applicant_info: android.view.View get() = findViewById<android.view.View>(R.id.line_break_before_applicant_info)
private val HireApplicationDetailActivity.line_break_before_notes: android.view.View get() = findViewById<android.view.View>(R.id.line_break_before_notes)
private val HireApplicationDetailActivity.new_note_message_send: android.widget.ImageButton get() = findViewById<android.widget.ImageButton>(R.id.new_note_message_send)
private val HireApplicationDetailActivity.phone_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.phone_layout)
private val HireApplicationDetailActivity.phone_text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.phone_text)
private val HireApplicationDetailActivity.recyclerCustomQuestions: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_custom_questions)
private val HireApplicationDetailActivity.recyclerNotes: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_notes)
private val HireApplicationDetailActivity.work_history_header: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.work_history_header)
private val HireApplicationDetailActivity.work_history_text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.work_history_text)

/**
 * Same text as the literal "close" target that the close gestures below log.
 */
const val CLOSING_TARGET = "close"
const val CONSIDERING_TARGET = "moveToConsidering"

class HireApplicationDetailActivity : BaseAppCompatActivity(), HireApplicationDetailView {

    /**
     * Assigned by inject in onCreate; setupAppBarText and prepareTransitions run before that and
     * must not touch it.
     */
    @Inject lateinit var presenter: HireApplicationDetailPresenter
    @Inject lateinit var mercuryLogger: MercuryLogger

    /**
     * Created on the first data render in showAnyNotes and reused after that through setData.
     */
    private var notesAdapter: HireApplicationNoteRecyclerViewAdapter? = null
    /**
     * Assigned only in showCustomQuestions, which runs only when the application has questions.
     */
    private lateinit var customQuestionAdapter: CustomQuestionRecyclerViewAdapter
    /**
     * Filled from the "transition_background_name" extra and used as the coordinator's transition
     * name.
     */
    private var sharedTransitionBackgroundName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupAppBarText and prepareTransitions, which read views from this
        // layout.
        setContentView(R.layout.activity_hire_application_detail)
        setupAppBarText()
        prepareTransitions()

        setSupportActionBar(applicant_toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        applicant_toolbar.setNavigationOnClickListener {
            mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                screen("applicantDetails")
                target("close")
                userRole(presenter.getUserRoleForMercuryLogging())
            })
            // The title is cleared before the closing animation so it does not show during the
            // fade.
            collapse_appbar_layout?.setTitle("")
            finishWithChanges()
        }

        // Injection must finish before attachView, because presenter is lateinit.
        Injector.userComponent
            .plus(HireApplicationDetailModule(this))
            .inject(this)

        // On first launch savedInstanceState is null, so the presenter receives the IntentBuilder
        // extras instead.
        presenter.attachView(
            view = this,
            savedState = savedInstanceState ?: intent.extras)

        // Disabled until the note field has text; the text-change subscription below turns it back
        // on.
        new_note_message_send.isEnabled = false

        RxTextView.afterTextChangeEvents(add_notes_text).subscribe {
            // A null Editable counts as length 0, the same as an empty field.
            val empty = (add_notes_text.getText()?.length ?: 0) == 0
            new_note_message_send.isEnabled = !empty
        }

        // Focus is turned off after each send, so tapping the field makes it editable again.
        add_notes_text.setOnClickListener {
            add_notes_text.setFocusable(true)
            add_notes_text.setCursorVisible(true)
        }

        new_note_message_send.setOnClickListener {
            // The text is sent as typed; the field is cleared only when a later DataState has
            // shouldClearMessageText.
            presenter.onAddNoteButtonClicked(add_notes_text.getText().toString())

            mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                screen("applicantDetails")
                target("addNote")
                userRole(presenter.getUserRoleForMercuryLogging())
            })

            add_notes_text.setFocusable(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so a presenter kept by HireApplicationDetailModule's
        // retainer lets go of this view.
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_hire_move_applicant, menu)
        return true
    }

    /**
     * Interviewing and back-to-applied share one presenter flag, and hire and back-to-considering
     * share another. The archive item is left as it was inflated.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.let { its ->
            its.findItem(R.id.menu_considering)?.isVisible = presenter.isMoveToConsideringVisible()
            its.findItem(R.id.menu_interviewing)?.isVisible = presenter.isMoveToInterviewingAndBackToAppliedVisible()
            its.findItem(R.id.menu_hire)?.isVisible = presenter.isMoveToHireAndBackToConsideringVisible()
            its.findItem(R.id.menu_backToApplied)?.isVisible = presenter.isMoveToInterviewingAndBackToAppliedVisible()
            its.findItem(R.id.menu_backToConsidering)?.isVisible = presenter.isMoveToHireAndBackToConsideringVisible()

            if (presenter.isMoveToHireAndBackToConsideringVisible()) {
                // Only called when the hire item is visible, letting the presenter change that
                // item's title.
                presenter.setTitleForHireMenu(its, this)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // REQUEST_CODE_HIRED is the request code renderHireForm uses to start HireFormActivity. The
        // result must carry a LocalDate under "hired_start_date" for this cast to succeed.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_HIRED) {
            presenter.onHired(data?.getSerializableExtra("hired_start_date") as LocalDate)

            // The snackbar is posted 400 ms later on the root view, and getHiredMessage reads the
            // hired name and invite flag from this same result.
            findViewById<ConstraintLayout>(R.id.root_hire_application_detail).postDelayed({
                Snackbar.make(
                    findViewById<ConstraintLayout>(R.id.root_hire_application_detail)!!,
                    getHiredMessage(data!!),
                    Snackbar.LENGTH_LONG
                ).show()
            }, 400)
        }

        // ARCHIVED_EMAIL_REQUEST_CODE is the request code renderArchivedEmail uses to start
        // ArchivedEmailActivity. The extras it returns are copied into the result sent back to the
        // application list.
        if (resultCode == Activity.RESULT_OK && requestCode == ARCHIVED_EMAIL_REQUEST_CODE) {
            val postingId = data?.getStringExtra("com.valnotix.wiw.hire.application.detail.posting.id") ?: ""
            val firstName = data?.getStringExtra("com.valnotix.wiw.hire.application.detail.first.name") ?: ""
            val applicationId = data?.getStringExtra("com.valnotix.wiw.hire.application.detail.application.id") ?: ""
            // A Boolean? here, so a missing result leaves it null, and the comparison below treats
            // that as false and sends the archived flag.
            val isArchivedEmailMarked = data?.getBooleanExtra("com.valnotix.wiw.hire.archived.email.notified", false)

            val intent = HireApplicationListActivity.IntentBuilder(this, postingId)
                .requestFirstName(firstName)
                .requestApplicationId(applicationId)
                .build()

            if (isArchivedEmailMarked == true) {
                intent.putExtra("com.valnotix.wiw.hire.application.detail.result.notified", true)
            } else {
                intent.putExtra("com.valnotix.wiw.hire.application.detail.result.archived", true)
            }

            // This result replaces the one renderData set, and finish is called directly, so
            // finishWithChanges and its stage-change extra are skipped.
            setResult(Activity.RESULT_OK, intent)

            finish()
        }
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // The presenter keeps the flag, so "presentActions" is logged once per presenter rather
        // than each time the menu opens.
        if (presenter.checkIsMenuOpenLogged() == false) {
            mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                screen("applicantDetails")
                target("presentActions")
                userRole(presenter.getUserRoleForMercuryLogging())
            })

            presenter.toggleIsMenuOpenLogged(true)
        }

        return super.onMenuOpened(featureId, menu)
    }

    /**
     * Each stage item calls the presenter first and then logs its gesture. Archive logs nothing
     * here; its "archive" event is logged when the confirmation dialog is accepted. Back to
     * considering logs the same "moveToConsidering" target as the considering item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_considering -> {
                presenter.onMoveToConsideringClicked()

                mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                    screen("applicantDetails")
                    target("moveToConsidering")
                    userRole(presenter.getUserRoleForMercuryLogging())
                })

                true
            }
            R.id.menu_interviewing -> {
                presenter.onMoveToInterviewingClicked()

                mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                    screen("applicantDetails")
                    target("moveToInterviewing")
                    userRole(presenter.getUserRoleForMercuryLogging())
                })

                true
            }
            R.id.menu_hire -> {
                presenter.onMoveToHireClicked()

                mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                    screen("applicantDetails")
                    target("moveToHired")
                    userRole(presenter.getUserRoleForMercuryLogging())
                })

                true
            }
            R.id.menu_archive -> {
                presenter.onArchiveClicked()
                true
            }
            R.id.menu_backToApplied -> {
                presenter.onBackToAppliedClicked()

                mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                    screen("applicantDetails")
                    target("moveToApplied")
                    userRole(presenter.getUserRoleForMercuryLogging())
                })

                true
            }
            R.id.menu_backToConsidering -> {
                presenter.onBackToConsideringClicked()

                mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                    screen("applicantDetails")
                    target("moveToConsidering")
                    userRole(presenter.getUserRoleForMercuryLogging())
                })

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * super.onBackPressed is not called; finishWithChanges sets the result and ends the activity
     * through the exit transition.
     */
    override fun onBackPressed() {
        mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
            screen("applicantDetails")
            target("close")
            userRole(presenter.getUserRoleForMercuryLogging())
        })

        finishWithChanges()
    }

    /**
     * The shared-element enter lasts 350 ms. The fade leaves out the status and navigation bar
     * backgrounds so they stay in place during the transition. The coordinator takes the
     * transition name passed in the intent, and startPostponedEnterTransition runs right away.
     */
    private fun prepareTransitions() {
        val transitionSet = BaseHireApplicationListFragment.DetailsTransitionBase()
        transitionSet.setDuration(350)

        val exit = Fade()
        exit.excludeTarget(android.R.id.statusBarBackground, true)
        exit.excludeTarget(android.R.id.navigationBarBackground, true)

        window?.sharedElementEnterTransition = transitionSet
        window?.enterTransition = exit

        sharedTransitionBackgroundName = intent.extras?.getString("transition_background_name")
        ViewCompat.setTransitionName(findViewById<CoordinatorLayout>(R.id.coordinator), sharedTransitionBackgroundName)
        startPostponedEnterTransition()
    }

    /**
     * State types other than the four checked here are ignored; modal states reach the screen only
     * through DataState.modalState.
     */
    override fun render(state: HireApplicationDetailViewState) {
        if (state is HireApplicationDetailViewState.LoadingState) {
            renderLoading(state)
        } else if (state is HireApplicationDetailViewState.ErrorState) {
            renderError()
        } else if (state is HireApplicationDetailViewState.DataState) {
            renderData(state)
        } else if (state is HireApplicationDetailViewState.ArchivedNotNotified) {
            renderArchiveAndDoNotNotify(state)
        }
    }

    /**
     * The initial and swipe loading states both just show the same loading animation.
     */
    private fun renderLoading(state: HireApplicationDetailViewState.LoadingState) {
        if (state is HireApplicationDetailViewState.LoadingState.InitialLoadingState) {
            renderInitialLoading()
        } else if (state is HireApplicationDetailViewState.LoadingState.SwipeLoadingState) {
            renderSwipeLoading()
        }
    }

    private fun renderInitialLoading() {
        findViewById<LottieAnimationView>(R.id.lottie_loading).visibility = View.VISIBLE
    }

    private fun renderSwipeLoading() {
        findViewById<LottieAnimationView>(R.id.lottie_loading).visibility = View.VISIBLE
    }

    /**
     * The snackbar stays until it is dismissed, and its retry action asks the presenter for a
     * refresh through onSwipeRefresh.
     */
    private fun renderError() {
        findViewById<LottieAnimationView>(R.id.lottie_loading).visibility = View.GONE

        Snackbar.make(
            findViewById<ConstraintLayout>(R.id.root_hire_application_detail)!!,
            R.string.application_generic_error,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(R.string.try_again, View.OnClickListener {
            presenter.onSwipeRefresh()
        }).show()
    }

    /**
     * Called on every renderData, so each DataState that still carries a modal state opens it
     * again.
     */
    private fun renderModal(state: HireApplicationDetailViewState.ModalState) {
        if (state is HireApplicationDetailViewState.ModalState.ModalConfirmArchiveState) {
            renderArchiveConfirmModal(state)
        } else if (state is HireApplicationDetailViewState.ModalState.ModalHireFormState) {
            renderHireForm(state)
        } else if (state is HireApplicationDetailViewState.ModalState.ModalNotifyApplicantState) {
            renderNotifyArchivedApplicant(state)
        } else if (state is HireApplicationDetailViewState.ModalState.ModalArchivedEmailState) {
            renderArchivedEmail(state)
        }
    }

    /**
     * Only the positive button reaches the presenter; cancel just closes the dialog without
     * changing state.
     */
    private fun renderArchiveConfirmModal(state: HireApplicationDetailViewState.ModalState.ModalConfirmArchiveState) {
        val firstName = state.firstName

        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.archive_action, firstName))
        builder.setMessage(R.string.archive_action_message)
        builder.setPositiveButton(R.string.archive,  DialogInterface.OnClickListener { _, _ ->
            presenter.onArchiveConfirmClicked()

            mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                screen("applicantDetails")
                target("archive")
                userRole(presenter.getUserRoleForMercuryLogging())
            })
        })

        builder.setNegativeButton(R.string.dialog_cancel,  DialogInterface.OnClickListener { dialog, _ ->
            dialog?.dismiss()
        })

        builder.show()
    }

    /**
     * The hire form slides up from the bottom while this screen uses R.anim.none. Its result comes
     * back under REQUEST_CODE_HIRED.
     */
    private fun renderHireForm(state: HireApplicationDetailViewState.ModalState.ModalHireFormState) {
        startActivityForResult(
            HireFormActivity.IntentBuilder(this, state.viewModel.id)
                .withFirstName(state.viewModel.firstName)
                .build(),
            REQUEST_CODE_HIRED)
        overridePendingTransition(R.anim.slide_in_up, R.anim.none)
    }

    /**
     * Both answers go to the presenter, which chooses the next state; this dialog archives nothing
     * by itself.
     */
    private fun renderNotifyArchivedApplicant(state: HireApplicationDetailViewState.ModalState.ModalNotifyApplicantState) {
        val firstName = state.firstName

        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.notify_archived_dialog_title, firstName))
        builder.setMessage(R.string.notify_archived_dialog_message)
        builder.setPositiveButton(R.string.notify_archived_dialog_positive,  DialogInterface.OnClickListener { _, _ ->
            presenter.onContinueToArchivedEmailClicked()
        })

        builder.setNegativeButton(R.string.notify_archived_dialog_negative,  DialogInterface.OnClickListener { _, _ ->
            presenter.onDontNotifyArchivedApplicantClicked()
        })

        builder.show()
    }

    /**
     * Sends the application list the posting id, first name, application id and the archived flag,
     * then closes this screen.
     */
    private fun renderArchiveAndDoNotNotify(state: HireApplicationDetailViewState.ArchivedNotNotified) {
        val intent = HireApplicationListActivity.IntentBuilder(this, state.viewModel.postingId)
            .requestFirstName(state.viewModel.firstName)
            .requestApplicationId(state.viewModel.id)
            .build()

        intent.putExtra("com.valnotix.wiw.hire.application.detail.result.archived", true)

        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    /**
     * The extra keys are the same literals that onActivityResult reads back from the archived
     * email result.
     */
    private fun renderArchivedEmail(state: HireApplicationDetailViewState.ModalState.ModalArchivedEmailState) {
        val intent = Intent(this, ArchivedEmailActivity::class.java)
        intent.putExtra("com.valnotix.wiw.hire.application.detail.first.name", state.viewModel.firstName)
        intent.putExtra("com.valnotix.wiw.hire.application.detail.application.id", state.viewModel.id)
        intent.putExtra("com.valnotix.wiw.hire.application.detail.posting.id", state.viewModel.postingId)

        // The archived email screen's result is handled in onActivityResult under
        // ARCHIVED_EMAIL_REQUEST_CODE.
        startActivityForResult(intent, ARCHIVED_EMAIL_REQUEST_CODE)
    }

    private fun renderStopLoading() {
        findViewById<LottieAnimationView>(R.id.lottie_loading).visibility = View.GONE
    }

    /**
     * Sets a result holding the application id on every data render, so the list gets it even on a
     * plain close. finishWithChanges and the archive paths replace it with their own result.
     */
    private fun renderData(state: HireApplicationDetailViewState.DataState) {
        renderStopLoading()

        // Makes onPrepareOptionsMenu run again, so the menu items follow the new stage.
        invalidateOptionsMenu()

        state.modalState?.let { renderModal(it) }

        val intent = Intent()
        intent.putExtra("com.valnotix.wiw.hire.application.detail.result.modifiedApplication.id", state.viewModel.id)
        setResult(Activity.RESULT_OK, intent)

        val firstName = state.viewModel.firstName
        val lastName = state.viewModel.lastName

        // The title changes only when there is a first name: first "A" and last "B" gives "A B",
        // and an empty last name gives just "A".
        if (firstName.length > 0) {
            val hasLastName = lastName.length > 0

            if (hasLastName) {
                collapse_appbar_layout?.setTitle("$firstName $lastName")
            } else if (!hasLastName) {
                collapse_appbar_layout?.setTitle(firstName)
            }
        }

        if (state.shouldHideKeyboard) {
            UIUtils.hideKeyboard(root_hire_application_detail)
        }

        if (state.shouldClearMessageText) {
            add_notes_text.setText(null)
        }

        applicant_status.text = getString(R.string.application_stage, state.viewModel.stageId)

        // Hired applications show their start date; every other stage shows the date the person
        // applied.
        if (state.viewModel.stageId == HireApplicationStage.Hired) {
            val joinedDate = state.viewModel.getFormattedDate(state.viewModel.startDate)

            applicant_date.setText(getString(R.string.starts, joinedDate))
        } else {
            val appliedAtDate = state.viewModel.getFormattedDate(state.viewModel.appliedAt)

            applicant_date.setText(getString(R.string.applied, appliedAtDate))
        }

        // An empty email hides the whole email row. The click listener logs "sendEmail" only after
        // startActivity succeeds, so a missing email app logs nothing.
        if (state.viewModel.email.length > 0) {
            email_text.setText(state.viewModel.email)

            email_layout.setOnClickListener {
                try {
                    startActivity(
                        presenter.createEmailIntent(
                            email_text.text.toString(),
                            getString(R.string.send_email)
                        )
                    )
                    mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                        screen("applicantDetails")
                        target("sendEmail")
                        userRole(presenter.getUserRoleForMercuryLogging())
                    })
                } catch (e: ActivityNotFoundException) {
                    // No app available to handle the intent
                }
            }
        } else {
            email_layout.visibility = View.GONE
        }

        // Works like the email row, with the phone intent and the "call" target.
        if (state.viewModel.phone.length > 0) {
            phone_text.setText(state.viewModel.phone)

            phone_layout.setOnClickListener {
                try {
                    startActivity(
                        presenter.createPhoneIntent(
                            phone_text.text.toString(),
                            getString(R.string.common_open_on_phone)
                        )
                    )

                    mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                        screen("applicantDetails")
                        target("call")
                        userRole(presenter.getUserRoleForMercuryLogging())
                    })
                } catch (e: ActivityNotFoundException) {
                    // No app available to handle the intent
                }
            }
        } else {
            phone_layout.visibility = View.GONE
        }

        // Only the first file is shown, and the row is hidden once the applicant is hired.
        if (state.viewModel.files.isNotEmpty() && state.viewModel.stageId != HireApplicationStage.Hired) {
            doc_text.setText(state.viewModel.files[0].name)

            doc_layout.setOnClickListener {
                presenter.createAndDisplayDocumentIntent(
                    state.viewModel.id,
                    state.viewModel.files[0].id,
                    doc_text,
                    this)

                mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire, {
                    screen("applicantDetails")
                    target("viewResume")
                    userRole(presenter.getUserRoleForMercuryLogging())
                })
            }
        } else {
            doc_layout.visibility = View.GONE
        }

        // The applicant's answers show only for applications that are not manual and not hired;
        // each empty field hides its header and text.
        if (!state.viewModel.isManual && state.viewModel.stageId != HireApplicationStage.Hired) {
            applicant_info_layout.visibility = View.VISIBLE
            line_break_before_applicant_info.visibility = View.VISIBLE

            if (state.viewModel.availability.isNotEmpty()) {
                // Availability values are joined with ", " using each value's toString.
                availability_text.text = state.viewModel.availability.joinToString(", ")
            } else {
                availability_header.visibility = View.GONE
                availability_text.visibility = View.GONE
            }

            if (state.viewModel.workHistory.length > 0) {
                work_history_text.setText(state.viewModel.workHistory)
            } else {
                work_history_header.visibility = View.GONE
                work_history_text.visibility = View.GONE
            }

            // Questions may be null; the question list appears only when there is at least one
            // question.
            if (state.viewModel.questions != null && state.viewModel.questions.isNotEmpty())
            {
                showCustomQuestions(state.viewModel.questions)
            }

            if (state.viewModel.details.length > 0) {
                default_question_text.setText(state.viewModel.details)
            } else {
                default_question_header.visibility = View.GONE
                default_question_text.visibility = View.GONE
            }
        } else {
            applicant_info_layout.visibility = View.GONE
            line_break_before_applicant_info.visibility = View.GONE
        }

        // Notes are refreshed on every data render, whatever the stage.
        showAnyNotes(state.viewModel)
    }

    /**
     * Fills the header from the launch extras before any data arrives, treating empty strings as
     * missing.
     */
    private fun setupAppBarText() {
        var fullName = intent.extras?.getString(IntentBuilder.KEY_FULL_NAME, "")
        // Elvis binds tighter than >, so this reads as (length ?: 0) > 0, and a null or empty name
        // becomes null.
        fullName = if (fullName?.length ?: 0 > 0) fullName else null
        fullName?.let { collapse_appbar_layout.title = fullName }

        var stageIdStr = intent.extras?.getString(IntentBuilder.KEY_STAGE_ID, "")
        stageIdStr = if (stageIdStr?.length ?: 0 > 0) stageIdStr else null
        stageIdStr?.let { applicant_status.text = getString(R.string.application_stage, stageIdStr) }

        val appliedDateStr = intent.extras?.getString(IntentBuilder.KEY_APPLIED_DATE)
        appliedDateStr?.let { applicant_date.text = appliedDateStr }
    }

    /**
     * A result is set only when the presenter reports stage changes, and that result replaces the
     * one from renderData. The app bar and contents fade over 100 ms, the coordinator gets the
     * hire_border background, and finishAfterTransition runs the reverse transition.
     */
    private fun finishWithChanges() {
        if (presenter.stageChangesMade() != null) {
            val intent = Intent()
            intent.putExtra("com.valnotix.wiw.hire.application.detail.moved", presenter.stageChangesMade())
            setResult(Activity.RESULT_OK, intent)
        }

        hire_app_bar.animate().alpha(0.0f).setDuration(100).start()
        coordinator?.background = ContextCompat.getDrawable(this, R.drawable.hire_border)
        contents.animate().alpha(0.0f).setDuration(100).start()

        finishAfterTransition()
    }

    /**
     * Builds a new adapter each time it is called, so the list always matches the latest
     * questions.
     */
    private fun showCustomQuestions(questions: List<ApplicationQuestion>) {
        customQuestionAdapter = CustomQuestionRecyclerViewAdapter(this, questions)

        val recyclerViewQuestion: RecyclerView = recyclerCustomQuestions
        recyclerViewQuestion.setAdapter(customQuestionAdapter)

        val questionLayoutManager = LinearLayoutManager(this)
        recyclerViewQuestion.setLayoutManager(questionLayoutManager)

        recyclerViewQuestion.visibility = View.VISIBLE
    }

    /**
     * The notes section is shown once there are notes; this method never hides it again.
     */
    private fun showAnyNotes(viewModel: HireApplicationViewModel) {
        if (notesAdapter == null) {
            notesAdapter = HireApplicationNoteRecyclerViewAdapter(this, viewModel)

            recyclerNotes.setAdapter(notesAdapter)
            recyclerNotes.setLayoutManager(LinearLayoutManager(this))
        }

        notesAdapter?.setData(viewModel)

        if (!viewModel.notes.isEmpty()) {
            line_break_before_notes.visibility = View.VISIBLE
            application_notes_layout.visibility = View.VISIBLE
        }
    }

    private fun getHiredMessage(data: Intent): String {
        val name = data.getStringExtra("hired_name")
        // Defaults to true, so a result without "hired_invited" shows the hired-and-invited
        // message.
        val invited = data.getBooleanExtra("hired_invited", true)

        return when (invited) {
            true -> getString(R.string.hired_and_invited, name)
            false -> getString(R.string.hired, name)
        }

    }

    /**
     * Builds the launch intent for this screen; the application id is added in build, and the
     * optional extras are added only when their method is called.
     */
    class IntentBuilder(context: Context, private val applicationId: String) {
        private val intent: Intent = Intent(context, HireApplicationDetailActivity::class.java)

        fun requestName(firstName: String, lastName: String): IntentBuilder {
            // First and last name are joined with one space into the full name that
            // setupAppBarText shows.
            intent.putExtra(KEY_FULL_NAME, "$firstName $lastName")

            return this
        }

        fun requestStage(stageId: String): IntentBuilder {
            intent.putExtra(KEY_STAGE_ID, stageId)
            return this
        }

        fun fromPosition(position: Int): IntentBuilder {
            intent.putExtra(KEY_FROM_POSITION, position)
            return this
        }

        fun build(): Intent {
            intent.putExtra(KEY_APPLICATION_ID, applicationId)
            return intent
        }

        companion object {
            const val KEY_APPLICATION_ID =
                "com.valnotix.wiw.hire.application.detail.key.application.id"
            const val KEY_FULL_NAME = "com.valnotix.wiw.hire.application.detail.key.full.name"
            const val KEY_STAGE_ID = "com.valnotix.wiw.hire.application.detail.key.stage.id"
            const val KEY_APPLIED_DATE =
                "com.valnotix.wiw.hire.application.detail.key.applied.date"
            const val KEY_FROM_POSITION =
                "com.valnotix.wiw.hire.application.detail.key.from.position"
        }
    }
}
