// Local API server (test/dev only): an in-memory HTTPS server on 127.0.0.1 that answers the app's REST calls for
// LocalEnvironment's hosts (pointed at 127.0.0.1 by the JVM hosts file stubs/server/hosts). Started by tests with
// LocalApiServer.start(seed) and by README's start command through main().
// Test JVM flags: -Djdk.net.hosts.file=stubs/server/hosts -Djavax.net.ssl.trustStore=stubs/server/truststore.p12
// -Djavax.net.ssl.trustStorePassword=changeit. localapi.p12 (key, SAN = HOSTS) and truststore.p12 (its certificate) come from
// keytool -genkeypair -alias localapi -keyalg EC -groupname secp256r1 -validity 3650 -dname CN=api.whenidev.net
//   -ext SAN=dns:<each host> -keystore localapi.p12 -storetype PKCS12 -storepass changeit; keytool -exportcert, -importcert.
package com.cynovio.localapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** An answer: a status and a JSON body, or [bytes] as they are (a stored file). */
class Reply(val status: Int, val body: JsonElement, val bytes: ByteArray? = null)

/**
 * Thrown by a handler to answer with an error body the app reads (ApiErrorResponse / ApiErrorDeserializer); [code] is a
 * String or, where the app matches a numeric code (e.g. 5183 "already registered"), an Int. [data] goes beside "errors"
 * (MfaRequiredErrorResponseWrapper), [errorData] inside the error (StepUpAuthApiError's attempts and lockout).
 */
class ApiFailure(
    val status: Int, val code: Any, message: String, val data: JsonObject? = null, val errorData: JsonObject? = null
) : Exception(message)

/** One request as the handlers see it; [raw] is the body as sent (a file upload is not JSON). */
class Call(
    val host: String, val method: String, val path: List<String>, val query: Map<String, String>,
    private val headers: Map<String, String>, val body: JsonElement?, val raw: ByteArray = ByteArray(0)
) {
    fun header(name: String) = headers[name.lowercase()]
    val json: JsonObject get() = body as? JsonObject ?: JsonObject(emptyMap())
    /** The token the app sends: W-Token, else Authorization: Bearer. */
    val token: String? get() = header("W-Token") ?: header("Authorization")?.removePrefix("Bearer ")?.trim()
}

class LocalApiServer private constructor(store: LocalStore, private val server: HttpsServer) {
    /** The data it keeps; tests read what the app posted and the codes it "sent" (store.lastSent). */
    @Volatile
    var store: LocalStore = store
        private set
    private val lock = Any()
    private val routes = LocalApiRoutes(this)
    private val secret = store.randomKey().toByteArray()

    fun stop() = server.stop(0)

    /** Forgets everything (data, tokens, sent codes) and loads [seed] again, without restarting. */
    @JvmOverloads
    fun reset(seed: File? = File(DIR, "seed.json")) = synchronized(lock) { store = load(seed) }

    val port: Int get() = server.address.port

