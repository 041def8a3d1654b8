/*
 * Shows one annotation's details (title, message, dates, color and locations) and lets the user
 * delete or edit it when the presenter allows. The presenter is injected, gets the intent extras
 * in onCreate, and pushes ViewState objects back through render, which sends each one to a view
 * update. Link taps in the message, delete and edit go back to the presenter. Its answers come
 * back as further states: a document to open, a finished delete, or an edit intent. Edit results
 * and deletions both set RESULT_OK, so the caller can tell when something changed.
 */
package com.valnotix.wiw.annotations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityAnnotationDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.documents.data.displayDocumentsChooserIntent
import com.valnotix.wiw.documents.data.toggleDocumentProgressVisibility
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.isSameDayAs
import com.cynovio.core.util.ColorUtils
import com.cynovio.core.util.formatting.TemporalFormatter
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class AnnotationDetailActivity : BaseAppCompatActivity(), RenderableView {
	lateinit var presenter: AnnotationDetailPresenter

	private lateinit var binding: ActivityAnnotationDetailBinding

	/**
	 * Only an OK result from the edit screen counts; it also marks this screen's own result OK and
	 * reloads the annotation, while a cancelled edit changes nothing.
	 */
	private val editResultLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			if (it.resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK)
				presenter.refreshData()
			}
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityAnnotationDetailBinding.inflate(layoutInflater)

		setContentView(binding.root)

		// Injection must run before attachView, because presenter is lateinit and reading it
		// earlier throws; passing this gives the module this activity as its
		// ConfigurationRetainer.
		Injector.userComponent.plus(AnnotationDetailModule(this)).inject(this)
		presenter.attachView(this, this.intent.extras)

		setupToolbar()
	}

	private fun setupToolbar() {
		setSupportActionBar(binding.toolbar.root)
		binding.toolbar.root.setNavigationOnClickListener {
			finish()
		}

		setTitle(R.string.annotation)
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.fragment_annotations_view, menu)
		return super.onCreateOptionsMenu(menu)
	}

	/**
	 * Returning false keeps the menu from showing at all; renderData calls invalidateOptionsMenu
	 * so this runs again once loaded data may make isEditable true.
	 */
	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		super.onPrepareOptionsMenu(menu)

		return if (presenter.isEditable()) {
			menu.findItem(R.id.menu_delete).isVisible = true
			menu.findItem(R.id.menu_edit).isVisible = true
			true
		} else {
			false
		}
	}

	/**
	 * Both handled items still fall through to super, whose return value is used for every item.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.menu_delete -> {
				showDeleteConfirmDialog()
			}
			R.id.menu_edit -> {
				presenter.onEditClicked(this)
			}
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * State types with no branch here are ignored. WasEditedState only records the result and
	 * leaves the screen open.
	 */
	override fun render(state: ViewState) {
		when (state) {
			is AnnotationDetailDataState -> renderData(state)
			is ViewState.LoadingState -> renderLoading()
			is ViewState.ErrorState -> renderError(state)
			is DocumentLoadingState -> toggleDocumentProgressVisibility(true)
			is DocumentLoadedState -> renderDocument(state)
			is SuccessfullyDeletedAnnotationState -> redirectUserAfterDeletion()
			is WasEditedState -> setResult(Activity.RESULT_OK)
			is EditAnnotationState -> editResultLauncher.launch(state.editIntent)
		}
	}

	/**
	 * The existing dialog is reused by its tag, so repeated loading states don't stack several
	 * loader dialogs.
	 */
	private fun renderLoading() {
		(supportFragmentManager.findFragmentByTag(AnnotationDetailKeys.LOADING_DIALOG) as? LoaderDialogFragment)
			?.let {
				supportFragmentManager.beginTransaction().show(it).commit()
			}
			?: run {
				LoaderDialogFragment.newInstance(null, false)
					.show(supportFragmentManager, AnnotationDetailKeys.LOADING_DIALOG)
			}
	}

	/**
	 * Does nothing when no loader dialog has been added.
	 */
	private fun hideLoading() {
		(supportFragmentManager.findFragmentByTag(AnnotationDetailKeys.LOADING_DIALOG) as? LoaderDialogFragment)
			?.dismiss()
	}

	private fun renderData(state: AnnotationDetailDataState) {
		hideLoading()
		invalidateOptionsMenu()

		binding.titleText.text = state.annotation.title

		// A null or empty message hides the whole message block instead of showing an empty field.
		if (state.annotation.message.isNullOrEmpty()) {
			binding.messageLayout.visibility = View.GONE
		} else {
			binding.messageText.text = state.annotation.message

			binding.messageLayout.visibility = View.VISIBLE
			// Document links are fetched in-app; other links open in any app that can view them
			BetterLinkMovementMethod.linkify(
				Linkify.WEB_URLS, binding.messageText
			).setOnLinkClickListener { _, url ->
				if (presenter.isDocumentLink(url)) {
					presenter.fetchDocument(url)
					true
				} else {
					// Returning false tells the movement method this listener did not handle the
					// click, used when no installed app can view the URL.
					val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
					if (intent.resolveActivity(packageManager) != null) {
						startActivity(intent)
						true
					} else {
						false
					}
				}
			}
		}
		fillDates(state)
		fillColor(state)
		fillLocations(state)
	}

	private fun fillDates(state: AnnotationDetailDataState) {
		val dateFormatType = TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR
		val startDateText =
			TemporalFormatter.formatDate(dateFormatType, state.annotation.startDate)
		val endDateText = TemporalFormatter.formatDate(dateFormatType, state.annotation.endDate)
		// When start and end fall on the same day, only the start date is shown under the singular
		// header; otherwise both dates are shown as "start - end" under the plural header.
		val sameDate = state.annotation.startDate.isSameDayAs(state.annotation.endDate)
		if (sameDate) {
			binding.dateText.text = startDateText
			binding.dateHeader.text = getString(R.string.date)
		} else {
			val dateRangeText = "$startDateText - $endDateText"
			binding.dateText.text = dateRangeText
			binding.dateHeader.text = getString(R.string.dates)
		}
	}

	private fun fillColor(state: AnnotationDetailDataState) {
		val color = ColorUtils.parseColorString(state.annotation.color)
		binding.colorBar.setBackgroundColor(color)
		// The parsed color int is compared with each palette entry's resolved color resource;
		// first throws NoSuchElementException if no entry matches.
		val colorLabel =
			UIUtils.getAnnotationColors().first { color == getColor(it.first) }.second
		binding.colorText.text = getString(colorLabel)
	}

	private fun fillLocations(state: AnnotationDetailDataState) {
		if (state.annotation.allLocations) {
			binding.scheduleText.text = getString(R.string.all_locations)
		} else {
			// Joins the names with the default ", " separator; null locations leave the text
			// empty.
			binding.scheduleText.text =
				state.annotation.locations?.joinToString { it.name }
		}
	}

	private fun renderDocument(state: DocumentLoadedState) {
		toggleDocumentProgressVisibility(false)
		// The two parts of the loaded document are rebuilt as an androidx.core.util.Pair, the type
		// displayDocumentsChooserIntent takes.
		val documentData =
			androidx.core.util.Pair(state.documentData.first, state.documentData.second)
		val rootView = binding.root
		displayDocumentsChooserIntent(
			documentData, rootView
		)
	}

	private fun renderError(state: ViewState.ErrorState) {
		hideLoading()
		APIErrorHelper.defaultHandlingWithSnackbar(
			AnnotationDetailKeys.PREFIX, state.error, binding.root
		)
	}

	private fun showDeleteConfirmDialog() {
		AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
			.setMessage(getString(R.string.annotation_delete_message))
			.setPositiveButton(R.string.dialog_delete) { _, _ ->
				presenter.deleteAnnotation()
			}
			.setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
				dialog.dismiss()
			}.show()
	}

	private fun redirectUserAfterDeletion() {
		Snackbar.make(binding.root, getString(R.string.annotation_deleted), Snackbar.LENGTH_LONG).show()
		setResult(Activity.RESULT_OK)
		finish()
	}

	/**
	 * The annotation id is always put into the intent; wasEdited adds the edited flag and returns
	 * the builder, so calls can be chained.
	 */
	class IntentBuilder(
		context: Context,
		id: Long
	) : com.valnotix.wiw.util.IntentBuilder<AnnotationDetailActivity>(
		context, AnnotationDetailActivity::class.java, AnnotationDetailKeys.PREFIX
	) {
		init {
			intent.putExtra(AnnotationDetailKeys.ARG_ANNOTATION, id)
		}

		fun wasEdited() = apply { intent.putExtra(AnnotationDetailKeys.ARG_EDITED, true) }
	}
}
