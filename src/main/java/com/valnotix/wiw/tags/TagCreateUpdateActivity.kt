/*
 * Screen for creating or editing a tag name, driven by an injected presenter that pushes ViewState
 * objects into render. onCreate inflates the layout, injects, attaches the view with the intent
 * extras, then sets up the toolbar and the name listener; an ARG_ID extra switches the title to
 * edit mode. Each name edit is sent to the presenter and invalidates the menu, so
 * onPrepareOptionsMenu reads save enablement and delete visibility from the presenter again. Saved
 * and deleted states both set RESULT_OK and finish, while modal states open dialogs whose buttons
 * and dismissal call back into the presenter.
 */
package com.valnotix.wiw.tags

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityTagCreateUpdateBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.tags.TagCreateUpdateKeys.ARG_ID
import com.valnotix.wiw.tags.TagCreateUpdateKeys.PREFIX
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class TagCreateUpdateActivity : BaseAppCompatActivity(), RenderableView {
  private lateinit var binding: ActivityTagCreateUpdateBinding
  @Inject lateinit var presenter: TagCreateUpdatePresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityTagCreateUpdateBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // The activity itself is passed as the module's retainer; injection must come before
    // attachView because the lateinit presenter throws if read while unset.
    Injector.userComponent.plus(TagCreateUpdateModule(this)).inject(this)
    presenter.attachView(this, intent.extras)
    // Only the presence of ARG_ID matters, not its value; missing extras fall back to create mode.
    val isEdit = intent?.extras?.containsKey(ARG_ID) ?: false
    setupToolbar(isEdit)
    setupListeners()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_tag_create_update, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    // Runs again after every invalidateOptionsMenu call, from name edits and renderData, so both
    // flags always reflect the presenter's current answer.
    menu.findItem(R.id.menu_save).isEnabled = presenter.isSaveEnabled()
    menu.findItem(R.id.menu_delete).isVisible = presenter.isDeleteVisible()
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.menu_delete -> presenter.onDeleteTagClicked()
      R.id.menu_save -> {
        presenter.onSaveTagClicked()
        UIUtils.hideKeyboard(binding.root)
      }
    }
    return super.onOptionsItemSelected(item)
  }

  private fun setupListeners() {
    binding.nameEditText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" through Kotlin's nullable toString.
        presenter.onNameChanged(s.toString())
        invalidateOptionsMenu()
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
  }

  override fun onDestroy() {
    super.onDestroy()
    UIUtils.hideKeyboard(binding.root)
  }

  private fun setupToolbar(isEdit: Boolean) {
    setSupportActionBar(binding.toolbar.root)
    title = if (isEdit) getString(R.string.edit_tag) else getString(R.string.add_tag)
    binding.toolbar.root.setNavigationOnClickListener { finish() }
  }

  override fun render(state: ViewState) {
    when (state) {
      is ViewState.LoadingState -> renderLoading()
      is TagCreateUpdateDataState -> renderData(state)
      is ViewState.ErrorState -> renderError(state)
      is SuccessfullySavedTagState -> renderSuccessfullySavedTagState()
      is SuccessfullyDeletedTagState -> renderSuccessfullyDeletedTagState()
    }
  }

  private fun renderLoading() {
    // renderLoading and hideLoading must use the same tag string, or hiding will not find the
    // dialog; reusing an existing fragment keeps a second loader from being stacked.
    val loadingFragment = supportFragmentManager.findFragmentByTag(
      "com.valnotix.wiw.site.update.loadingFragment"
    ) as? LoaderDialogFragment

    if (loadingFragment != null) {
      supportFragmentManager.beginTransaction().show(loadingFragment).commit()
    } else {
      LoaderDialogFragment.newInstance(null, false)
        .show(supportFragmentManager, "com.valnotix.wiw.site.update.loadingFragment")
    }
  }

  private fun hideLoading() {
    val loadingFragment = supportFragmentManager.findFragmentByTag(
      "com.valnotix.wiw.site.update.loadingFragment"
    ) as? LoaderDialogFragment
    loadingFragment?.dismiss()
  }

  private fun renderData(state: TagCreateUpdateDataState) {
    hideLoading()
    state.modalState?.let { renderModal(it) }
    if (state.isEditing) {
      // setText fires the TextWatcher, so loading an edited tag also sends its name back through
      // onNameChanged.
      binding.nameEditText.setText(state.tag.name)
    } else {
      binding.nameEditText.requestFocus()
      // The keyboard request is queued on the field for 200 ms after focus is requested.
      binding.nameEditText.postDelayed({
        UIUtils.showKeyboard(
          this,
          binding.nameEditText
        )
      }, 200)
    }
    invalidateOptionsMenu()
  }


  private fun renderError(state: ViewState.ErrorState) {
    hideLoading()
    val error = state.error
    APIErrorHelper.defaultHandlingWithSnackbar(PREFIX, error, binding.root)
  }

  private fun renderSuccessfullyDeletedTagState() {
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun renderSuccessfullySavedTagState() {
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun renderModal(state: TagCreateUpdateModalState) {
    when (state) {
      is TagCreateUpdateModalState.DeleteTagModalState -> renderDeleteModal()
      is TagCreateUpdateModalState.DuplicateTagErrorModalState -> renderDuplicateTagErrorModal()
    }
  }

  private fun renderDeleteModal() {
    // Every button also dismisses the dialog, so deleteTag is followed by dismissModal, and Cancel
    // calls dismissModal twice; the presenter must tolerate repeated calls.
    AlertDialog.Builder(this, R.style.AlertDialogTheme)
      .setMessage(R.string.delete_tag_modal_message)
      .setPositiveButton(R.string.action_delete) { _, _ -> presenter.deleteTag() }
      .setNegativeButton(R.string.cancel) { _, _ -> presenter.dismissModal() }
      .setOnDismissListener { presenter.dismissModal() }
      .show()
  }

  private fun renderDuplicateTagErrorModal() {
    AlertDialog.Builder(this, R.style.AlertDialogTheme)
      .setMessage(R.string.duplicate_tag_name_error_modal_message)
      .setPositiveButton(R.string.action_ok) { _, _ -> presenter.dismissModal() }
      .setOnDismissListener { presenter.dismissModal() }
      .show()
  }


  /**
   * Omitting tagId leaves ARG_ID out of the intent, which opens the screen in create mode.
   */
  class IntentBuilder(context: Context) :
    com.valnotix.wiw.util.IntentBuilder<TagCreateUpdateActivity>(context, TagCreateUpdateActivity::class.java, PREFIX) {
    fun tagId(id: String): IntentBuilder {
      intent.putExtra(ARG_ID, id)
      return this
    }
  }
}
