package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The person's login, shared by their users in every workplace.
 */
@Parcelize
@Serializable
data class Login(
    val id: Long = 0,
    val token: String? = null,
    val email: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val avatar: Avatar? = null
) : Parcelable
