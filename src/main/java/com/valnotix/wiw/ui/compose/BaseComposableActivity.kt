/*
 * Gives Compose activities a single ComposeView as their content, which renders whatever ViewState
 * the presenter's state flow currently holds. ComposableViewContainer collects that flow, so each
 * new state recomposes the view and calls the subclass's Render.
 */
package com.valnotix.wiw.ui.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.util.ui.RenderableComposableView
import com.cynovio.core.util.ui.RenderableComposableViewPresenter
import com.cynovio.core.util.ui.ViewState

/**
 * This is an opinionated Activity class that provides the ViewState flow automatically.
 */
abstract class BaseComposableActivity<P : RenderableComposableViewPresenter> : BaseAppCompatActivity(),
    RenderableComposableView
{
    // Read when the content composes, not while the activity is constructed.
    protected abstract val presenter: P

    @Composable
    abstract fun Render(state: ViewState)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = ComposeView(this)

        view.setContent {
            ComposableViewContainer(presenter) { state ->
                Render(state)
            }
        }
        setContentView(view)
    }
}

@Composable
private fun ComposableViewContainer(
    presenter: RenderableComposableViewPresenter,
    content: @Composable (state: ViewState) -> Unit
) {
    // collectAsState starts from the flow's current value, so the first frame already has a state,
    // and it recomposes on every new one.
    val state = presenter.stateFlow.collectAsState().value

    content(state)
}
