package com.cynovio.core.model

import kotlinx.serialization.Serializable

// Server response for querying the AI autoimport api
@Serializable
data class AIImportResponse(val data: AutoImportDM)