    /** A signed JWT (the app decodes its claims: app, iat, login, pid; exp when it [expires]) that stands for [session]. */
    @JvmOverloads
    fun issueToken(session: Session, expires: java.time.Instant? = null): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val jti = store.randomKey()
        val claims = buildJsonObject {
            put("app", 1); put("iat", System.currentTimeMillis() / 1000); put("login", session.personId.toString())
            put("pid", session.personId.toString()); put("jti", jti); expires?.let { put("exp", it.epochSecond) }
        }
        val payload = enc.encodeToString(claims.toString().toByteArray())
        synchronized(lock) { store.sessions[jti] = session }
        return "$header.$payload.${sign("$header.$payload")}"
    }

    /** The session of a token this server issued (signature checked), or null. */
    fun session(token: String?): Session? {
        val parts = token?.split(".") ?: return null
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = runCatching { Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject }
            .getOrNull() ?: return null
        if ((claims.long("exp") ?: Long.MAX_VALUE) <= System.currentTimeMillis() / 1000) return null
        return synchronized(lock) { store.sessions[claims.str("jti")] }
    }

    fun revoke(token: String?) {
        val parts = token?.split(".")?.takeIf { it.size == 3 } ?: return
        runCatching { Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject.str("jti") }
            .getOrNull()?.let { synchronized(lock) { store.sessions.remove(it) } }
    }

    private fun sign(data: String): String = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(secret, "HmacSHA256"))
        Base64.getUrlEncoder().withoutPadding().encodeToString(doFinal(data.toByteArray()))
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val host = (ex.requestHeaders.getFirst("Host") ?: "").substringBefore(':').lowercase()
            val bytes = ex.requestBody.readBytes()
            val raw = bytes.toString(Charsets.UTF_8)
            val isJson = ex.requestHeaders.getFirst("Content-Type")?.contains("json") != false
            val body = if (raw.isBlank()) null else runCatching { Json.parseToJsonElement(raw) }
                .getOrElse { if (isJson) throw ApiFailure(400, "INVALID_JSON", "The request body is not JSON.") else null }
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val path = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val call = Call(host, ex.requestMethod.uppercase(), path, query, headers, body, bytes)
            synchronized(lock) { routes.route(call) }
                ?: throw ApiFailure(404, "NOT_FOUND", "No such endpoint: ${ex.requestMethod} $host${ex.requestURI.rawPath}")
        } catch (f: ApiFailure) {
            Reply(f.status, buildJsonObject {
                putJsonArray("errors") {
                    add(buildJsonObject {
                        val code = f.code
                        if (code is Int) put("code", code) else put("code", code.toString())
                        put("message", f.message)
                        f.errorData?.let { put("data", it) }
                    })
                }
                f.data?.let { put("data", it) }
            })
        } catch (t: Throwable) {
            t.printStackTrace()
            Reply(500, buildJsonObject {
                putJsonArray("errors") { add(buildJsonObject { put("code", "SERVER_ERROR"); put("message", "${t.message}") }) }
            })
        }
        val bytes = reply.bytes ?: reply.body.toString().toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** LocalEnvironment's hosts and StatusPageApiEndpoint's fixed one: the names in stubs/server/hosts and in the certificate's SAN. */
        val HOSTS = listOf(
            "api.whenidev.net", "login.whenidev.net", "platform.api.whenidev.net", "shifts.whenidev.com",
            "attendance.whenidev.net", "billing.whenidev.net", "config.api.whenidev.net", "hire.api.whenidev.com",
            "integrations-go.api.whenidev.net", "mercury.whenidev.net", "payroll.whenidev.net", "worktags.whenidev.net",
            "tasks-api.whenidev.net", "chat.whenidev.net", "avatars.whenidev.net", "status-page.example", "s3.amazonaws.com"
        )
        private val DIR = System.getProperty("localapi.dir", "stubs/server")

        /**
         * Starts a server holding [seed] (a JSON file; default stubs/server/seed.json) on 127.0.0.1, port 443 unless
         * the system properties localapi.address and localapi.port say otherwise (port 0 = any free port).
         */
        @JvmStatic
        @JvmOverloads
        fun start(seed: File? = File(DIR, "seed.json")): LocalApiServer {
            val store = load(seed)
            val keyStore = KeyStore.getInstance("PKCS12")
            val password = System.getProperty("localapi.keystorePassword", "changeit").toCharArray()
            File(System.getProperty("localapi.keystore", "$DIR/localapi.p12")).inputStream().use { keyStore.load(it, password) }
            val ssl = SSLContext.getInstance("TLS")
            ssl.init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
                .keyManagers, null, null)
            val port = System.getProperty("localapi.port", "443").toInt()
            val https = HttpsServer.create(InetSocketAddress(System.getProperty("localapi.address", "127.0.0.1"), port), 0)
            https.httpsConfigurator = HttpsConfigurator(ssl)
            https.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "local-api").apply { isDaemon = true } }
            val server = LocalApiServer(store, https)
            https.createContext("/") { server.handle(it) }
            https.start()
            return server
        }

        private fun load(seed: File?) = LocalStore().apply { if (seed != null) load(Json.parseToJsonElement(seed.readText()).jsonObject) }

        /** README's start command: runs the server with the seed (first argument, optional) until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(File(args.firstOrNull() ?: "$DIR/seed.json"))
            println("[local-api] listening on https://127.0.0.1:${server.port} for ${HOSTS.joinToString()}")
            Thread.currentThread().join()
        }
    }
}
