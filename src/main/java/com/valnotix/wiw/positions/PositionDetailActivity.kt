/*
 * Shows one position's details while the presenter drives the screen. onCreate inflates the
 * layout, injects a presenter, and hands the presenter this view along with the intent extras. The
 * presenter then pushes ViewState objects into render, which sends each one to data, loading,
 * error, deletion or edit handling. Menu actions go to the presenter, which also decides whether
 * the edit and delete items are visible. A confirmed delete ends the activity with a result flag.
 * IntentBuilder writes the position id, and optionally a changes flag, into the launching intent.
 */
package com.valnotix.wiw.positions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityPositionDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import com.valnotix.wiw.util.IntentBuilder as BaseIntentBuilder

class PositionDetailActivity : BaseAppCompatActivity(), RenderableView {

    @Inject
    lateinit var presenter: PositionDetailPresenter

    private lateinit var binding: ActivityPositionDetailBinding

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPositionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This activity is passed as the module's ConfigurationRetainer, so the module can return
        // a presenter already stored under SAVED_PRESENTER instead of building a new one.
        // Injection has to run before the next line because presenter is lateinit.
        Injector.getUserComponent().plus(PositionDetailModule(this))
            .inject(this)

        // The extras carry the keys that IntentBuilder writes: ARG_POSITION_ID always, and
        // ARG_CHANGES_MADE only when changesMade was called.
        presenter.attachView(this, intent.extras)

        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.position)
        binding.toolbar.root.setNavigationOnClickListener { finish() }
    }
    // endregion

    // region Menu
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_position_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Visibility is read again each time the menu is prepared, and both items share one
        // presenter flag.
        menu?.findItem(R.id.menu_edit)?.isVisible = presenter.isEditDeleteVisible()
        menu?.findItem(R.id.menu_delete)?.isVisible = presenter.isEditDeleteVisible()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> presenter.onDelete()
            R.id.menu_edit -> presenter.onEdit()
        }
        // super is called for every item, including the two handled above, and its return value is
        // passed back.
        return super.onOptionsItemSelected(item)
    }
    // endregion

    // region RenderableView
    override fun render(state: ViewState) {
        when (state) {
            is PositionDetailDataState -> renderData(state)
            is ViewState.LoadingState -> renderLoading(state)
            is ViewState.ErrorState -> renderError(state)
            is SuccessfullyDeletedState -> renderSuccessfulDeletion()
            is EditPositionState -> startActivity(
                PositionCreateUpdateActivity.IntentBuilder(this)
                    .position(state.positionId)
                    .build()
            )
        }
    }

    private fun renderData(state: PositionDetailDataState) {
        hideLoading()
        // The modal is rendered before the fields. Every data state that carries DeleteModalState
        // opens a new dialog, so the presenter has to clear modalState once the modal is handled.
        state.modalState?.let {
            renderModal(it)
        }

        binding.positionText.text = state.position.name
        binding.colorBar.setBackgroundColor(state.position.color)
        // Finds the first shift-color pair whose resolved color resource equals the position's
        // color int, then shows that pair's string resource. If no pair matches, for example with
        // a color outside the list, the generic R.string.color label is shown.
        val position = UIUtils.getShiftColors().firstOrNull { getColor(it.first) == state.position.color }
        val colorString = position?.second ?: R.string.color
        binding.colorText.text = getString(colorString)

        // When shouldShowTips is false, the tips views are left as the layout or an earlier render
        // set them.
        if (state.shouldShowTips) {
            binding.tipsLayout.setIsPresent(state.position.trackingTips)
            binding.tipsCheck.setIsPresent(state.position.trackingTips)
        }
    }

    private fun renderModal(state: ModalState) {
        when (state) {
            is ModalState.DeleteModalState -> renderDeleteModal()
        }
    }

    private fun renderDeleteModal() {
        // The buttons only report the user's choice to the presenter, which then deletes the
        // position or dismisses the modal.
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setMessage(getString(R.string.position_delete_message))
            .setPositiveButton(R.string.dialog_delete) { _, _ ->
                presenter.deletePosition()
            }
            .setNegativeButton(R.string.dialog_cancel) { _, _ ->
                presenter.dismissModal()
            }
            .show()
    }

    private fun renderSuccessfulDeletion() {
        // RESULT_DELETE is set to true with RESULT_OK before finishing, so the caller can tell a
        // deletion apart from a plain back navigation.
        Intent().apply {
            putExtra(PositionDetailKeys.RESULT_DELETE, true)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        binding.positionLayout.setIsPresent(false)
        (supportFragmentManager.findFragmentByTag(PositionDetailKeys.LOADING_DIALOG) as? LoaderDialogFragment)?.let {
            supportFragmentManager.beginTransaction().show(it).commit()

            // retrying; no need to recreate
            return
        }

        LoaderDialogFragment.newInstance(null, false)
            .show(supportFragmentManager, PositionDetailKeys.LOADING_DIALOG)
    }

    private fun hideLoading() {
        binding.positionLayout.setIsPresent(true)
        // The tagged fragment is dismissed only if it is a LoaderDialogFragment. When no dialog
        // exists, the content is still shown again.
        supportFragmentManager.findFragmentByTag(PositionDetailKeys.LOADING_DIALOG)?.let {
            if (it is LoaderDialogFragment) {
                it.dismiss()
            }
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        // Loading is hidden first so that the snackbar appears over the restored content. PREFIX
        // is passed through to the shared error handler.
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(
            PositionDetailKeys.PREFIX,
            state.error,
            binding.root
        )
    }
    // endregion

    class IntentBuilder(context: Context, positionId: Long) :
        BaseIntentBuilder<PositionDetailActivity>(context, PositionDetailActivity::class.java, PositionDetailKeys.PREFIX) {
        init {
            // Because the position id is a constructor argument, every built intent carries it.
            intent.putExtra(PositionDetailKeys.ARG_POSITION_ID, positionId)
        }

        fun changesMade(): IntentBuilder {
            intent.putExtra(PositionDetailKeys.ARG_CHANGES_MADE, true)
            return this
        }
    }
}
