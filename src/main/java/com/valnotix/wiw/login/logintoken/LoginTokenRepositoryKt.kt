/*
 * Reports whether a login token needs refreshing, treating it as expiring seven days after its iat
 * claim.
 */
@file:JvmName("LoginTokenRepositoryKt")

package com.valnotix.wiw.login.logintoken

import com.cynovio.core.model.LoginToken
import org.joda.time.DateTime
import org.joda.time.Days

fun LoginToken.shouldRefresh(): Boolean {
    fun refreshTokenLifespanInDays() = 7

    val refreshBeforeRefreshTokenExpires = 5

    jwtClaims.iat?.let {
        // iat is in seconds, so it is scaled to the milliseconds DateTime expects.
        val dateTimeIat = DateTime(it * 1000).plusDays(refreshTokenLifespanInDays())
        val daysUntilExpiration = DateTime.now(dateTimeIat.zone).let { now ->  Days.daysBetween(now, dateTimeIat) }.days
        // Issued two days ago, five days remain and 5 <= 5 returns true.
        return daysUntilExpiration <= refreshBeforeRefreshTokenExpires
    } ?: return true
}
