/*
 * Maps OpenShiftRequestStatus by its value property; decoding returns the first entry with an
 * equal value, or throws NoSuchElementException when none matches.
 */
package com.cynovio.core.util.serializers

import com.cynovio.core.model.OpenShiftRequestStatus

class OpenShiftRequestStatusSerializer : EnumAsIntSerializer<OpenShiftRequestStatus>(
    "OpenShiftRequestStatus",
    OpenShiftRequestStatus::value,
    { position -> OpenShiftRequestStatus.entries.first { it.value == position } },
)
