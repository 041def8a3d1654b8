package com.valnotix.wiw.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cynovio.core.util.ui.ViewState

/**
 * Preview helper functions for automatic ViewState.DataState generation.
 *
 * Override values using infix syntax: `"path.to.field" withValue customValue`
 *
 * Uses AutoViewStateProvider to generate samples for the given DataState type.
 * For inner DataState classes, use their actual types:
 * ```
 * PreviewHelper.preview<SomeFragment.DataState> { ... }
 * ```
 */
object PreviewHelper {

    /**
     * Creates a preview parameter provider for DataState types with optional custom field values.
     *
     * For custom field values, the `"path.to.field" withValue value` syntax
     * with the preview() builder can be used instead.
     *
     * @param customValues Map of field paths to custom values (e.g., "activeUsers" to listOf(...))
     * @return PreviewParameterProvider that generates samples from T
     *
     * @see preview
     */
    inline fun <reified T : ViewState.DataState> defaultProvider(customValues: Map<String, Any?> = emptyMap()): PreviewParameterProvider<ViewState> =
        AutoViewStateProvider(T::class, customValues as Map<String, Any>) as PreviewParameterProvider<ViewState>

    /**
     * Creates a preview parameter provider for DataState types with custom field values.
     * Uses a lambda for custom value configuration.
     *
     * @param block Optional lambda for customizing DataState field values
     * @return PreviewParameterProvider that generates samples from T
     *
     * @see AutoViewStateProvider
     */
    inline fun <reified T : ViewState.DataState> preview(
        noinline block: PreviewBuilder<T>.() -> Unit = {},
    ): PreviewParameterProvider<ViewState> {
        // Only the reified T makes T::class available below. This is why these functions are
        // inline.
        val builder = PreviewBuilder<T>()
        // The block runs once, right now, before the provider exists. Later assignments to the
        // same path replace earlier ones.
        builder.block()
        // This passes the builder's own mutable map to the provider. Paths that are set override
        // the generated sample values for those fields.
        return AutoViewStateProvider(T::class, builder.customValues as Map<String, Any>) as PreviewParameterProvider<ViewState>
    }
}
