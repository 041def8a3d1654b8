/*
 * Room row for one person, keyed by the string person_id, with login token and MFA status kept as
 * nested entity columns.
 */
package com.valnotix.wiw.data.people

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotix.wiw.login.logintoken.data.LoginTokenEntity

@Entity(tableName = "People")
data class PersonEntity(
        @PrimaryKey
        @ColumnInfo(name = "person_id") val id: String,
        @ColumnInfo(name = "person_email") val email: String,
        @ColumnInfo(name = "person_first_name") val firstName: String,
        @ColumnInfo(name = "person_last_name") val lastName: String,
        @ColumnInfo(name = "person_phone") val phone: String,
        @ColumnInfo(name = "person_token") val token: LoginTokenEntity?,
        @ColumnInfo(name = "person_mfaStatus") val mfaStatus: MfaStatusEntity?
) {
    /**
     * Builds from a PersonVM; a null token or null mfa stays null, otherwise each is wrapped in
     * its entity type, which PersonVM(entity) unwraps again.
     */
    constructor(vm: PersonVM) : this(
        id = vm.id,
        email = vm.email,
        firstName = vm.firstName,
        lastName = vm.lastName,
        phone = vm.phone,
        token = vm.token?.let { LoginTokenEntity(it) },
        mfaStatus = vm.mfa?.let { MfaStatusEntity(it) }

    )
}
