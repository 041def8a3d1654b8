package com.cynovio.localapi

import com.cynovio.core.model.ApiErrorResponse
import com.cynovio.core.model.login.LoginRequestDM
import com.cynovio.core.pref.APIEnvironment
import com.google.gson.Gson
import com.valnotix.wiw.di.ApiModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.HttpException

/** The app's own LoginApi, built by ApiModule for the "Local" environment, against the local API server. */
class LocalApiLoginTest {

    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalApiServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private val module = ApiModule()
    private val loginApi = module.providesLoginApi(
        module.providesLoginEndpoint(APIEnvironment.findEnvironmentByName("Local")),
        OkHttpClient()
    )

    @Test
    fun aSeededUserGetsATokenForTheRightPassword() = runBlocking {
        val response = loginApi.login("key", LoginRequestDM("manager@example.com", "Harbor-Cafe-1"))
        assertNotNull(response.token)
        assertEquals("manager@example.com", response.person.email)
    }

    @Test
    fun aWrongPasswordGetsTheErrorTheAppReads() = runBlocking {
        val error = runCatching { loginApi.login("key", LoginRequestDM("manager@example.com", "wrong")) }
            .exceptionOrNull() as HttpException
        assertEquals(401, error.code())
        val body = Gson().fromJson(error.response()!!.errorBody()!!.string(), ApiErrorResponse::class.java)
        assertEquals("INVALID_CREDENTIALS", body.errors.first().code)
    }
}
