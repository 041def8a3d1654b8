/*
 * Drives a screen that creates or edits a site. It either loads an existing site by the id in the
 * saved bundle, or seeds a new one, giving a supervisor who cannot manage their first location. It
 * then holds a SiteCreateUpdateDataState in `state` while the user edits the name, notes, color,
 * address and location, until saveSite sends it to the repository. Rendered changes go through
 * updateState, which draws the state and stores it so a reattached view can be redrawn without
 * reloading. Repository and place lookups run in the provider's default scope and switch to the
 * main context before touching the view. Failures are logged and shown as ErrorState.
 */
package com.valnotix.wiw.sites

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.itempicker.SpecialCaseItem
import com.valnotix.wiw.picker.colorpicker.ColorPickerBottomDialogFragment
import com.valnotix.wiw.places.PlaceProvider
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ColorUtils
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class SiteCreateUpdatePresenter(
  private val sitesRepository: SitesRepository,
  private val locationsRepository: LocationsRepository,
  private val placeProvider: PlaceProvider,
  private val currentUser: User,
  private val account: Account,
  private val featureRouter: FeatureRouter,
  private val contextProvider: CoroutineContextProvider
) : SimplePresenter<RenderableView>() {

  /**
   * Staying at InitialLoadingState is how attachView knows nothing has been loaded yet.
   */
  internal var state: ViewState = ViewState.LoadingState.InitialLoadingState
  internal var view: RenderableView? = null

  /**
   * Created on the first attachView and kept across detach and reattach, so saveSite and the other
   * launchers must not be called before a view has attached once.
   */
  private lateinit var scope: CoroutineScope
  private val disposables = CompositeDisposable()

  /**
   * Null only when attachView gets no bundle. With a bundle it is always a Long, because
   * Bundle.getLong returns 0 for a missing key.
   */
  private var siteId: Long? = null

  override fun attachView(view: RenderableView, savedState: Bundle?) {
    this.view = view
    if (!::scope.isInitialized) {
      this.scope = contextProvider.defaultScope()
    }
    this.siteId = savedState?.getLong("com.valnotix.wiw.site.args.siteId")

    registerBus()

    // On a reattach the held state is redrawn, so edits made before the view went away survive
    // without a new fetch.
    if (state !is ViewState.LoadingState.InitialLoadingState) {
      updateState(state)
    } else {
      maybeRefreshData()
    }
  }

  override fun detachView() {
    super.detachView()
    // The bus would otherwise keep this presenter, and through it the destroyed screen.
    disposables.clear()
    view = null
  }

  private fun registerBus() {
    val obs = RxBus2.toObservable()
        .filter { it is ColorPickerBottomDialogFragment.ColorPickedEvent }
        .map { it as ColorPickerBottomDialogFragment.ColorPickedEvent }

    // Clearing first keeps repeated attaches from stacking color subscriptions.
    disposables.clear()
    // A color picked before any data state exists is dropped. Otherwise the picked color int is
    // stored on the model as a string.
    disposables.add(obs.subscribe {
      (state as? SiteCreateUpdateDataState)?.let { existingState ->
        updateState(existingState.copy(
          model = existingState.model.copy(color = ColorUtils.getColorString(it.color))
        ))
      }
    })
  }

  fun isPayrollOnboarded() = featureRouter.isPayrollServiceEnabled()

  /**
   * Picks one of three starts: edit an existing site, seed a supervisor's location, or begin with
   * an empty SiteVM.
   */
  private fun maybeRefreshData() {
    siteId?.let { id ->
      view?.render(ViewState.LoadingState.ActionLoadingState)
      scope.launch {
        runCatching {
          val site = sitesRepository.getSiteById(id)

          // A site tagged to all locations has no single location to fetch, so selectedLocation
          // stays null.
          when (site.isTaggedToAllLocations()) {
            true -> SiteCreateUpdateDataState(site, null)
            false -> SiteCreateUpdateDataState(
                site,
                locationsRepository.getLocationById(site.locationId)
            )
          }
        }
            .onFailure { Timber.e(it, "Something went wrong fetching site to edit.") }
            .onSuccess {
              // The first onFailure only logs and passes the same Result on. Exactly one of
              // onSuccess or the second onFailure then renders on the main context.
              withContext(contextProvider.main) {
                updateState(it)
              }
            }
            .onFailure { error ->
              withContext(contextProvider.main) {
                view?.render(ViewState.ErrorState(error))
              }
            }
      }

      // Returning here keeps the create-mode paths below from overwriting the loaded site.
      return
    }

    if (currentUser.canSupervise() && !currentUser.canManage()) {
      scope.launch {
        runCatching {
          // Supervisors who can't manage start with their first location
          val locationModel = locationsRepository.getLocationById(
              currentUser.locations?.first() ?: 0,
              true
          )
          // The new site starts tied to that location, so the picker and the saved model agree.
          val site = SiteVM(locationId = locationModel.id)

          SiteCreateUpdateDataState(site, locationModel)
        }
            .onFailure {
              Timber.e(it, "Error fetching location for supervisor")
            }
            .onSuccess {
              withContext(contextProvider.main) {
                updateState(it)
              }
            }
            .onFailure {
              withContext(contextProvider.main) {
                view?.render(ViewState.ErrorState(it))
              }
            }
      }
      return
    }

    // Users outside the supervisor-only case start with a blank model and no selected location,
    // rendered at once without a coroutine.
    updateState(SiteCreateUpdateDataState(SiteVM()))
  }

  /**
   * Returns null when no data state exists. The model saved is the one held when this is called,
   * so later edits are not included.
   */
  fun saveSite(): Job? {
    return (state as? SiteCreateUpdateDataState)?.let { existingState ->
      return@let scope.launch {
        // The default scope may run off the main thread, so every view call is wrapped in the main
        // context.
        withContext(contextProvider.main) {
          view?.render(ViewState.LoadingState.ActionLoadingState)
        }
        // A positive id means the site already exists and is updated, and success reports that
        // same id. Otherwise it is created, and success reports the id the repository returns.
        if (existingState.model.id > 0) {
          runCatching {
            sitesRepository.updateSite(existingState.model)
          }.onFailure {
            Timber.e(it, "Error updating job site.")
          }.onSuccess {
            withContext(contextProvider.main) {
              view?.render(SuccessfullySavedSiteState(existingState.model.id))
            }
          }.onFailure {
            withContext(contextProvider.main) {
              view?.render(ViewState.ErrorState(it))
            }
          }
        } else {
          runCatching {
            sitesRepository.createSite(existingState.model)
          }.onFailure {
            Timber.e(it, "Error creating site.")
          }.onSuccess {
            withContext(contextProvider.main) {
              view?.render(SuccessfullySavedSiteState(it.id))
            }
          }.onFailure {
            withContext(contextProvider.main) {
              view?.render(ViewState.ErrorState(it))
            }
          }
        }
      }
    }
  }

  /**
   * A null place from the provider throws at the !! inside runCatching and ends in ErrorState. The
   * address is copied onto the state held at call time, so fields changed while the lookup runs
   * are replaced by that copy.
   */
  fun onAddressSelected(placeId: String): Job? {
    return (state as? SiteCreateUpdateDataState)?.let { existingState ->
      return@let scope.launch {
        runCatching {
          placeProvider.getPlaceById(placeId)!!
        }.onFailure {
          Timber.e(it, "Error fetching Google Place")
        }.onSuccess {
          withContext(contextProvider.main) {
            updateState(
                existingState.copy(
                    model = existingState.model.copy(address = it.address)
                )
            )
          }
        }.onFailure {
          withContext(contextProvider.main) {
            view?.render(ViewState.ErrorState(it))
          }
        }
      }
    }
  }

  /**
   * Any? because one branch returns updateState's Unit and the other a launched Job, or null
   * without a data state.
   */
  fun onScheduleSelected(id: Long): Any? {
    return (state as? SiteCreateUpdateDataState)?.let { existingState ->
      return@let when (id) {
        // The all-items choice needs no fetch: locationId 0 with a null selectedLocation marks the
        // site as tagged to all locations.
        SchedulerFiltersActivity.ALL_ITEMS_ID ->
          updateState(
              
              existingState.copy(
                model = existingState.model.copy(locationId = 0),
                selectedLocation = null
              )
          )
        else -> {
          scope.launch {
            runCatching {
              locationsRepository.getLocationById(id)
            }.onFailure {
              Timber.e(it, "Error fetching selected location")
            }
                .onSuccess {
                  withContext(contextProvider.main) {
                    updateState(
                        existingState.copy(
                            model = existingState.model.copy(locationId = it.id),
                            selectedLocation = it
                        )
                    )
                  }
                }.onFailure {
                  withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                  }
                }
          }
        }
      }
    }
  }

  /**
   * The current locationId is preselected as a string. Without a data state that string is "null".
   */
  fun getSchedulePickerIntent(context: Context): Intent {
    val builder =
      ItemPickerActivity.IntentBuilder(context, ItemType.LOCATION)
          .allowMultiselect(false)
          .requireSelection(true)
          .withPreselectedItems(
              listOf((state as? SiteCreateUpdateDataState)?.model?.locationId.toString())
          )

    // Supervisors only see their own locations. Managers also get an "all locations" entry at the
    // top, and a user with both roles gets both.
    if (currentUser.canSupervise()) {
      builder.withQuery(
          LocationsItemPickerQueryVM(currentUser.locations ?: emptyList())
      )
    }

    if (currentUser.canManage()) {
      builder.withSpecialCaseItem(
          SpecialCaseItem(
              first = true,
              text = context.getString(R.string.all_locations)
          )
      )
    }

    return builder.build()
  }

  /**
   * Stores the new name without rendering, since the text field already shows it. Returns null
   * when no data state exists.
   */
  fun onSetName(name: String): Unit? {
    return (state as? SiteCreateUpdateDataState)?.let { existingState ->
      state = existingState.copy(
          model = existingState.model.copy(name = name)
      )
    }
  }

  fun onSetNotes(notes: String): Unit? {
    return (state as? SiteCreateUpdateDataState)?.let { existingState ->
      state = existingState.copy(
          model = existingState.model.copy(description = notes)
      )
    }
  }

  /**
   * Save stays disabled until data is loaded and the name has a non-blank character.
   */
  fun isSaveEnabled(): Boolean {
    (state as? SiteCreateUpdateDataState)?.let { existingState ->
      return existingState.model.name.isNullOrBlank().not()
    }

    return false
  }

  /**
   * Renders before storing. With no view attached the state is still kept for the next attach.
   */
  internal fun updateState(state: ViewState) {
    view?.render(state)
    this.state = state
  }

}
