package com.valnotix.wiw.tags

import com.valnotix.wiw.data.TAGS_TIME_TO_LIVE
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.itempicker.ItemPickerQueryVM
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.TagsApi
import com.cynovio.core.model.User
import com.cynovio.core.model.tags.ShiftTagsIdListRequestDataModel
import com.cynovio.core.model.tags.TagIdListAssignRequestDataModel
import com.cynovio.core.model.tags.TagIdListRequestDataModel
import com.cynovio.core.model.tags.TagIdListResponseDataModel
import com.cynovio.core.model.tags.TagsAssignedToUsersDataModel
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Repository that pairs the remote tags API with a local tags table, using the shared TTL record
 * keyed "tags" to decide whether full tag lists come from the network or from the table. Per-user
 * and per-shift lookups always fetch tag ids from the API and resolve them against that full list.
 */
@OpenForTesting
open class TagsRepository(private val tagsApi : TagsApi,
                          private val tagsDatabase: TagsDatabase,
                          private val timeToLiveRepository: TimeToLiveRepository) : ItemPickerRepository
{
    /**
     * Returns all the tags associated with the current account
     * @return <b>Single</b>(
     *  - List[[TagVM]] - Tags:
     *  )
     */
    fun listAllTagsSingle(forceRefresh: Boolean = false) : Single<List<TagVM>> =
        getAllTagsFromCacheOrQueryApiSingle(forceRefresh)

    // Suspending counterpart of listAllTagsSingle; both reach the same TTL decision.
    suspend fun listAllTags(forceRefresh: Boolean = false) : List<TagVM> =
        getAllTagsFromCacheOrQueryApi(forceRefresh)

    /**
     * Returns a tag by id associated with the current account
     * @return [TagVM] - Tag associated with the id parameter.
     */
    suspend fun getTag(id: String, forceRefresh: Boolean = false) : TagVM =
        getTagFromCacheOrQueryApi(id, forceRefresh)

    suspend fun createTag(tag: TagVM) : TagVM {
        // The tag is unwrapped through errorOrData before anything is cached, so the stored row is
        // the server's copy rather than the caller's input.
        val tagDataModel = tagsApi.createTag(tag.toDataModel()).errorOrData()
        tagsDatabase.tagsDao().insert(TagEntity(tagDataModel))

        // Records the refresh time that the TTL check consults, so later list reads within the TTL
        // use the table that now holds the new tag.
        timeToLiveRepository.setLastRefreshForTags(DateTime.now())

        return TagVM(tagDataModel)
    }

    suspend fun updateTag(tag: TagVM) : TagVM =
        tagsApi.updateTag(tag.id, tag.toDataModel()).errorOrData().also {
            // Stores the server's copy of the updated tag in the local table before it is
            // returned.
            tagsDatabase.tagsDao().insert(TagEntity(it))
            timeToLiveRepository.setLastRefreshForTags(DateTime.now())
        }.let {
            TagVM(it)
        }

    // Sends the full tag id list for the template; the result is only logged at verbose level and
    // the local table is not touched.
    suspend fun updateTagsForShiftTemplate(templateId: Long, tagIds: List<String>) {
        // The request body reuses the response model, with the template id as its id and a null
        // second field.
        tagsApi.updateTagsForTemplate(templateId, TagIdListResponseDataModel(templateId, null, tagIds)).errorOrData()
            .also { Timber.v("TagsForShift Template $it") }
    }

    suspend fun updateAssignedTags(user: User, tags: List<TagVM>) {
        // Sends the ids of the given tags with the user's account id; nothing is cached locally.
        tagsApi.updateAssignedTag(user.id.toString(),
            tags.toUpdateUserRequest(user.accountId)).errorOrData()
            .also { tagsDm -> Timber.v("TagsDm $tagsDm")  }
    }

    private fun List<TagVM>.toUpdateUserRequest(accountId: Long)
    = TagIdListAssignRequestDataModel(accountId, map { it.id })

    suspend fun deleteTag(id: String) {
        // The remote delete runs first, then the local row is dropped so cache reads no longer
        // return the tag.
        tagsApi.deleteTag(id).also {
            tagsDatabase.tagsDao().delete(id)
        }
    }

    // Wraps the suspending shift lookup in an RxJava Single via rxSingle, so the work starts only
    // on subscription.
    fun getTagsForShiftSingle(id: Long, forceRefresh: Boolean = false) = rxSingle { getAllTagsForShiftFromCacheOrQueryApi(id, forceRefresh) }

    suspend fun getTagsForShift(id: Long, forceRefresh: Boolean = false) = getAllTagsForShiftFromCacheOrQueryApi(id, forceRefresh)

    suspend fun getTagsForShifts(ids: List<Long>, forceRefresh: Boolean = false)
        = getAllTagsForShiftsFromCacheOrQueryApi(ids, forceRefresh)

    suspend fun getTagsForShiftsInDateRange(start: DateTime, end: DateTime, forceRefresh: Boolean = false)
        = getAllTagsForShiftsInDateRangeFromCacheOrQueryAPI(start, end, forceRefresh)

    @Deprecated("")
    fun listTagsForUsersSingle(userIds: List<Long>, forceRefresh: Boolean = false) : Single<List<UserTagsVM>> =
        rxSingle { getAllTagsForUsersFromCacheOrQueryApi(userIds, forceRefresh) }

    suspend fun listTagsForUsers(userIds: List<Long>, forceRefresh: Boolean = false) : List<UserTagsVM> =
        getAllTagsForUsersFromCacheOrQueryApi(userIds, forceRefresh)

    suspend fun listTagsForUser(userId: Long, forceRefresh: Boolean = false) : List<TagVM> =
        getAllTagsForUserFromCacheOrQueryApi(userId, forceRefresh)

    // Unlike the other shift methods, this goes straight to the API in Rx form, discards the
    // returned value with ignoreElement and leaves the local table unchanged.
    fun updateTagsForShift(shiftId: Long, shiftStartDate: DateTime,
                           tags: List<TagVM>) : Completable
        = tagsApi.updateTagsForShift(shiftId.toString(), TagIdListRequestDataModel(shiftStartDate, tags.map { it.id}))
            .ignoreElement()

    /**
     * Uses the local cache unless the tags TTL has expired or a refresh is forced.
     */
    private suspend fun getAllTagsFromCacheOrQueryApi(forceRefresh: Boolean)
    : List<TagVM>
    {
        // A stale TTL or forceRefresh set to true triggers a full reload from the API; otherwise
        // the table is read as is.
        val shouldRefresh = timeToLiveRepository.shouldRefreshData("tags", forceRefresh, TAGS_TIME_TO_LIVE)
        return if (shouldRefresh) getAllTagsFromAPI() else getAllTagsFromCache()
    }

    private fun getAllTagsFromCacheOrQueryApiSingle(forceRefresh: Boolean)
            : Single<List<TagVM>>
    = rxSingle { timeToLiveRepository.shouldRefreshData("tags", forceRefresh, TAGS_TIME_TO_LIVE) }.flatMap {
            shouldRefresh ->
                    if (shouldRefresh) rxSingle { getAllTagsFromAPI() }
                    else rxSingle { getAllTagsFromCache() }

    }


    private suspend fun getAllTagsFromAPI()
    : List<TagVM>
    {
        val response = tagsApi.listAllTags()
        val tagsDataModel = response.errorOrData()
        tagsDatabase.tagsDao()
                .also {
                    with (it) {
                        // deleteAll runs before insert so tags removed on the server also leave
                        // the table, which then mirrors the latest full list.
                        deleteAll()
                        insert(tagsDataModel.map { TagEntity(it) })
                    }
                }

        // The refresh time is recorded only after the table has been rewritten.
        timeToLiveRepository.setLastRefreshForTags(DateTime.now())

        return tagsDataModel.map { TagVM(it) }
    }

    // Returns whatever the table holds; an empty table gives an empty list, with no API fallback.
    private suspend fun getAllTagsFromCache() : List<TagVM> =
        tagsDatabase.tagsDao().run {
            getAllTags().map { TagVM(it) }
        }

    private suspend fun getTagFromCacheOrQueryApi(id: String, forceRefresh: Boolean) : TagVM =
        timeToLiveRepository.shouldRefreshData("tags", forceRefresh)
                .let {
                    if (it) getTagFromAPI(id) else getTagFromCache(id)
                }

    private suspend fun getTagFromAPI(id: String) : TagVM =
            tagsApi.getTag(id).errorOrData().also {
                // Caches the single tag but leaves the refresh time alone, so the next full list
                // reload is not postponed.
                tagsDatabase.tagsDao().insert(TagEntity(it))
            }.let {
                TagVM(it)
            }

    private suspend fun getTagFromCache(id: String) : TagVM =
            tagsDatabase.tagsDao().getTag(id).let {
                when (it) {
                    // A cache miss falls back to the API even while the TTL is valid, and the
                    // fetched tag is then stored.
                    null -> getTagFromAPI(id)
                    else -> TagVM(it)
                }
            }


    // Loads the full tag list first, then maps each user's assigned ids onto it by filtering. Ids
    // absent from the full list are dropped, e.g. full list [a, b, c] with assigned ids [c, x]
    // gives [c].
    private suspend fun getAllTagsForUsersFromCacheOrQueryApi(userIds: List<Long>, forceRefresh: Boolean)
            : List<UserTagsVM> =
            getAllTagsFromCacheOrQueryApi(forceRefresh).let { tags ->

                val userIdStrings = userIds.map { it.toString() }
                val response = tagsApi.listAssignedTagsForUsers(TagsAssignedToUsersDataModel(userIdStrings))

                response.errorOrData().map { assignedToUser ->
                    UserTagsVM(assignedToUser.id,
                            tags.filter {
                                // A null id list for a user counts as no tags, giving that user an
                                // empty list.
                                assignedToUser.tags?.contains(it.id) ?: false
                            })
                }
            }

    private suspend fun getAllTagsForUserFromCacheOrQueryApi(userId: Long, forceRefresh: Boolean)
            : List<TagVM>
            =  getAllTagsFromCacheOrQueryApi(forceRefresh).let { tags ->
                val response = tagsApi.listAssignedTagsForUser(userId)

                // Same resolution for one user; a null tags field gives an empty result.
                response.errorOrData().let { userTags ->
                    tags.filter {
                        userTags.tags?.contains(it.id) ?: false
                    }
                }
            }

    private suspend fun getAllTagsForShiftsFromCacheOrQueryApi(ids: List<Long>, forceRefresh: Boolean) : Map<Long, List<TagVM>> =
            getAllTagsFromCacheOrQueryApi(forceRefresh).let{ tags ->
                val shiftIdsStrings = ids.map { it.toString() }
                // All shift ids go to the server as strings in one batch request.
                val response = tagsApi.listTagsIdsForShifts(ShiftTagsIdListRequestDataModel(shiftIdsStrings))

              // Note: First filter to make sure the tag is in the list of tags
                val tagsByShift = HashMap<Long, List<TagVM>>()
                response.errorOrData().forEach {
                    // Keyed by the response's shift id; a repeated id overwrites the earlier
                    // entry, and shifts missing from the response get no key at all.
                    tagsByShift[it.id] = tags.filter { t ->
                        it.tags?.contains(t.id) ?: false
                    }
                }
                tagsByShift
            }

    private suspend fun getAllTagsForShiftsInDateRangeFromCacheOrQueryAPI(start: DateTime, end: DateTime, forceRefresh: Boolean) : Map<Long, List<TagVM>> =
            getAllTagsFromCacheOrQueryApi(forceRefresh).let { tags ->
                val tagsByShift = HashMap<Long, List<TagVM>>()
                // Same id-to-tag resolution as the batch lookup, but the server chooses the shifts
                // from the date range.
                tagsApi.listTagsIdsForShiftsInRange(start, end).errorOrData().forEach {
                    tagsByShift[it.id] = tags.filter { t ->
                        it.tags?.contains(t.id) ?: false
                    }
                }
                tagsByShift
            }

    /**
     * Our goal here is to get all the TagIds for a shift.
     * Algo:
     *
     * 1. Get all the Tags (TagVMs) from the cache or API.
     * 2. Get the TagIds for our shift.
     * 3. Filter 1 using 2 and present (the filtered list is of TagVMs)
     */
    private suspend fun getAllTagsForShiftFromCacheOrQueryApi(shiftId: Long, forceRefresh: Boolean)
            = getAllTagsFromCacheOrQueryApi(forceRefresh).let { tags ->
                val response = tagsApi.listTagIdsForShift(shiftId.toString())

                // Null tag ids become an empty list, so a shift without tags yields an empty
                // result.
                val tagIds = response.errorOrData().tags ?: listOf()
                Timber.d("ShiftDetail: Tertiary info. Fetched tags. Preparing to filter.")
                // Result order follows the full tag list, not the order of ids in the response.
                tags.filter { t -> tagIds.contains(t.id) }.also {
                    Timber.d("ShiftDetail: Tertiary info. Filtered tags.")
                }
            }

    // Offers all tags to the item picker, sorted by TagVM's own natural ordering.
    override suspend fun getItems(query: ItemPickerQueryVM?, forceRefresh: Boolean) : List<ItemPickerVM> =
            listAllTags(forceRefresh).sorted()

}
