/*
 * Builds an explicit Intent for cls, adding screen and target string extras whose keys start with
 * prefix, such as "p.key.screen".
 */
package com.valnotix.wiw.util

import android.content.Context
import android.content.Intent

open class IntentBuilder<T> (
    context: Context,
    private val cls: Class<T>,
    private val prefix: String,
    private val screen: String? = null,
    private val target: String? = null
) {
    protected val intent = Intent(context, this.cls)

    open fun build(): Intent {
        // Build returns the same Intent each time and skips any null extra.
        return intent.apply {
            screen?.let { this.putExtra("$prefix.key.screen", it) }
            target?.let { this.putExtra("$prefix.key.target", it) }
        }
    }
}
