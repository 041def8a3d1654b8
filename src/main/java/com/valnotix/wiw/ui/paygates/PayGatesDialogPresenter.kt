/*
 * Drives the pay-gate dialog: it works out which feature is gated, renders that feature's title,
 * description, image and learn-more link, then asks the billing repository for upsell plans in the
 * background. attachView restores the feature from the saved bundle, then either starts loading on
 * the initial state or re-applies the current state to the new view. onSwipeRefresh shows action
 * loading and repeats the same load. The feature field and inherited state live on the instance,
 * which the module may retain and hand out again.
 */
package com.valnotix.wiw.ui.paygates

import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.appcompat.content.res.AppCompatResources

import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.billing.BillingRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayGatesDialogPresenter(
    private val application: CynoVioApplication,
    private val billingRepository: BillingRepository,
    private val contextProvider: CoroutineContextProvider
) :
    RenderableViewPresenter(
        contextProvider
    ) {

    /**
     * Gated feature; it stays null until set directly or restored from a bundle, and null is
     * displayed as the tags feature.
     */
    internal var feature: Feature? = null

    @CallSuper
    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)

        // Only restore when unset, so a retained presenter keeps its feature when a new view
        // attaches.
        if (feature == null) {
            // Matches the saved name against each Feature value; an unknown name falls back to
            // TAGS, while a missing bundle or key leaves the field null.
            feature = savedInstanceState?.getString(PayGatesDialogKeys.EXTRA_FEATURE)
                ?.let { name ->
                    Feature.entries.find { feature ->
                        feature.value == name
                    } ?: Feature.TAGS
                }
        }

        // Only the initial loading state triggers a load; any other state, such as loaded details
        // or an upsell result, is pushed to the freshly attached view without refetching.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> getPlanDetails()
            else -> {
                updateState(state)
            }
        }
    }

    /**
     * Renders the action loading state straight to the view, then reloads both the details and the
     * upsell plans.
     */
    fun onSwipeRefresh() {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        getPlanDetails()
    }

    /**
     * Resolves the feature's texts and image synchronously and renders them at once, then starts
     * the asynchronous upsell lookup, which reports later through updateState.
     */
    private fun getPlanDetails() {
        val title: String
        val description: String
        val image: Drawable?
        val helpUrl: String?

        when (feature) {
            Feature.SCHEDULES -> {
                title = application.getString(R.string.multiple_schedules)
                description = application.getString(R.string.feature_multiple_schedules_description)
                image = AppCompatResources.getDrawable(application, R.drawable.feature_schedules)
                helpUrl = null
            }
            Feature.JOB_SITES -> {
                title = application.getString(R.string.drawer_item_sites)
                description = application.getString(R.string.feature_sites_description)
                image = AppCompatResources.getDrawable(application, R.drawable.feature_job_sites)
                helpUrl = "https://help.example/articles/when-to-use-schedules-and-job-sites/"
            }
            Feature.TASK_LISTS -> {
                title = application.getString(R.string.drawer_item_task_lists)
                description = application.getString(R.string.feature_task_lists_description)
                image = AppCompatResources.getDrawable(application, R.drawable.feature_task_lists)
                helpUrl = "https://help.example/articles/how-tasks-work-computer/"
            }
            Feature.DOCUMENTS -> {
                title = application.getString(R.string.documents)
                description = application.getString(R.string.feature_documents_description)
                image = AppCompatResources.getDrawable(application, R.drawable.feature_documents)
                helpUrl =
                    "https://help.example/articles/managing-documents-computer/"
            }
            // Default to display Tag feature details when we don't get a feature argument
            Feature.TAGS, null -> {
                title = application.getString(R.string.tags)
                description = application.getString(R.string.feature_tags_description)
                image = AppCompatResources.getDrawable(application, R.drawable.feature_tags)
                helpUrl = "https://help.example/articles/creating-and-managing-tags-android/"
            }
        }

        // Details go straight to the view; a null feature shows the tags details but skips the
        // upsell fetch below.
        view?.render(
            FeatureDetailDataState(
                featureName = title,
                featureDescription = description,
                featureImage = image,
                learnMoreUrl = helpUrl
            )
        )

        // Fetch the upsell plan(s) for this feature
        feature?.let { fetchUpsellPlans(it) }
    }

    /**
     * Runs on the presenter's scope; runCatching turns any error thrown by the repository into the
     * error state instead of letting it escape the coroutine.
     */
    private fun fetchUpsellPlans(feature: Feature) {
        scope.launch {
            kotlin.runCatching {
                billingRepository.getUpsellPlansForFeature(feature)
            }
                .onSuccess { upsellPlans ->
                    // Show the upsell message if there are plans
                    if (upsellPlans.plans.isNotEmpty()) {
                        // One plan uses the single-plan message and two or more use the
                        // multiple-plans message; both are formatted with the first plan.
                        val message = if (upsellPlans.plans.size == 1) {
                            application.getString(
                                R.string.upsell_single_plan_message,
                                upsellPlans.plans.first()
                            )
                        } else { // Multiple upsell plans
                            application.getString(
                                R.string.upsell_multiple_plans_message,
                                upsellPlans.plans.first()
                            )
                        }

                        // Update state on the main thread
                        withContext(Dispatchers.Main) {
                            updateState(UpsellPlansDataState(message))
                        }
                    } else {
                        // An empty plan list is shown the same way as a failed lookup.
                        withContext(Dispatchers.Main) {
                            updateState(UpsellPlanErrorState)
                        }
                    }
                }
                .onFailure {
                    // State updates switch to the main dispatcher because the coroutine may be
                    // running on another thread.
                    withContext(Dispatchers.Main) {
                        updateState(UpsellPlanErrorState)
                    }
                }
        }
    }
}
