/*
 * Screen for writing and sending an archived email to an applicant, with the option to save the
 * text as the account's template. The activity only draws states. On creation it injects a
 * presenter, wires the save switch and the toolbar menu to it, and attaches itself; from then on
 * the presenter drives the screen through render. Sending is a round trip: the menu asks the
 * presenter, the presenter renders a send state, and the activity answers by reading the edited
 * text and calling back into the presenter. The activity closes with a result intent once the
 * presenter reports a cancel or a successful send.
 */
package com.valnotix.wiw.hire.sendarchivedemail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import javax.inject.Inject

class ArchivedEmailActivity : BaseAppCompatActivity(), ArchivedEmailView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hire_archived_email)

        // Must run before the presenter is used below. The module gets this activity as its
        // retainer and reuses any presenter already stored there, so the presenter's state carries
        // over.
        Injector.getUserComponent()
            .plus(ArchivedEmailModule(this))
            .inject(this)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = getString(R.string.archived_email_title)
        setSupportActionBar(toolbar)
        (findViewById<SwitchCompat>(R.id.save_changes_email_switch)).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            // The toggle only updates the presenter's stored data state and redraws nothing. It is
            // ignored until data has loaded.
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                presenter.onSaveChangesToEmailTemplateToggled(isChecked)
            }
        })

        // Launch extras take precedence over saved state. The presenter reads the applicant and
        // posting ids from this bundle only while it is still loading.
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops any request still in flight. The presenter keeps its last state for the next
        // attach.
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(com.valnotix.wiw.R.menu.sendmessage, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The presenter ignores send unless its data has loaded. Home always ends in a cancel.
        when (item.itemId) {
            R.id.menu_send -> {
                presenter.onSendNotification()
            }

            android.R.id.home -> {
                presenter.onCancelNotify()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun render(state: ArchivedEmailViewState) {
        when (state) {
            is ArchivedEmailViewState.DataState -> {
                renderData(state)
            }

            is ArchivedEmailViewState.NotifiedState -> {
                renderNotified(state)
            }

            is ArchivedEmailViewState.LoadingState -> {
                renderLoading()
            }

            is ArchivedEmailViewState.ErrorState -> {
                renderError(state)
            }
        }
    }

    @Inject
    lateinit var presenter: ArchivedEmailPresenter

    private fun renderLoading() {
        displayLoaderDialogFragment()
    }

    private fun displayLoaderDialogFragment() {
        // Reuses a loader dialog already added under the tag, because one send can render loading
        // twice (once for the save, once for the send). A missing fragment fails the is-check, so
        // a new dialog is shown.
        supportFragmentManager?.findFragmentByTag(ARCHIVED_EMAIL_LOADER_DIALOG_FRAGMENT).let { fragment: Fragment? ->
            if (fragment is LoaderDialogFragment) {
                supportFragmentManager?.beginTransaction()?.show(fragment)?.commit()
            } else {
                LoaderDialogFragment.newInstance(null, false)
                    .show(supportFragmentManager, ARCHIVED_EMAIL_LOADER_DIALOG_FRAGMENT)
            }
        }
    }

    private fun hideLoading() {
        supportFragmentManager?.findFragmentByTag(ARCHIVED_EMAIL_LOADER_DIALOG_FRAGMENT)?.let { fragment: Fragment? ->
            (fragment as? LoaderDialogFragment)?.dismiss()
        }
    }

    private fun renderData(state: ArchivedEmailViewState.DataState) {
        hideLoading()
        // An empty stored template falls back to the default text formatted with the company. For
        // example, a template of "" shows the default, and a template of "Hi" is shown as is.
        if (state.viewModel.archiveEmailTemplate.isEmpty()) {
            (findViewById<AppCompatEditText>(R.id.archive_send_message)).setText(
                getString(
                    R.string.default_archived_email,
                    state.viewModel.company
                )
            )
        } else {
            (findViewById<AppCompatEditText>(R.id.archive_send_message)).setText(state.viewModel.archiveEmailTemplate)
        }
        val editText: EditText? = findViewById(R.id.archive_send_message)
        showKeyboard(editText!!)
        // Puts the cursor after the last character, for example at 42 for a 42-character message.
        findViewById<AppCompatEditText>(R.id.archive_send_message).setSelection(editText.text.length)
        findViewById<AppCompatEditText>(R.id.archive_send_message).scrollTo(
            findViewById<AppCompatTextView>(R.id.save_changes_label).scrollX,
            findViewById<AppCompatTextView>(R.id.save_changes_label).scrollY
        )
    }

    private fun renderError(state: ArchivedEmailViewState.ErrorState) {
        hideLoading()
        // Errors only show a short snackbar, and the screen stays open with the text as it was.
        val msg = APIErrorHelper.getErrorMessage(this, state.throwable)
        Snackbar.make(findViewById<ScrollView>(R.id.root_hire_email), msg, Snackbar.LENGTH_SHORT).show()
    }

    private fun renderNotified(state: ArchivedEmailViewState.NotifiedState) {
        // Cancel and success both finish with RESULT_OK. The caller tells them apart by the
        // NOTIFICATION_SENT extra, which only the success intent sets.
        when (state) {
            is ArchivedEmailViewState.NotifiedState.Cancelled -> {
                overridePendingTransition(R.anim.none, R.anim.slide_out_down)
                setUpCancelIntent()
                hideLoading()
                finish()
            }
            is ArchivedEmailViewState.NotifiedState.SendNotification -> {
                renderSendNotification(state)
            }
            is ArchivedEmailViewState.NotifiedState.SuccessfullySent -> {
                overridePendingTransition(R.anim.none, R.anim.slide_out_down)
                setUpNotificationSentIntent()
                hideLoading()
                finish()
            }
        }
    }

    private fun renderSendNotification(state: ArchivedEmailViewState.NotifiedState.SendNotification) {
        // The message always comes from the field, not the view model. With saving on, the saved
        // template is the same edited text, and the send starts only after the save succeeds.
        val editText = findViewById<EditText>(R.id.archive_send_message)
        // A null id makes the presenter report an error instead of sending.
        val applicationId: String? = presenter.applicationId
        when (state.saveChanges) {
            true -> {
                presenter.saveChangesToEmailTemplateAndSendMessage(
                    state.viewModel.copy(archiveEmailTemplate = editText.text.toString()),
                    editText.text.toString(),
                    applicationId
                )
            }
            false -> {
                presenter.sendMessage(applicationId, editText.text.toString())
            }
        }
    }

    private fun showKeyboard(view: View) {
        view.requestFocus()
        // SHOW_IMPLICIT lets the input method decline to show. Focus is requested first because
        // the keyboard is shown for the focused field.
        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun setUpCancelIntent() {
        // Returns the applicant and posting ids to the caller under the same keys the presenter
        // read them from.
        val intent = Intent()
        intent.putExtra("com.valnotix.wiw.hire.application.detail.first.name", presenter.firstName)
        intent.putExtra("com.valnotix.wiw.hire.application.detail.application.id", presenter.applicationId)
        intent.putExtra("com.valnotix.wiw.hire.application.detail.posting.id", presenter.postingId)
        setResult(Activity.RESULT_OK, intent)
    }

    private fun setUpNotificationSentIntent() {
        val intent = Intent()
        intent.putExtra("com.valnotix.wiw.hire.application.detail.first.name", presenter.firstName)
        intent.putExtra("com.valnotix.wiw.hire.application.detail.application.id", presenter.applicationId)
        intent.putExtra("com.valnotix.wiw.hire.application.detail.posting.id", presenter.postingId)
        intent.putExtra(NOTIFICATION_SENT, true)
        setResult(Activity.RESULT_OK, intent)
    }
}
