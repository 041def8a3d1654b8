/*
 * Supplies job postings, hire applications and hire account settings to the hire screens, and
 * sends applicant changes to hireApi. Each read goes through a cache-or-API method that asks
 * timeToLiveRepository.shouldRefreshData with a key and HIRE_TIME_TO_LIVE. A refresh fetches from
 * the API, replaces the matching database rows and stamps the refresh time; otherwise the rows
 * come from the job posting or hire application database. Postings are then zipped with the
 * location list to fill in their schedule, applications with their posting's schedule, and a
 * single application's notes with the user list. Writes store the model the API returns back into
 * hireApplicationDatabase, and hireApplicant creates a user plus recurring unavailability events.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.hire.HireApplicationDatabase
import com.valnotix.wiw.data.hire.HireApplicationEntity
import com.valnotix.wiw.data.hire.JobPostingDatabase
import com.valnotix.wiw.data.hire.JobPostingEntity
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.documents.DocumentDownloadApi
import com.valnotix.wiw.documents.DocumentVM
import com.valnotix.wiw.hire.applicationdetail.ApplicationFileViewModel
import com.valnotix.wiw.hire.applicationdetail.ApplicationNoteViewModel
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.valnotix.wiw.hire.applicationlist.Ordinal
import com.valnotix.wiw.hire.jobposting.JobPostingViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.AvailabilityApi
import com.cynovio.core.api.HireApi
import com.cynovio.core.api.UsersApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.availability.AvailabilityEventType
import com.cynovio.core.model.availability.HireAvailabilityEventRequestDataModel
import com.cynovio.core.model.hire.ArchiveMessageDM
import com.cynovio.core.model.hire.HireApplicationStage
import com.cynovio.core.model.hire.HireAvailabilityDayOfWeek
import com.cynovio.core.model.hire.UpdateHireApplicationStatusInAndOrderDataModel
import com.cynovio.core.model.hire.UpdateHireApplicationStatusInDataModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import org.joda.time.DateTime
import org.joda.time.LocalDate
import retrofit2.Response
import java.io.File

/**
 * Time-to-live passed to every shouldRefreshData call in this class; TimeToLiveRepository decides
 * what unit it is counted in.
 */
const val HIRE_TIME_TO_LIVE = 5

