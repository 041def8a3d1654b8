/*
 * Screen that collects a new teammate's name, email and phone and asks the presenter to add that
 * user to the account. onCreate inflates the layout and gets a presenter through the injected
 * subcomponent; the module reuses a retained presenter across configuration changes. It then
 * attaches to the presenter and wires the text fields so each edit is pushed into it. The
 * presenter answers through render: a data state refreshes the save menu item, loading shows a
 * blocking dialog, an error shows a snackbar, and success returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.valnotix.wiw.guidedsetup

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityGuidedScheduleAddUserBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

class GuidedScheduleAddUserActivity : BaseAppCompatActivity(), RenderableView {

    lateinit var presenter: GuidedScheduleAddUserPresenter
    private lateinit var binding: ActivityGuidedScheduleAddUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuidedScheduleAddUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Passing this activity as the module's retainer lets a presenter saved before a
        // configuration change be injected again instead of a fresh one.
        Injector.userComponent.plus(GuidedScheduleAddUserModule(this)).inject(this)
        // Attaching must come before setupUi, because on a first attach the presenter creates its
        // empty user here, and the text watchers and the save menu item both read that user.
        presenter.attachView(this, intent.extras)
        setupUi()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_guided_schedule_add_user, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Save stays disabled until a first name exists; renderData calls invalidateOptionsMenu,
        // so this check runs again after each name edit.
        menu?.findItem(R.id.menu_save)?.isEnabled = presenter.isSaveEnabled()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                // This only starts the request; the outcome comes back later through render.
                presenter.onSaveUser()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupUi() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.add_teammmate)
        binding.toolbar.root.setNavigationOnClickListener {
            // Leaving by the navigation button sets no result, so the caller gets the default
            // cancelled result.
            finish()
        }

        binding.nameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(newText: Editable?) {
                presenter.onUpdateName(newText.toString())
            }
        })

        binding.emailText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(newText: Editable?) {
                presenter.onUpdateEmail(newText.toString())
            }
        })

        binding.phoneText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(newText: Editable?) {
                presenter.onUpdatePhone(newText.toString())
            }
        })
    }

    override fun render(state: ViewState) {
        // Any state not matched by these branches is ignored.
        when (state) {
            is GuidedScheduleAddUserDataState -> renderData(state)
            is ViewState.LoadingState -> renderLoading(state)
            is ViewState.ErrorState -> renderError(state)
            is UserAddedSuccessfullyState -> {
                hideLoading()
                // RESULT_OK tells the caller that a user was added before the screen closes.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun renderData(state: GuidedScheduleAddUserDataState) {
        hideLoading()
        invalidateOptionsMenu()
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        // The dialog is looked up by its tag, so a repeated loading state, or one arriving after
        // recreation, shows the existing dialog again rather than adding a second one.
        val fragment = supportFragmentManager.findFragmentByTag(GuidedScheduleAddUserKeys.LOADING_DIALOG) as? LoaderDialogFragment
        if (fragment == null) {
            LoaderDialogFragment.newInstance(getString(R.string.adding_employee), false).show(supportFragmentManager, GuidedScheduleAddUserKeys.LOADING_DIALOG)
        } else {
            supportFragmentManager.beginTransaction().show(fragment).commit()
        }
    }

    private fun hideLoading() {
        val fragment = supportFragmentManager.findFragmentByTag(GuidedScheduleAddUserKeys.LOADING_DIALOG) as? LoaderDialogFragment
        // If no dialog with the tag is present, nothing happens.
        fragment?.dismiss()
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Errors go to the shared helper, which shows a snackbar on the root view; this screen's
        // prefix is passed along with the error.
        APIErrorHelper.defaultHandlingWithSnackbar(
            GuidedScheduleAddUserKeys.PREFIX,
            state.error,
            binding.root
        )
    }

    /**
     * Builds the intent that opens this screen, handing the base builder this screen's class and
     * its key prefix.
     */
    class IntentBuilder(
        context: Context
    ) : com.valnotix.wiw.util.IntentBuilder<GuidedScheduleAddUserActivity>(
        context,
        GuidedScheduleAddUserActivity::class.java,
        GuidedScheduleAddUserKeys.PREFIX
    )
}
