/*
 * Names the kinds of scheduling action that a shift impact can arise from.
 */
package com.valnotix.wiw.employee.conflict

enum class ImpactType {
    SWAP,
    DROP,
    ELIGIBLE_EMPLOYEE,
    PUBLISHING,
    NORMAL
}
