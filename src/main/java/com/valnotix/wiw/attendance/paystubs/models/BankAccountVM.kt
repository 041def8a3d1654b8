/*
 * Immutable display values for one bank account, filled field by field from a BankAccountDM.
 */
package com.valnotix.wiw.attendance.paystubs.models

import com.cynovio.core.model.paystubs.BankAccountDM

data class BankAccountVM(
    val accountNumber: String,
    val institutionName: String,
    val amount: String,
    val priority: Int,
    val showAlert: Boolean,
    val status: String,
    val subtype: String,
    val userId: Int,
) {
    /**
     * Flattens the model's nested netPaySplit into top-level amount and priority, and copies the
     * other fields across unchanged.
     */
    constructor(model: BankAccountDM) : this(
        accountNumber = model.accountNumber,
        institutionName = model.institutionName,
        amount = model.netPaySplit.amount,
        priority = model.netPaySplit.priority,
        showAlert = model.showAlert,
        status = model.status,
        subtype = model.subtype,
        userId = model.userId,
    )
}
