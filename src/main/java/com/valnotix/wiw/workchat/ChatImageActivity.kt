/*
 * Full-screen viewer for a chat image whose URL arrives as an intent extra. Glide loads the image
 * into the image view when the URL is not blank. The Save menu item hands the URL to
 * ChatImageWorker through WorkManager and disables itself after a tap.
 */
package com.valnotix.wiw.workchat

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valnotix.wiw.R
import com.valnotix.wiw.chat.services.ChatImageWorker
import com.valnotix.wiw.databinding.ActivityChatImageBinding

class ChatImageActivity : AppCompatActivity() {
	companion object {
		/**
		 * Used both as the intent extra key and as the worker input key, so the worker receives
		 * the URL under "url".
		 */
		private const val EXTRA_URL = "url"

		fun newIntent(context: Context, url: String): Intent {
			return Intent(context, ChatImageActivity::class.java).apply {
				// NEW_TASK lets the activity be started from a non-activity context.
				flags = Intent.FLAG_ACTIVITY_NEW_TASK
				putExtra(EXTRA_URL, url)
			}
		}
	}

	private lateinit var binding: ActivityChatImageBinding
	private var url: String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityChatImageBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Null when the extra is missing, in which case setupImageView loads nothing.
		url = intent?.extras?.getString(EXTRA_URL)

		binding.toolbarChatImage.root.title = ""
		setSupportActionBar(binding.toolbarChatImage.root)
		binding.toolbarChatImage.root.setNavigationOnClickListener { finish() }

		setupImageView()
	}

	fun saveImageToGallery() {
		val workManager = WorkManager.getInstance(this)
		val workRequest = OneTimeWorkRequestBuilder<ChatImageWorker>()
			.setInputData(
				workDataOf(EXTRA_URL to url)
			)
			.build()
		// A unique work name with REPLACE means a new save request cancels any pending save of the
		// same name instead of queueing alongside it.
		workManager.enqueueUniqueWork(
			"SaveImageToGallery",
			ExistingWorkPolicy.REPLACE,
			workRequest
		)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.activity_chat_image, menu)
		return true
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		// Runs each time the menu is prepared, so the save item that was disabled after a tap can
		// become enabled again.
		menu.findItem(R.id.menu_save).isEnabled = true
		return super.onPrepareOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			R.id.menu_save -> {
				saveImageToGallery()
				item.isEnabled = false
				true
			}
			R.id.home -> {
				finish()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	private fun setupImageView() {
		if (!url.isNullOrBlank()) {
			Glide.with(this)
				.load(url)
				.into(object : CustomTarget<Drawable>() {
					override fun onLoadCleared(placeholder: Drawable?) {}
					override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
						binding.imageGlide.setImageDrawable(resource)
					}
				})
		}
	}
}
