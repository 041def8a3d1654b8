/*
 * Parses a dot-separated token string into a LoginToken. The string is split on dots; the first
 * two segments are URL-safe Base64 decoded to UTF-8 JSON, which Gson maps onto JOSEHeader and
 * JWTClaims, while the third segment is kept undecoded as the payload. The segment positions come
 * from the index constants in LoginUtilsKt.
 */
package com.valnotix.wiw.login.logintoken

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cynovio.core.model.JOSEHeader
import com.cynovio.core.model.JWTClaims
import com.cynovio.core.model.LoginToken
import java.lang.reflect.Type

class LoginUtils(private val gson: Gson = Gson()) {

    /**
     * Type tokens give Gson the concrete target class for fromJson.
     */
    private val joseHeaderTypeToken: Type = object : TypeToken<JOSEHeader>() {}.type
    private val jwtClaimsTypeToken: Type = object : TypeToken<JWTClaims>() {}.type

    fun getGson(): Gson {
        return gson
    }

    /**
     * A token with fewer than three dot-separated segments throws IndexOutOfBoundsException here.
     */
    fun buildLoginTokenJWT(token: String) = token.split(".").let {
        LoginToken(token,
                joseHeader = buildJOSEHeaderInternal(it[LOGIN_TOKEN_JOSE_HEADER_INDEX]),
                jwtClaims = buildJWTClaimsInternal(it[LOGIN_TOKEN_JWT_CLAIMS_INDEX]),
                loginTokenPayload = it[lOGIN_TOKEN_PAYLOAD_INDEX])
    }

    /**
     * These decode a single segment, so only that segment needs to exist.
     */
    fun buildJOSEHeader(token: String) = buildJOSEHeaderInternal(token.split(".")[LOGIN_TOKEN_JOSE_HEADER_INDEX])
    fun buildJWTClaims(token: String) = buildJWTClaimsInternal(token.split(".")[LOGIN_TOKEN_JWT_CLAIMS_INDEX])

    private fun buildJOSEHeaderInternal(codedString: String): JOSEHeader = base64decode(codedString) .let {
        gson.fromJson(it, joseHeaderTypeToken)
    }

    private fun buildJWTClaimsInternal(codedString: String): JWTClaims = base64decode(codedString) .let {
        gson.fromJson(it, jwtClaimsTypeToken)
    }

    private fun base64decode(toDecode: String): String {
        val decodedBytes = Base64.decode(toDecode, Base64.URL_SAFE)
        return String(decodedBytes, Charsets.UTF_8)
    }
}
