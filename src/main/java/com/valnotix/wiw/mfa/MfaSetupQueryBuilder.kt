/*
 * Builds the query values for an MFA setup request; each setter returns the builder, so calls can
 * be chained.
 */
package com.valnotix.wiw.mfa

import com.valnotix.wiw.util.RequestBuilder

class MfaSetupQueryBuilder : RequestBuilder() {
    fun type(type: String): MfaSetupQueryBuilder = apply { putQueryValue("type", type) }

    fun phone(phone: String): MfaSetupQueryBuilder = apply { putQueryValue("phone", phone) }
}
