/*
 * Loads users, locations, sites and positions from the authenticated API and returns each as a
 * Single list for the picker. Each method turns the API's wrapper object into a plain list. It
 * then replaces any failure with a new Throwable that carries only the text APIErrorHelper builds
 * from the stored context, so subscribers get a readable message but not the original exception
 * type.
 */
package com.valnotix.wiw.picker

import android.content.Context

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.LocationDataModel
import com.cynovio.core.model.Site
import com.cynovio.core.model.User

import io.reactivex.Observable
import io.reactivex.Single

class FilterByItemRepository(
    val api: FullyAuthAPI,
    val context: Context
) {

    /**
     * Users are streamed one at a time so hidden ones can be dropped; toList emits the remaining
     * users in source order once the upstream completes.
     */
    fun getEmployees(): Single<List<User>> =
        api.listUsersV2(
            hashMapOf<String, Any>("show_pending" to false, "show_deleted" to false)
        )
            .flatMap { userSet -> Observable.fromIterable(userSet.users) }
            .filter { !it.isHidden }
            .toList()
            .onErrorResumeNext { error ->
                Single.error(
                    Throwable(APIErrorHelper.getErrorMessage(context, error))
                )
            }

    /**
     * The list follows the iteration order of the map that getLocations returns.
     */
    fun getLocations(): Single<List<LocationDataModel>> =
        api.listLocationsV2()
            .map { locationsList ->
                locationsList.getLocations().values.toList()
            }
            .onErrorResumeNext { error ->
                Single.error(
                    Throwable(APIErrorHelper.getErrorMessage(context, error))
                )
            }

    /**
     * Each site is rebuilt field by field; radius becomes a Double, and a null radius stays null.
     */
    fun getJobSitesList(): Single<List<Site>> =
        api.listSitesV2()
            .map { siteList ->
                siteList.sites.map { Site(it.id, it.accountId, it.locationId, it.name, it.address, it.description, it.latitude, it.longitude, it.color, it.isDeleted, it.coordinates, it.radius?.toDouble()) }
            }
            .onErrorResumeNext { error ->
                Single.error(
                    Throwable(APIErrorHelper.getErrorMessage(context, error))
                )
            }

    fun getPositionsList(): Single<List<PositionVM>> =
        api.listPositions2()
            .map { positionsList ->
                positionsList.positions.map { PositionVM(it) }
            }
            .onErrorResumeNext { error ->
                Single.error(
                    Throwable(APIErrorHelper.getErrorMessage(context, error))
                )
            }
}
