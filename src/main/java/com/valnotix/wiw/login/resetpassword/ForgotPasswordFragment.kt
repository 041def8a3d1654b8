/*
 * Screen where the user enters an email address to ask for a password reset. Dagger injects a
 * presenter, which may be one kept across recreation, and the fragment attaches itself to it.
 * Submissions from the toolbar menu go to the presenter. The presenter replies through render with
 * ViewStates: a loader dialog while loading, or a snackbar for success, an invalid address or an
 * API error. After success the activity also finishes two seconds later.
 */
package com.valnotix.wiw.login.resetpassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentPasswordRetrievalBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.ErrorState
import com.cynovio.core.util.ui.ViewState.LoadingState

class ForgotPasswordFragment : Fragment(), RenderableView {

    /**
     * Stays non-private and lateinit because Dagger field injection sets it in onViewCreated; any
     * use before then throws.
     */
    lateinit var presenter: ForgotPasswordPresenter
    private lateinit var binding: FragmentPasswordRetrievalBinding
    /**
     * Created on the first loading state and kept so later states can dismiss it; after recreation
     * it is null until loading is rendered again.
     */
    private var progressDialog : LoaderDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?):
            View? {
        binding = FragmentPasswordRetrievalBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Injector.userComponent
            .plus(ForgotPasswordModule(activity as? ConfigurationRetainer))
            .inject(this)

        // A loader restored after recreation has no reference here, so it is dismissed; the
        // presenter's stored state shows a new one while the request is still loading.
        (activity?.supportFragmentManager?.findFragmentByTag("Loading") as? LoaderDialogFragment)?.dismiss()
        // After recreation the saved state takes precedence; on first creation the fragment
        // arguments are passed instead.
        presenter.attachView(this, savedInstanceState ?: arguments)

        (activity as? BaseAppCompatActivity)?.setSupportActionBar(binding.toolbar.root)
        // Without this, onCreateOptionsMenu is not called and the submit action never reaches the
        // toolbar.
        setHasOptionsMenu(true)
        binding.toolbar.root.apply {
            title = getString(R.string.fragment_password_retrieval_title)
            setNavigationOnClickListener {
                activity?.finish()
                toggleKeyboard()
                activity?.overridePendingTransition(
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right
                )
            }
        }
        with(binding.editTextEmail) {
            // After 500 ms, focuses the email field and toggles the keyboard.
            postDelayed({
                toggleKeyboard()
            }, 500)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.fragment_password_retrieval, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the submit action is handled here; every item, this one included, still goes on to
        // super.
        if (item.itemId == R.id.retrieve_password_action_item) {
            onSubmit()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
            imm.hideSoftInputFromWindow(binding.editTextEmail.windowToken, 0)
        }
    }

    private fun onSubmit() {
        // The text is read before the keyboard is toggled and is sent as typed, with no check in
        // this class.
        val emailAddress = binding.editTextEmail.text.toString()
        toggleKeyboard()
        presenter.submitPasswordResetRequest(emailAddress)
    }

    private fun hideKeyboard() {
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
            imm.hideSoftInputFromWindow(binding.editTextEmail.windowToken, 0)
        }
    }

    /**
     * Branches are tested in order and the first matching type wins; any other state leaves the
     * screen unchanged.
     */
    override fun render(state: ViewState) {
        when (state) {
            is LoadingState -> renderLoading()
            is ResetSuccessfulState -> renderSuccess()
            is InvalidEmailErrorState -> renderIncorrectEmail()
            is ErrorState -> renderError(state)
        }
    }

    /**
     * toggleSoftInput flips the current keyboard visibility, so whether a call shows or hides the
     * keyboard depends on its state at that moment.
     */
    private fun toggleKeyboard() {
        context?.run {
            binding.editTextEmail.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    private fun renderSuccess() {
        hideLoading()
        hideKeyboard()
        Snackbar.make(binding.editTextEmail, R.string.forgotten_password_success, Snackbar.LENGTH_LONG).show()
        // Gives the long snackbar time to be seen before the activity closes.
        binding.editTextEmail.postDelayed({
            activity?.finish()
        }, 2000)
    }

    private fun renderLoading() {
        if (progressDialog == null) {
            progressDialog = LoaderDialogFragment.newInstance(null, false)
        }
        activity?.let {
            // This tag must match the lookup in onViewCreated that dismisses a loader restored
            // after recreation.
            progressDialog?.show(it.supportFragmentManager, "Loading")
        }
    }

    private fun hideLoading() {
        // Does nothing if this instance never created a loader.
        progressDialog?.dismiss()
    }

    private fun renderIncorrectEmail() {
        hideLoading()
        Snackbar.make(binding.editTextEmail,
            getString(R.string.email_is_incorrect), Snackbar.LENGTH_LONG).show()
    }

    private fun renderError(state: ErrorState) {
        hideLoading()
        // APIErrorHelper turns the error carried by the state into the text shown.
        Snackbar.make(binding.editTextEmail,
            APIErrorHelper.getErrorMessage(context, state.error), Snackbar.LENGTH_LONG).show()
    }
}
