/*
 * Shows one site's details through a SiteDetailPresenter, which pushes ViewState objects into
 * render. onCreate inflates the binding, injects, and then calls attachView, so any state rendered
 * from that call finds the views ready. render hands loading, data, error, document and intent
 * states to private helpers; data states can also open a delete confirmation dialog and refresh
 * the options menu. Editing runs as a result-returning activity whose OK result triggers
 * refreshData. Leaving by back or by the toolbar posts SiteListUpdatedEvent when the presenter
 * reports changes.
 */
package com.valnotix.wiw.sites

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ActivitySiteDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.documents.data.displayDocumentsChooserIntent
import com.valnotix.wiw.documents.data.displayErrorForDocument
import com.valnotix.wiw.documents.data.toggleDocumentProgressVisibility
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ColorUtils
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class SiteDetailActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * Set in onCreate before anything renders; any view access before that throws.
     */
    private lateinit var binding: ActivitySiteDetailBinding

    /**
     * Filled by the injection in onCreate, so it must not be read before that call.
     */
    lateinit var presenter: SiteDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySiteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to come before attachView, which is the first use of presenter.
        Injector.getUserComponent().plus(SiteDetailModule(this)).inject(this)
        // The extras carry the site id and the optional changesMade flag that IntentBuilder puts
        // in.
        presenter.attachView(this, intent.extras)

        setupToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_site_detail, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The presenter decides visibility each time the menu is prepared, and renderData calls
        // invalidateOptionsMenu, so both items are checked again after new data arrives.
        menu.findItem(R.id.menu_edit)?.apply {
            isVisible = presenter.isEditVisible()
        }

        menu.findItem(R.id.menu_delete)?.apply {
            isVisible = presenter.isDeleteVisible()
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> {
                presenter.onDeleteClicked()
            }
            R.id.menu_edit -> {
                // A null intent means nothing is launched for the edit item.
                val editIntent = presenter.getEditIntent(this)

                if (editIntent != null) {
                    startActivityForResult(editIntent, SITE_EDIT_REQUEST_CODE)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful edit reloads the site; a cancelled edit leaves the shown data
        // unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                SITE_EDIT_REQUEST_CODE -> {
                    presenter.refreshData()
                }
            }
        }
    }

    override fun onBackPressed() {
        // super finishes the activity, but handleChangesMade still runs because finish only
        // schedules the close.
        super.onBackPressed()

        handleChangesMade()
    }

    override fun render(state: ViewState) {
        // There is no else branch, so any other ViewState subtype is ignored.
        when (state) {
            is ViewState.LoadingState -> renderLoading()
            is SiteDetailDataState -> renderData(state)
            is ViewState.ErrorState -> renderError(state)
            is LaunchIntentState -> renderIntentLaunch(state)
            is DocumentLoadingState -> toggleDocumentProgressVisibility(true)
            is DisplayDocumentState -> renderDocument(state)
            is DocumentErrorState -> displayErrorForDocument()
            is SiteDeletedState -> {
                // This path returns RESULT_OK to the caller and does not go through
                // handleChangesMade.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)

        setTitle(getString(R.string.job_site))
        // Matches the back path: close, then notify the list if changes were made.
        binding.toolbar.root.setNavigationOnClickListener {
            finish()

            handleChangesMade()
        }
    }

    private fun renderLoading() {
        // An existing loader is looked up by tag and shown again instead of adding a second
        // dialog.
        val loader = supportFragmentManager.findFragmentByTag(LOADING_FRAGMENT_TAG) as? LoaderDialogFragment

        loader?.run {
            supportFragmentManager.beginTransaction()
                .show(this)
                .commit()
        } ?: run {
            LoaderDialogFragment.newInstance(null, false)
                .show(supportFragmentManager, LOADING_FRAGMENT_TAG)
        }
    }

    private fun hideLoading() {
        val loader = supportFragmentManager.findFragmentByTag(LOADING_FRAGMENT_TAG) as? LoaderDialogFragment

        // Does nothing when no loader was ever shown.
        loader?.run {
            dismiss()
        }
    }

    private fun renderData(state: SiteDetailDataState) {
        hideLoading()

        // A pending modal is shown on every data render that carries one, until the presenter
        // clears it through dismissModal.
        state.modalState?.run {
            renderModal(this)
        }

        val site = state.model

        binding.nameText.setText(site.name)

        // isBlank also hides whitespace-only values, so an address of "  " hides the whole row.
        binding.addressLayout.setIsPresent(!site.address.isBlank())

        if (!site.address.isBlank()) {
            binding.addressText.setText(site.address)
        }

        binding.noteLayout.setIsPresent(!site.description.isBlank())

        if (!site.description.isBlank()) {
            binding.noteText.setText(site.description)

            // Links in the note become clickable spans, and each click goes to
            // presenter.onLinkClicked instead of the default handling.
            Linkify.addLinks(binding.noteText, Linkify.ALL)
            binding.noteText.movementMethod = BetterLinkMovementMethod.newInstance()
                .setOnLinkClickListener { _, url ->
                    presenter.onLinkClicked(url, this)
                }
        }

        binding.noteText.setLinkTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

        if (state.schedule != null) {
            binding.scheduleText.setText(state.schedule.name)

            // The `== false` check hides the row when the address is null or blank, although
            // setText still runs on the hidden view.
            binding.scheduleAddressText.setIsPresent(state.schedule.address?.isBlank() == false)
            binding.scheduleAddressText.setText(state.schedule.address)
        } else {
            // A null schedule is shown as all locations.
            binding.scheduleText.setText(getString(R.string.all_locations))

            binding.scheduleAddressText.visibility = View.GONE
        }

        // updateColor shows a color name only when the color matches a shift color.
        updateColor(ColorUtils.parseColorString(site.color))

        // Directions use the site address as it is, even when the address row is hidden.
        binding.addressGetDirections.setOnClickListener {
            initDirections(site.address)
        }

        invalidateOptionsMenu()
    }

    private fun renderDocument(state: DisplayDocumentState) {
        toggleDocumentProgressVisibility(false)
        displayDocumentsChooserIntent(state.fileDocPair as androidx.core.util.Pair<java.io.File, com.valnotix.wiw.documents.DocumentVM>, binding.root)
    }

    private fun renderModal(modalState: SiteDetailModalState) {
        // DeleteSiteModalState is the only modal case handled.
        when (modalState) {
            is SiteDetailModalState.DeleteSiteModalState -> renderDeleteModal()
        }
    }

    private fun renderDeleteModal() {
        // The dismiss listener also fires after either button, so dismissModal runs after
        // deleteSite as well, and runs twice after cancel.
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setMessage(R.string.site_delete_message)
            .setPositiveButton(R.string.action_delete) { _, _ ->
                presenter.deleteSite()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                presenter.dismissModal()
            }
            .setOnDismissListener {
                presenter.dismissModal()
            }
            .show()
    }

    private fun updateColor(color: Int) {
        // The bar always gets the color, but colorText changes only on a match and otherwise keeps
        // its earlier text.
        binding.colorBar.setBackgroundColor(color)

        // Pairs of (color resource, color name resource); show the name of the matching color
        UIUtils.getShiftColors().firstOrNull { pair -> getColor(pair.first) == color }?.let { colorMap ->
            binding.colorText.setText(getString(colorMap.second))
        }
    }

    private fun initDirections(address: String) {
        // Create a Uri from an intent string. Use the result to create an Intent.
        try {
            // Encodes the address as a query value; for example "1 Main St" becomes "1+Main+St".
            val encodedAddress = URLEncoder.encode(address, "UTF-8")
            val navigationIntentUri = Uri.parse("http://maps.google.com/maps?daddr=$encodedAddress")

            // Create an Intent from navigationIntentUri. Set the action to ACTION_VIEW
            val mapIntent = Intent(Intent.ACTION_VIEW, navigationIntentUri)

            startActivity(mapIntent)
        } catch (e: UnsupportedEncodingException) {
            val snackbar = Snackbar.make(
                binding.root,
                R.string.toast_message_error_getting_directions,
                Snackbar.LENGTH_LONG
            )

            snackbar.show()

            CrashlyticsLog.e(
                "com.valnotix.wiw.site",
                "An UnsupportedEncodingException occurred while trying to get driving directions to the site",
                e
            )
        }
    }

    private fun renderIntentLaunch(intentState: LaunchIntentState) {
        // Starts whatever intent the presenter built, such as one for a clicked link.
        startActivity(intentState.intent)
    }

    private fun handleChangesMade() {
        // The event is sent only when the presenter reports changes, so the list reloads only when
        // needed.
        if (presenter.wereChangesMade()) {
            RxBus2.send(SiteListUpdatedEvent)
        }
    }

    private fun renderError(errorState: ViewState.ErrorState) {
        hideLoading()
        // The class simple name is passed as the tag, and the error appears as a snackbar on
        // siteDetailRoot.
        APIErrorHelper.defaultHandlingWithSnackbar(
            SiteDetailActivity::class.simpleName.toString(),
            errorState.error,
            binding.siteDetailRoot
        )
    }

    /**
     * Builds the intent that opens this screen: siteId is always set, and changesMade only when it
     * is chained.
     */
    class IntentBuilder(context: Context, siteId: Long) :
        com.valnotix.wiw.util.IntentBuilder<SiteDetailActivity>(
            context,
            SiteDetailActivity::class.java,
            "com.valnotix.wiw.site"
        ) {

        init {
            // The activity passes these extras on to presenter.attachView through intent.extras.
            intent.putExtra("com.valnotix.wiw.site.arg.siteId", siteId)
        }

        /**
         * Returns this builder so calls can be chained.
         */
        fun changesMade(): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.site.arg.changesMade", true)

            return this
        }
    }

    companion object {
        /**
         * onActivityResult matches this code to recognise the edit result.
         */
        private const val SITE_EDIT_REQUEST_CODE = 1002
        /**
         * renderLoading and hideLoading both find the loader dialog by this tag.
         */
        private const val LOADING_FRAGMENT_TAG = "com.valnotix.wiw.site.detail.loadingFragment"
    }
}
