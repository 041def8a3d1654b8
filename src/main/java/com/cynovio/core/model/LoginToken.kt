package com.cynovio.core.model

/**
 * A login token (JWT) with its decoded header and claims; loginToken is the token as issued.
 */
data class LoginToken(
    val loginToken: String,
    val joseHeader: JOSEHeader,
    val jwtClaims: JWTClaims,
    val loginTokenPayload: String
) {
    /**
     * The token as issued, the form sent in the W-Token and Authorization headers.
     */
    val codedTokenString: String
        @JvmName("codedTokenString") get() = loginToken

    fun getCodedTokenString(): String = loginToken
}
