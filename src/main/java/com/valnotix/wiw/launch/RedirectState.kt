/*
 * Redirect targets of the launch flow as view states; all are singletons except the deeplink case,
 * which carries the Intent to open.
 */
package com.valnotix.wiw.launch

import android.content.Intent
import com.cynovio.core.util.ui.ViewState

sealed class RedirectState : ViewState() {

    object DashboardRedirectState : RedirectState()

    object HomeRedirectState : RedirectState()

    object WorkplacesRedirectState : RedirectState()

    object JoinOrCreateWorkplaceRedirectState : RedirectState()

    object RipplingRedirectState : RedirectState()

    data class DeeplinkRedirectState(val intent: Intent) : RedirectState()
}
