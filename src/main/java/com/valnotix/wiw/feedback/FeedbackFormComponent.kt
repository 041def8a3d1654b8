/*
 * Declares the entry point that fills a FeedbackFormDialogFragment's injected fields.
 */
package com.valnotix.wiw.feedback

interface FeedbackFormComponent {
	fun inject(fragment: FeedbackFormDialogFragment)
}
