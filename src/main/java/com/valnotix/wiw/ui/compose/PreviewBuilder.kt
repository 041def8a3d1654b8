package com.valnotix.wiw.ui.compose

import com.cynovio.core.util.ui.ViewState

/**
 * Builder for customizing preview values.
 * Use `"path.to.field" withValue value` syntax inside the lambda passed to [PreviewHelper.preview].
 */
class PreviewBuilder<T : ViewState.DataState> {
    val customValues = mutableMapOf<String, Any?>()

    /**
     * Sets a custom value using the `"path.to.field" withValue value` syntax.
     */
    infix fun String.withValue(value: Any?) {
        // A repeated path overwrites the earlier value. A null is stored as an explicit value, not
        // treated as a removal.
        customValues[this] = value
    }
}
