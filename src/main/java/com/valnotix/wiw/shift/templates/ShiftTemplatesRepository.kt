/*
 * Lists, creates and deletes shift templates through the API and pairs each template with position
 * and location data from the sibling repositories. The item picker calls getItems, which builds on
 * listShiftTemplates, stamps the account and looks up position and location a second time.
 * Creating from a ShiftTemplateVM posts the template first, then links tasks and tags by the
 * returned id. Guided-schedule creation posts only the template.
 */
package com.valnotix.wiw.shift.templates

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.itempicker.GuidedScheduleShiftTemplateVM
import com.valnotix.wiw.itempicker.ItemPickerQueryVM
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.itempicker.ShiftTemplateVM
import com.valnotix.wiw.itempicker.toShiftTemplateDM
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.ShiftTemplateApi
import com.cynovio.core.model.Account

class ShiftTemplatesRepository(
    private val api: ShiftTemplateApi,
    private val positionsRepository: PositionsRepository,
    private val locationsRepository: LocationsRepository,
    private val tasksRepository: TasksRepository,
    private val tagsRepository: TagsRepository,
    private val account: Account,
    private val contextProvider: CoroutineContextProvider
) : ItemPickerRepository {

    /**
     * The query and forceRefresh arguments are not used, and lookups always pass forceRefresh =
     * false. Only positive ids are looked up here, so an id of -5 keeps the values set by
     * listShiftTemplates.
     */
    override suspend fun getItems(query: ItemPickerQueryVM?, forceRefresh: Boolean): List<ItemPickerVM> {
        return listShiftTemplates()
            .map { it.copy(account = account) }
            .map { if ((it.positionId ?: -1) > 0) it.copy(positionVM = positionsRepository.getPositionById(it.positionId!!, forceRefresh = false)) else it }
            .map { if ((it.locationId ?: -1) > 0) it.copy(locationVM = locationsRepository.getLocationById(it.locationId!!, forceRefresh = false)) else it }
    }

    suspend fun listShiftTemplates(): List<ShiftTemplateVM> {
        val shiftTemplateListDM = api.listShiftTemplates()
        return shiftTemplateListDM.shiftTemplates
            .map {
                // Any non-null, non-zero id is looked up, including negative ones.
                ShiftTemplateVM(
                    shiftTemplate = it,
                    positionVM = if (it.positionId == null || it.positionId == 0L) null else positionsRepository.getPositionById(it.positionId!!, forceRefresh = false),
                    locationVM = if (it.locationId == null || it.locationId == 0L) null else locationsRepository.getLocationById(it.locationId!!, forceRefresh = false)
                )
            }
    }

    suspend fun createShiftTemplate(shiftTemplate: ShiftTemplateVM): ShiftTemplateVM {
        val shiftTemplateDM = shiftTemplate.toShiftTemplateDM()
        val response = api.createShiftTemplate(shiftTemplateDM)
        // Tasks and tags need the id from the response, so they run after the create call. Null
        // lists are sent as empty lists.
        tasksRepository.attachTaskListsToTemplate(response.shiftTemplate.id, shiftTemplate.tasks ?: emptyList())
        tagsRepository.updateTagsForShiftTemplate(response.shiftTemplate.id, shiftTemplate.tags ?: emptyList())

        // Built only from the response, so position, location, tasks and tags are not filled in.
        return ShiftTemplateVM(shiftTemplate = response.shiftTemplate)
    }

    suspend fun deleteShiftTemplate(shiftTemplateId: Long) {
        api.deleteShiftTemplate(shiftTemplateId)
    }

    suspend fun createShiftTemplate(shiftTemplate: GuidedScheduleShiftTemplateVM): ShiftTemplateVM {
        // A null request is treated as missing start or end time, and a plain Exception is thrown
        // before any API call.
        val request = shiftTemplate.toCreateGuidedSchedulehiftTemplateRequest() ?: throw Exception("start and end time must not be null")
        val response = api.createShiftTemplate(request)
        return ShiftTemplateVM(response.shiftTemplate)
    }
}
