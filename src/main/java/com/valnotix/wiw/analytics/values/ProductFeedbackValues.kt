/*
 * Lists the string values sent with product feedback analytics: one source for the prompt and four
 * answers to the primer. Both groups extend ProductFeedbackValues, so code can accept one group
 * alone or either group through the parent.
 */
package com.valnotix.wiw.analytics.values

sealed class ProductFeedbackValues(
    override val value: String
) : AnalyticsValues {
    sealed class ProductFeedbackSourceValues(
        override val value: String
    ) : ProductFeedbackValues(
        value = value
    ) {
        data object Dashboard : ProductFeedbackSourceValues(
            value = "dashboard"
        )
    }

    sealed class ProductFeedbackPrimerValues(
        override val value: String
    ) : ProductFeedbackValues(
        value = value
    ) {
        /**
         * Because these are data objects, toString returns the object name, such as AskMeLater, so
         * the tracked string must be read from value.
         */
        data object AskMeLater : ProductFeedbackPrimerValues(
            value = "ask_me_later"
        )

        data object Sure : ProductFeedbackPrimerValues(
            value = "sure"
        )

        data object No : ProductFeedbackPrimerValues(
            value = "no"
        )

        data object Absolutely : ProductFeedbackPrimerValues(
            value = "absolutely"
        )
    }
}
