/*
 * Fetches a user's paystubs and related payroll data. Paystub lists come either from a local
 * database cache or from the API, depending on a time-to-live check. An API fetch replaces every
 * cached row and records the refresh time, so later reads inside the window use the cache.
 * Employee, address, bank account and check component calls go straight to the API with no
 * caching. Downloads and check component URLs send a step-up token only when the feature router
 * enables step-up auth, and downloaded documents are written as PDFs to the external cache
 * directory.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.attendance.paystubs.models.BankAccountVM
import com.valnotix.wiw.attendance.paystubs.models.CheckComponentVM
import com.valnotix.wiw.attendance.paystubs.models.PayrollEmployeeVM
import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.valnotix.wiw.data.PAYSTUBS_TIME_TO_LIVE
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.PaystubsApi
import com.cynovio.core.model.User
import com.cynovio.core.model.paystubs.PayrollAddressUpdateRequest
import com.cynovio.core.model.paystubs.PayrollHomeAddress
import java.io.File
import java.io.FileNotFoundException
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import org.joda.time.DateTime
import retrofit2.Response

@OpenForTesting
class PaystubRepository(
    val application: CynoVioApplication,
    val user: User,
    val paystubsApi: PaystubsApi,
    val stepUpTokenRepository: StepUpTokenRepository,
    val timeToLiveRepository: TimeToLiveRepository,
    val featureRouter: FeatureRouter,
    val paystubsDatabase: PaystubsDatabase
) {

    /**
     * Both branches return the whole list mapped to view models; callers such as getPaystub filter
     * it themselves.
     */
    suspend fun getPaystubsFromCacheOrQueryApi(forceRefresh: Boolean): List<PaystubVM> = run {
        // The cache is used until PAYSTUBS_TIME_TO_LIVE (15 minutes) runs out; forceRefresh
        // skips that check and always hits the API.
        if (timeToLiveRepository.shouldRefreshData("paystubs", forceRefresh, PAYSTUBS_TIME_TO_LIVE)) {
            getPaystubsFromAPI()
        } else {
            getAllPaystubsFromCache()
        }
    }

    suspend fun getPaystub(checkPayrollId: String, forceRefresh: Boolean = false): PaystubVM {
        // first throws NoSuchElementException when no paystub has the id, for example a cached
        // list that predates a new paystub while the cache is still fresh.
        return getPaystubsFromCacheOrQueryApi(forceRefresh).first {
            it.checkPayrollId == checkPayrollId
        }
    }

    suspend fun getEmployee(id: Long): PayrollEmployeeVM {
        return PayrollEmployeeVM(paystubsApi.getEmployees(id))
    }

    suspend fun validateAddress(request: PayrollHomeAddress) {
        paystubsApi.validateAddress(request)
    }

    suspend fun updateAddress(id: Long, request: PayrollAddressUpdateRequest) {
        paystubsApi.updateEmployeeAddress(id, request)
    }

    suspend fun getBankAccounts(id: Long): List<BankAccountVM> {
        // Each API item maps one-to-one, so an empty response gives an empty list.
        return paystubsApi.getBankAccounts(id).map(::BankAccountVM)
    }

    suspend fun getCheckComponentUrl(id: Long, type: String): CheckComponentVM {
        return CheckComponentVM(
            if (!featureRouter.isStepUpAuthEnabled()) {
                paystubsApi.getCheckComponentUrl(null, id, type)
            } else {
                paystubsApi.getCheckComponentUrl(
                    stepUpTokenRepository.getCurrentStepUpToken(),
                    id,
                    type
                )
            }
        )
    }

    /**
     * deleteAll runs before insert so paystubs gone from the server don't stay cached. The refresh
     * time is stored only after both database steps, so if the API call or a database step throws,
     * the old timestamp stays and the next read tries the API again.
     */
    private suspend fun getPaystubsFromAPI(): List<PaystubVM> = run {
        paystubsApi.getPaystubs(user.id).also { paystubs ->
            with(paystubsDatabase.paystubsDao()) {
                deleteAll()
                insert(paystubs.map(::PaystubEntity))
            }
            timeToLiveRepository.setLastRefreshForPaystubs(DateTime.now())
        }.map(::PaystubVM)
    }

    private suspend fun getAllPaystubsFromCache(): List<PaystubVM> = run {
        paystubsDatabase.paystubsDao().getAllPaystubs().map(::PaystubVM)
    }

    @Throws(FileNotFoundException::class)
    suspend fun downloadDocument(checkPayrollId: String, fileName: String): File? {
        return if (featureRouter.isStepUpAuthEnabled())
            // With step-up auth on and no current token, no request is made and null is returned,
            // the same result as a failed response.
            stepUpTokenRepository.getCurrentStepUpToken()?.let {
                paystubsApi.downloadPaystub(it, checkPayrollId).run {
                    createTempFile(this, fileName)
                }
            }
        else
            paystubsApi.downloadPaystub(null, checkPayrollId).run {
                createTempFile(this, fileName)
            }
    }

    // Writes the response body to "<name>.pdf" in the external cache dir; null when the request failed.
    @Throws(FileNotFoundException::class)
    fun createTempFile(response: Response<ResponseBody>, name: String): File? {
        if (response.isSuccessful) {
            val file = File(application.externalCacheDir, "$name.pdf")
            // Removes an earlier download with the same name so the new body replaces it.
            if (file.exists())
                file.delete()
            response.body()?.run {
                val sink = file.sink().buffer()
                try {
                    sink.writeAll(source())
                } finally {
                    sink.close()
                }
            }
            return file
        }
        return null
    }
}
