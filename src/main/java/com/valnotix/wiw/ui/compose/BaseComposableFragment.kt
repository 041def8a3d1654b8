package com.valnotix.wiw.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.cynovio.core.util.ui.RenderableComposableView
import com.cynovio.core.util.ui.RenderableComposableViewPresenter
import com.cynovio.core.util.ui.ViewState

/**
 * Base Fragment for Compose-based UI with RenderableComposableViewPresenter integration.
 * Automatically:
 * - Creates ComposeView
 * - Calls ComposableViewContainer with Render()
 * - Handles presenter lifecycle (attach/detach)
 * - Provides reactive state rendering
 */
abstract class BaseComposableFragment<P : RenderableComposableViewPresenter> : Fragment(), RenderableComposableView {

    /**
     * Override to provide the presenter instance.
     */
    protected abstract val presenter: P

    /**
     * Override to render the current ViewState.
     */
    @Composable
    abstract fun Render(state: ViewState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built in code rather than inflated. Render is called inside the composition, so each
        // recomposition draws the latest state.
        return ComposeView(requireContext()).apply {
            setContent {
                ComposableViewContainer(presenter) { state ->
                    Render(state)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach only after super.onViewCreated, so the view exists when the presenter starts.
        // savedInstanceState is passed so the presenter can restore itself.
        presenter.attachView(this, savedInstanceState)
    }

    override fun onDestroyView() {
        // Detach before super.onDestroyView, so the presenter stops pushing state before the view
        // is torn down.
        presenter.detachView()
        super.onDestroyView()
    }
}

/**
 * Compose container that observes RenderableComposableViewPresenter and renders UI.
 * Automatically observes presenter.stateFlow and passes state to render() callback.
 */
@Composable
private fun ComposableViewContainer(
    presenter: RenderableComposableViewPresenter,
    render: @Composable (ViewState) -> Unit,
) {
    // The StateFlow's current value is the initial state, so the first frame renders without
    // waiting for an emission. Each new state triggers recomposition.
    val viewState by presenter.stateFlow.collectAsState()
    render(viewState)
}
