/*
 * Enumerates two lookup outcomes used as a result kind: REGISTERED and SENT.
 */
package com.valnotix.wiw.registration

enum class LookupResultType {
    REGISTERED, SENT
}
