/*
 * View model wrapping a nullable list of paystub view models.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.attendance.paystubs.models.PaystubVM

data class PayVM(val paystubs: List<PaystubVM>?)