@OpenForTesting
class HireRepository(
    private val hireApi: HireApi,
    private val userApi: UsersApi,
    internal val availabilityApi: AvailabilityApi,
    private val downloadApi: DocumentDownloadApi,
    private val application: CynoVioApplication,
    private val account: Account,
    private val usersRepository: UsersRepository,
    private val locationsRepository: LocationsRepository,
    private val jobPostingsDatabase: JobPostingDatabase,
    internal val hireApplicationDatabase: HireApplicationDatabase,
    private val timeToLiveRepository: TimeToLiveRepository
) {

    /**
     * Never cached: every call goes to hireApi, and the company on the result is replaced with
     * account.company.
     */
    fun getHireAccountSettings(): Single<HireAccountViewModel> {
        return getHireAccountSettingsFromAPI()
    }

    fun listJobPostings(active: Boolean, forceRefresh: Boolean): Single<List<JobPostingViewModel>> {
        return getAllJobPostingsFromCacheOrQueryAPI(active, forceRefresh)
    }

    fun getJobPosting(forceRefresh: Boolean, postingId: String): Single<JobPostingViewModel> {
        return getJobPostingFromCacheOrQueryAPI(forceRefresh, postingId)
    }

    /**
     * Results are filtered by showArchived only after caching, so both filters read from the same
     * stored rows.
     */
    fun listHireApplicationsForPosting(
        showArchived: Boolean,
        postingId: String,
        forceRefresh: Boolean
    ): Single<List<HireApplicationViewModel>> {
        return getAllHireApplicationsForSinglePostingFromCacheOrQueryAPI(showArchived, postingId, forceRefresh)
    }

    /**
     * With the default forceRefresh of false, the cached row is used while the shared
     * "hire_applications" entry is still fresh.
     */
    fun getHireApplication(applicationId: String, forceRefresh: Boolean = false): Single<HireApplicationViewModel> {
        return getASingleHireApplicationFromCacheOrQueryAPI(applicationId, forceRefresh)
    }

    /**
     * Completes once the user exists and, for scheduling accounts, once every unavailability event
     * has been created. Events are sent one after another through concat, so a failed event stops
     * the ones after it and fails the Completable, while the user already created stays created.
     */
    fun hireApplicant(
        application: HireApplicationViewModel,
        positions: List<PositionVM>?,
        invite: Boolean,
        baseRate: Float
    ): Completable {

        // rxSingle does not start the coroutine until subscription, so createUser runs only when
        // the returned Completable is subscribed.
        val userCreationSingle = rxSingle { userApi.createUser(application.userForHireApplication(positions, baseRate), invite) }

        if (account.hasScheduling()) {
            // availability events have to start after today
            val startTime = application.startDate.let {
                // Availability events have to start after today, so a start date of today or earlier
                // moves to tomorrow, keeping its time of day. A future date is kept as given.
                if (!it.toLocalDate().isAfter(LocalDate.now())) {
                    val tomorrow = LocalDate.now().plusDays(1)
                    it.withDate(tomorrow.year, tomorrow.monthOfYear, tomorrow.dayOfMonth)
                } else {
                    it
                }
            }

            // one recurring unavailability event for each day the applicant did not mark as available
            val availabilityEvents = HireAvailabilityDayOfWeek.values().filter {
                // An empty availability list makes an event for every HireAvailabilityDayOfWeek
                // value; a list holding all values makes none, and the Completable then completes
                // right after the user is created.
                !application.availability.contains(it)
            }.map {
                HireAvailabilityEventRequestDataModel(
                    type = AvailabilityEventType.UNAVAILABLE.value,
                    startTime = startTime,
                    recurrence = createRecurrenceForAvailabilityEvent(it, startTime.toLocalDate())
                )
            }

            // The user id is known only from the createUser response, so the prepared events get
            // it here; user!! throws, and the Completable fails, if the response has no user.
            return userCreationSingle.flatMapCompletable { userResponse ->
                val availabilityRequests = availabilityEvents.map { it.copy(userId = userResponse.user!!.id) }
                    .map { availabilityApi.createHireAvailabilityEvent(it).toObservable() }

                Observable.concat(availabilityRequests).ignoreElements()
            }
        } else {
            // Accounts without scheduling create the user only, and the application's availability
            // is not sent.
            return userCreationSingle.ignoreElement()
        }
    }

    private fun getHireAccountSettingsFromAPI(): Single<HireAccountViewModel> {
        val company = account.company

        return hireApi.getHireAccountSettings()
            .map { it.errorOrData() }
            .map { HireAccountViewModel(it).copy(company = company) }
    }

    /**
     * The message is wrapped in ArchiveMessageDM; nothing is written to either database.
     */
    fun sendNewArchiveEmail(applicationId: String, message: String): Completable {
        val dataModel = ArchiveMessageDM(message)

        return hireApi.sendArchiveEmail(applicationId, dataModel)
    }

    /**
     * Once the save succeeds, the same viewModel passed in is emitted, not one built from the
     * response.
     */
    fun saveNewEmailTemplate(viewModel: HireAccountViewModel): Single<HireAccountViewModel> {
        val dataModel = viewModel.buildUpdateHireAccountDataModel()

        return hireApi.saveEmailTemplate(dataModel)
            .map { it.errorOrData() }
            .map { viewModel }
    }

    /**
     * The "job_postings" key is also checked by getJobPostingFromCacheOrQueryAPI, so
     * single-posting and list reads share one freshness check.
     */
    private fun getAllJobPostingsFromCacheOrQueryAPI(active: Boolean, forceRefresh: Boolean = false): Single<List<JobPostingViewModel>> {
        return rxSingle { timeToLiveRepository.shouldRefreshData("job_postings", forceRefresh, HIRE_TIME_TO_LIVE) }
            .flatMap { refresh ->
                when (refresh) {
                    true -> getAllJobPostingsFromAPI(active)
                    false -> getAllJobPostingsFromCache(active)
                }
            }
    }

    /**
     * Needs each cached posting to have at least one schedule id whose first entry parses as a
     * Long. For example, scheduleIds ["42", "7"] picks the location with id 42, and no match
     * leaves schedule null.
     */
    private fun getAllJobPostingsFromCache(active: Boolean): Single<List<JobPostingViewModel>> {
        val allJobPostingsSingle = jobPostingsDatabase.jobPostingDao()
            .getAllJobPostings()
            .map { list -> list.map { JobPostingViewModel(it.toDataModel()) }.filter { it.active == active } }

        // Both sources are subscribed and the result waits for both; a failure in either fails the
        // zipped Single.
        return Single.zip(
            allJobPostingsSingle,
            locationsRepository.listAllLocationsSingle(),
            BiFunction { postings: List<JobPostingViewModel>, locations: List<LocationViewModel> ->
                postings.map { posting ->
                    posting.copy(schedule = locations.firstOrNull { it.id == posting.scheduleIds[0].toLong() })
                }
            }
        )
    }

    /**
     * Clears the whole posting table and inserts every posting, active and inactive, before the
     * active filter runs, so a later cache read can answer either filter.
     */
    private fun getAllJobPostingsFromAPI(active: Boolean): Single<List<JobPostingViewModel>> {
        val allJobPostingsSingle = hireApi.listPostings()
            .map { it.errorOrData() }
            .doOnSuccess {
                with(jobPostingsDatabase.jobPostingDao()) {
                    deleteAll()
                    insert(it.map(::JobPostingEntity))
                }
                timeToLiveRepository.setLastRefreshForJobPostings(DateTime.now())
            }
            .map { list -> list.map { JobPostingViewModel(it) }.filter { it.active == active } }

        return Single.zip(
            allJobPostingsSingle,
            locationsRepository.listAllLocationsSingle(),
            BiFunction { postings: List<JobPostingViewModel>, locations: List<LocationViewModel> ->
                postings.map { posting ->
                    posting.copy(schedule = locations.firstOrNull { it.id == posting.scheduleIds[0].toLong() })
                }
            }
        )
    }

    /**
     * Same refresh decision as the list path, but only one posting is read or replaced.
     */
    private fun getJobPostingFromCacheOrQueryAPI(forceRefresh: Boolean, postingId: String): Single<JobPostingViewModel> {
        return rxSingle { timeToLiveRepository.shouldRefreshData("job_postings", forceRefresh, HIRE_TIME_TO_LIVE) }
            .flatMap { refresh ->
                when (refresh) {
                    true -> getJobPostingFromAPI(postingId)
                    false -> getJobPostingFromCache(postingId)
                }
            }
    }

    /**
     * Reads only from the database; this path never calls the API, even when the row is absent.
     */
    private fun getJobPostingFromCache(postingId: String): Single<JobPostingViewModel> {
        val postingSingle = jobPostingsDatabase.jobPostingDao()
            .getSingleJobPostingById(postingId)
            .map { JobPostingViewModel(it.toDataModel()) }
            .toSingle()

        return Single.zip(
            postingSingle,
            locationsRepository.listAllLocationsSingle(),
            BiFunction { posting: JobPostingViewModel, locations: List<LocationViewModel> ->
                posting.copy(schedule = locations.firstOrNull { it.id == posting.scheduleIds[0].toLong() })
            })
    }

    /**
     * Only this posting's row is deleted and reinserted, so the other cached postings are kept.
     */
    private fun getJobPostingFromAPI(postingId: String): Single<JobPostingViewModel> {
        val postingSingle = hireApi.getSinglePostingById(postingId)
            .map { it.errorOrData() }
            .doOnSuccess {
                with(jobPostingsDatabase.jobPostingDao()) {
                    deleteByPostingId(postingId)
                    insert(JobPostingEntity(it))
                }
                timeToLiveRepository.setLastRefreshForJobPostings(DateTime.now())
            }
            .map { JobPostingViewModel(it) }

        return Single.zip(
            postingSingle,
            locationsRepository.listAllLocationsSingle(),
            BiFunction { posting: JobPostingViewModel, locations: List<LocationViewModel> ->
                posting.copy(schedule = locations.firstOrNull { it.id == posting.scheduleIds[0].toLong() })
            })
    }

    /**
     * The key has the posting id appended, so "hire_applications" plus "abc" gives
     * "hire_applicationsabc", and each posting has its own freshness window.
     */
    private fun getAllHireApplicationsForSinglePostingFromCacheOrQueryAPI(
        showArchived: Boolean,
        postingId: String,
        forceRefresh: Boolean
    ): Single<List<HireApplicationViewModel>> {
        return rxSingle { timeToLiveRepository.shouldRefreshData("hire_applications" + postingId, forceRefresh, HIRE_TIME_TO_LIVE) }
            .flatMap { refresh ->
                when (refresh) {
                    true -> getAllHireApplicationsForSinglePostingFromAPI(showArchived, postingId)
                    false -> getAllHireApplicationsForSinglePostingFromCache(showArchived, postingId)
                }
            }
    }

    /**
     * When showArchived is false, applications whose stageId is Archived are dropped after
     * conversion.
     */
    private fun getAllHireApplicationsForSinglePostingFromCache(
        showArchived: Boolean,
        postingId: String
    ): Single<List<HireApplicationViewModel>> {
        val allApplicationsSingle = hireApplicationDatabase.hireApplicationDao()
            .getHireApplicationsByPostingId(postingId).let {
                if (!showArchived) {
                    it.map { list ->
                        list.map { entity -> HireApplicationViewModel(entity.toDataModel()) }
                            .filter { application -> application.stageId != HireApplicationStage.Archived }
                    }
                } else {
                    it.map { list -> list.map { entity -> HireApplicationViewModel(entity.toDataModel()) } }
                }
            }

        // The schedule comes from getJobPosting(false, postingId), which can still call the API if
        // the "job_postings" entry is stale.
        return Single.zip(
            allApplicationsSingle,
            getJobPosting(false, postingId),
            BiFunction { applications: List<HireApplicationViewModel>, posting: JobPostingViewModel ->
                applications.map { it.copy(schedule = posting.schedule) }
            })
    }

    /**
     * Replaces every cached application for this posting, archived ones included, then stamps the
     * refresh time for that posting before filtering.
     */
    private fun getAllHireApplicationsForSinglePostingFromAPI(
        showArchived: Boolean,
        postingId: String
    ): Single<List<HireApplicationViewModel>> {
        val allApplicationsSingle = hireApi.listApplicationsForPosting(postingId)
            .map { it.errorOrData() }
            .doOnSuccess {
                with(hireApplicationDatabase.hireApplicationDao()) {
                    deleteAllForId(postingId)
                    insert(it.map(::HireApplicationEntity))
                }
                timeToLiveRepository.setLastRefreshForHireApplications(DateTime.now(), postingId)
            }
            .map { list ->
                list.map { HireApplicationViewModel(it) }
                    .filter { showArchived || it.stageId != HireApplicationStage.Archived }
            }

        val jobPostingSingle = getJobPosting(false, postingId)

        return Single.zip(
            allApplicationsSingle,
            jobPostingSingle,
            BiFunction { applications: List<HireApplicationViewModel>, posting: JobPostingViewModel ->
                applications.map { it.copy(schedule = posting.schedule) }
            })
    }

    /**
     * Uses the bare "hire_applications" key, not the per-posting key that the list methods use.
     */
    private fun getASingleHireApplicationFromCacheOrQueryAPI(
        applicationId: String,
        forceRefresh: Boolean
    ): Single<HireApplicationViewModel> {
        return rxSingle { timeToLiveRepository.shouldRefreshData("hire_applications", forceRefresh, HIRE_TIME_TO_LIVE) }
            .flatMap { refresh ->
                when (refresh) {
                    true -> getASingleHireApplicationFromAPI(applicationId)
                    false -> getASingleHireApplicationFromCache(applicationId)
                }
            }
    }

    /**
     * Notes get their author by matching userId, parsed as a Long, against the user list. The
     * BiFunction changes the note objects in place and returns the same application.
     */
    private fun getASingleHireApplicationFromCache(applicationId: String): Single<HireApplicationViewModel> {
        val applicationSingle = hireApplicationDatabase.hireApplicationDao()
            .getHireApplicationById(applicationId)
            .map { HireApplicationViewModel(it.toDataModel()) }
            .toSingle()

        return Single.zip(
            applicationSingle,
            usersRepository.listAllUsersSingle(),
            BiFunction { application: HireApplicationViewModel, users: List<User> ->
                application.notes.forEach { note ->
                    note.user = users.firstOrNull { it.id == note.userId.toLong() }
                }
                application
            })
    }

    /**
     * The cached row is deleted and reinserted, and the refresh is stamped under the application's
     * own postingId.
     */
    private fun getASingleHireApplicationFromAPI(applicationId: String): Single<HireApplicationViewModel> {
        val applicationSingle = hireApi.getApplication(applicationId)
            .map { it.errorOrData() }
            .doOnSuccess {
                with(hireApplicationDatabase.hireApplicationDao()) {
                    delete(HireApplicationEntity(it))
                    insert(HireApplicationEntity(it))
                }
                timeToLiveRepository.setLastRefreshForHireApplications(DateTime.now(), it.postingId)
            }
            .map { HireApplicationViewModel(it, it.notes.map { note -> ApplicationNoteViewModel(note) }) }

        return Single.zip(
            applicationSingle,
            usersRepository.listAllUsersSingle(),
            BiFunction { application: HireApplicationViewModel, users: List<User> ->
                application.notes.forEach { note ->
                    note.user = users.firstOrNull { it.id == note.userId.toLong() }
                }
                application
            })
    }

    /**
     * The API receives the new stage, the previous stage and order.rawValue together, and the
     * returned model overwrites the stored application.
     */
    fun updateHireApplicationStageAndOrder(
        applicationId: String,
        stageId: HireApplicationStage,
        previousStageId: HireApplicationStage,
        order: Ordinal
    ): Single<HireApplicationViewModel> {
        val model = UpdateHireApplicationStatusInAndOrderDataModel(stageId, previousStageId, order.rawValue)

        return hireApi.updateApplicationOrderAndStatus(applicationId, model)
            .map { it.errorOrData() }
            .doOnSuccess { hireApplicationDatabase.insert(it) }
            .map { HireApplicationViewModel(it) }
    }

    /**
     * The stage sent is whatever viewModel.stageId holds when this is called, together with
     * viewModel.previousStageId.
     */
    fun updateHireApplicationStage(
        viewModel: HireApplicationViewModel
    ): Single<HireApplicationViewModel> {
        val model = viewModel.buildPatchStageDataModel(viewModel.stageId, viewModel.previousStageId)

        return updateHireApplication(viewModel.id, model, viewModel.notes)
    }

    /**
     * The result is built with the caller's notes rather than with notes from the response.
     */
    private fun updateHireApplication(
        applicationId: String,
        application: UpdateHireApplicationStatusInDataModel,
        notes: List<ApplicationNoteViewModel>
    ): Single<HireApplicationViewModel> {
        return hireApi.updateApplicationStage(applicationId, application)
            .map { it.errorOrData() }
            .doOnSuccess { hireApplicationDatabase.insert(it) }
            .map { HireApplicationViewModel(it, notes) }
    }

    /**
     * Sends the stage held in viewModel, then saves the posting again with applicationCount
     * lowered by one, so 5 becomes 4. The count is written inside the zip function, so it only
     * happens once both the posting read and the stage update succeed.
     */
    fun archiveHireApplication(viewModel: HireApplicationViewModel): Single<HireApplicationViewModel> {
        val model = viewModel.buildPatchStageDataModel(viewModel.stageId, viewModel.previousStageId)
        val notes = viewModel.notes
        val applicationSingle = hireApi.updateApplicationStage(viewModel.id, model)
            .map { it.errorOrData() }
            .doOnSuccess { hireApplicationDatabase.insert(it) }
            .map { HireApplicationViewModel(it, notes) }

        return Single.zip(
            getJobPostingFromCacheOrQueryAPI(false, viewModel.postingId),
            applicationSingle,
            BiFunction { jobPostingViewModel: JobPostingViewModel, applicationViewModel: HireApplicationViewModel ->
                jobPostingsDatabase.insert(jobPostingViewModel.copy(applicationCount = jobPostingViewModel.applicationCount - 1).buildNewDataModel())

                return@BiFunction applicationViewModel
            }
        )
    }

    /**
     * After the API accepts the note, it is put at index 0 of viewModel.notes (newest first), and
     * the changed viewModel is stored and emitted. The response value itself is not used.
     */
    fun addApplicationNote(
        viewModel: HireApplicationViewModel,
        applicationId: String,
        note: ApplicationNoteViewModel
    ): Single<HireApplicationViewModel> {
        val model = note.buildUpdateNoteViewModel()

        return hireApi.addANote(applicationId, model)
            .map { it.errorOrData() }
            .doOnSuccess {
                val updatedNotes = viewModel.notes.toMutableList()
                updatedNotes.add(0, note)
                viewModel.notes = updatedNotes.toList()
                hireApplicationDatabase.insert(viewModel.buildNewDataModel())
            }
            .map { viewModel }
    }

    /**
     * Always reads the application with forceRefresh true, so the file's download link comes from
     * a fresh API response.
     */
    fun getFileForDisplay(applicationId: String, docId: String): Single<Pair<File, DocumentVM>> {
        // Reassigned inside flatMap before the download starts, so the final map pairs the
        // downloaded file with this file's DocumentVM.
        var documentVM = DocumentVM()

        return getFileData(applicationId, docId, true)
            .flatMap { file ->
                documentVM = convertApplicationFileVMToDocumentVM(file)
                downloadFile(file)
            }
            .map { it to documentVM }
    }

    /**
     * Picks the file whose id equals docId from the application's files.
     */
    private fun getFileData(applicationId: String, docId: String, forceRefresh: Boolean): Single<ApplicationFileViewModel> {
        return getASingleHireApplicationFromCacheOrQueryAPI(applicationId, forceRefresh)
            .map { application -> application.files.firstOrNull { it.id == docId } }
            .map { ApplicationFileViewModel(it) }
    }

    internal fun convertApplicationFileVMToDocumentVM(appFileVM: ApplicationFileViewModel) = with(appFileVM) {
        DocumentVM(filename = name, mimeType = type, urlString = download)
    }

    internal fun downloadFile(appFileVM: ApplicationFileViewModel): Single<File> {
        val docVM = convertApplicationFileVMToDocumentVM(appFileVM)

        return rxSingle { downloadApi.downloadFileByUrl(docVM.urlString ?: "") }
            .map { response -> createTempFile(response, docVM) }
    }

    /**
     * The file is created in application.externalCacheDir. A response with no body leaves it empty
     * but still returns it.
     */
    private fun createTempFile(response: Response<ResponseBody>, documentVM: DocumentVM): File {
        // Splits at the first dot: "report.v2.pdf" gives prefix "report" and suffix ".v2.pdf".
        // File.createTempFile throws if the prefix is shorter than three characters.
        val fileName = if (documentVM.filename.contains(".")) "." + documentVM.filename.substringAfter(".") else documentVM.filename
        val createdTempFile = File.createTempFile(
            documentVM.filename.substringBefore("."),
            fileName,
            application.externalCacheDir
        )

        // use closes both the response body and the file sink, even if writeAll throws.
        response.body()?.use { body ->
            createdTempFile.sink().buffer().use { writtenFile ->
                writtenFile.writeAll(body.source())
            }
        }

        return createdTempFile
    }

    /**
     * Copies the applicant's name, email and phone into a new User; a null positions list leaves
     * user.positions null, and baseRate becomes the hourly rate.
     */
    internal fun HireApplicationViewModel.userForHireApplication(positions: List<PositionVM>?, baseRate: Float): User {
        return User().also { user ->
            user.firstName = firstName
            user.lastName = lastName
            user.email = email
            user.positions = positions?.map {
                it.id
            }?.toMutableList()
            user.hourlyRate = baseRate

            // A one-element list, or empty when the application has no schedule.
            user.locations = listOfNotNull(schedule?.id).toMutableList()
            user.setPhoneNumber(phone)
        }
    }

    /**
     * UNTIL is the LocalDate's ISO text one year after startDate, and BYDAY is the weekday string
     * from getDayString.
     */
    private fun createRecurrenceForAvailabilityEvent(hireAvailabilityDayOfWeek: HireAvailabilityDayOfWeek, startDate: LocalDate): String {
        return "FREQ=WEEKLY;UNTIL=${startDate.plusYears(1)};BYDAY=${hireAvailabilityDayOfWeek.getDayString()}"
    }
}
