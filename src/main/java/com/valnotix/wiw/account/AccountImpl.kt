/*
 * Models an account as one of three Parcelable data-class variants under a sealed parent, so
 * account objects can be passed between Android components. AccountVM is filled either one-to-one
 * from an AccountDataModel or with placeholders from an AccountSearchResult. InvalidAccountVM and
 * WorkgroupAccount are built from defaults or explicit arguments. In every variant, writeToParcel
 * writes the fields in a fixed order and the matching CREATOR reads them back in that same order,
 * so the two lists must always change together. The layouts differ at masterPlanId, which only
 * AccountVM prefixes with a presence flag, so a parcel must be read by the CREATOR of the class
 * that wrote it.
 */
package com.valnotix.wiw.account

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.Account
import com.cynovio.core.model.AccountSearchResult
import com.cynovio.core.model.Country
import com.cynovio.core.model.GooglePlaceDataModel
import com.cynovio.core.model.SubscriptionsDM
import com.cynovio.core.model.account.AccountDataModel
import com.cynovio.core.model.settings.AccountSettings
import org.joda.time.DateTime

/**
 * Sealed parent that lets callers branch on which nested variant an Account is; its body adds
 * nothing beyond the nested classes.
 */
sealed class AccountImpl : Account() {

    /**
     * Regular account variant, in which masterPlanId and country may be null; equals, hashCode and
     * copy are generated by the data class over all 38 constructor fields.
     */
    data class AccountVM(
            override val id: Long,
            override val masterId: Long,
            override val masterPlanId: Long?,
            override val countryId: Int,
            override val logo: String,
            override val company: String,
            override val subdomain: String,
            override val enabled: Boolean,
            override val planId: Long,
            override val planExpires: DateTime?,
            override val planType: Int,
            override val type: Int,
            override val features: List<String>,
            override val attendanceExpires: String?,
            override val timeZoneId: Long,
            override val billingType: Int,
            override val refEmployees: Int,
            override val settings: AccountSettings?,
            override val attendanceAlertManager: Int,
            override val attendanceAlertEmployee: Int,
            override val industryId: Long,
            override val payrollDate: String,
            override val isDemo: Boolean,
            override val trialLength: Int,
            override val createdAt: DateTime,
            override val convertedAt: String?,
            override val isDeactivated: Boolean,
            override val isDeleted: Boolean,
            override val timeZoneName: String?,
            override val toggles: List<String>,
            override val employeeCount: Int,
            override val userCount: Int,
            override val subscriptions: List<SubscriptionsDM>,
            override val place: GooglePlaceDataModel?,
            override val locationCount: Int,
            override val country: Country?,
            override val referredBy: String?,
            override val refStatus: String?
    ) : AccountImpl(), Parcelable {

        // Copies each field of the data model into the primary constructor. The arguments are
        // positional, so reordering same-typed parameters of the primary constructor, such as the
        // many Int or Long fields, would still compile but silently swap values.
        constructor(dataModel: AccountDataModel) : this(
                dataModel.id,
                dataModel.masterId,
                dataModel.masterPlanId,
                dataModel.countryId,
                dataModel.logo,
                dataModel.company,
                dataModel.subdomain,
                dataModel.enabled,
                dataModel.planId,
                dataModel.planExpires,
                dataModel.planType,
                dataModel.type,
                dataModel.features,
                dataModel.attendanceExpires,
                dataModel.timeZoneId,
                dataModel.billingType,
                dataModel.refEmployees,
                dataModel.settings,
                dataModel.attendanceAlertManager,
                dataModel.attendanceAlertEmployee,
                dataModel.industryId,
                dataModel.payrollDate,
                dataModel.isDemo,
                dataModel.trialLength,
                dataModel.createdAt,
                dataModel.convertedAt,
                dataModel.isDeactivated,
                dataModel.isDeleted,
                dataModel.timeZoneName,
                dataModel.toggles,
                dataModel.employeeCount,
                dataModel.userCount,
                dataModel.subscriptions,
                dataModel.place,
                dataModel.locationCount,
                dataModel.country,
                dataModel.referredBy,
                dataModel.refStatus
        )

        // Builds a minimal account from a search hit: only id, logo, company, subdomain, place and
        // refStatus come from the result. Numbers get -1, lists are empty and enabled is true.
        // Both DateTime fields are DateTime() at construction, so they hold the current time
        // rather than account data. The one placeholder subscription takes the id narrowed with
        // toInt(), so an id of 2147483648 becomes -2147483648. Country() is passed even though the
        // field allows null.
        constructor(dataModel: AccountSearchResult) : this(
                dataModel.id,
                -1L,
                -1L,
                -1,
                dataModel.logo,
                dataModel.company,
                dataModel.subdomain,
                true,
                -1L,
                DateTime(),
                -1,
                -1,
                emptyList(),
                null,
                -1L,
                -1,
                -1,
                null,
                -1,
                -1,
                -1L,
                "",
                false,
                -1,
                DateTime(),
                "",
                false,
                false,
                "",
                emptyList(),
                -1,
                -1,
                listOf(SubscriptionsDM(
                        dataModel.id.toInt(),
                        DateTime(),
                        DateTime(),
                        -1,
                        "",
                        null)),
                dataModel.place,
                -1,
                Country(),
                "",
                dataModel.refStatus
        )

        // Returns 0, declaring no special object kinds such as file descriptors for this class's
        // own marshalled form.
        override fun describeContents(): Int {
            return 0
        }

        // Writes every field in constructor order, the same order createFromParcel reads them;
        // adding or moving a field means changing both, or every later read lands on the wrong
        // value. Booleans go out as 1 or 0 ints, DateTime values as Serializable, string lists via
        // writeStringList, and nested objects via writeParcelable, which also accepts null.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeLong(id)
            writeLong(masterId)
            // Presence flag for the nullable master plan id
            if (masterPlanId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Written only after a flag of 1, so the reader consumes a long only when it sees
                // a nonzero flag. For 42 the parcel holds 1 then 42; for null it holds only 0.
                writeLong(masterPlanId)
            }
            writeInt(countryId)
            // logo, company and subdomain are read back with !!, so a null at any of these
            // positions would throw a NullPointerException during unparceling.
            writeString(logo)
            writeString(company)
            writeString(subdomain)
            // Stored as an int that the reader turns back into a Boolean with != 0, so any nonzero
            // value reads as true.
            writeInt(if (enabled) 1 else 0)
            writeLong(planId)
            // planExpires may be null; writeSerializable records the null and the reader's cast to
            // DateTime? accepts it.
            writeSerializable(planExpires)
            writeInt(planType)
            writeInt(type)
            // The reader applies !! to createStringArrayList, which works because writeStringList
            // writes an empty list rather than null when features is empty.
            writeStringList(features)
            writeString(attendanceExpires)
            writeLong(timeZoneId)
            writeInt(billingType)
            writeInt(refEmployees)
            // settings may be null; writeParcelable stores a null marker that readParcelable
            // returns as null.
            writeParcelable(settings, flags)
            writeInt(attendanceAlertManager)
            writeInt(attendanceAlertEmployee)
            writeLong(industryId)
            writeString(payrollDate)
            writeInt(if (isDemo) 1 else 0)
            writeInt(trialLength)
            // createdAt is read back with a plain cast to DateTime, so this position must never
            // carry null.
            writeSerializable(createdAt)
            writeString(convertedAt)
            writeInt(if (isDeactivated) 1 else 0)
            writeInt(if (isDeleted) 1 else 0)
            writeString(timeZoneName)
            writeStringList(toggles)
            writeInt(employeeCount)
            writeInt(userCount)
            // The size goes first so the reader knows how many parcelables follow. With two
            // subscriptions the parcel holds 2 and then both items, and the reader builds a list
            // of exactly two.
            writeInt(subscriptions.size)
            subscriptions.forEach { writeParcelable(it, flags) }
            writeParcelable(place, flags)
            writeInt(locationCount)
            // country may be null in this variant, and its reader takes readParcelable's result
            // without !!.
            writeParcelable(country, flags)
            writeString(referredBy)
            writeString(refStatus)
            // Makes the with block evaluate to Unit, matching writeToParcel's return type.
            Unit
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<AccountVM> {
                // Parcel values are positional and carry no field names, so each argument reads
                // exactly what writeToParcel wrote at that position. Kotlin evaluates call
                // arguments left to right, so the argument order here is the read order.
                override fun createFromParcel(parcel: Parcel): AccountVM = with(parcel) {
                    // The third argument reads the presence flag and reads a long only when the
                    // flag is nonzero, mirroring the writer. MutableList(count) calls
                    // readParcelable once per element, passing AccountVM's class loader so the
                    // nested parcelable classes can be resolved.
                    AccountVM(
                            readLong(),
                            readLong(),
                            if (readInt() == 0) null else readLong(),
                            readInt(),
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readInt() != 0,
                            readLong(),
                            readSerializable() as DateTime?,
                            readInt(),
                            readInt(),
                            createStringArrayList()!!,
                            readString(),
                            readLong(),
                            readInt(),
                            readInt(),
                            readParcelable<AccountSettings>(AccountVM::class.java.classLoader),
                            readInt(),
                            readInt(),
                            readLong(),
                            readString()!!,
                            readInt() != 0,
                            readInt(),
                            readSerializable() as DateTime,
                            readString(),
                            readInt() != 0,
                            readInt() != 0,
                            readString(),
                            createStringArrayList()!!,
                            readInt(),
                            readInt(),
                            MutableList(readInt()) { readParcelable<SubscriptionsDM>(AccountVM::class.java.classLoader) } as List<SubscriptionsDM>,
                            readParcelable(AccountVM::class.java.classLoader),
                            readInt(),
                            readParcelable(AccountVM::class.java.classLoader),
                            readString(),
                            readString()
                    )
                }

                // Lets the framework allocate typed arrays when unparceling arrays of this class;
                // every slot starts as null.
                override fun newArray(size: Int): Array<AccountVM?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Account variant in which every parameter has a default, so InvalidAccountVM() yields -1
     * numbers, empty strings and lists, false flags and DateTime() timestamps taken at
     * construction. Two default instances made at different moments can therefore differ under
     * equals. Unlike AccountVM, masterPlanId is a non-null Long defaulting to -1, and country is
     * non-null.
     */
    data class InvalidAccountVM(
            override val id: Long = -1,
            override val masterId: Long = -1,
            override val masterPlanId: Long = -1,
            override val countryId: Int = -1,
            override val logo: String = "",
            override val company: String = "",
            override val subdomain: String = "",
            override val enabled: Boolean = false,
            override val planId: Long = -1,
            override val planExpires: DateTime? = DateTime(),
            override val planType: Int = -1,
            override val type: Int = -1,
            override val features: List<String> = emptyList(),
            override val attendanceExpires: String? = null,
            override val timeZoneId: Long = -1,
            override val billingType: Int = -1,
            override val refEmployees: Int = -1,
            override val settings: AccountSettings? = null,
            override val attendanceAlertManager: Int = -1,
            override val attendanceAlertEmployee: Int = -1,
            override val industryId: Long = -1,
            override val payrollDate: String = "",
            override val isDemo: Boolean = false,
            override val trialLength: Int = -1,
            override val createdAt: DateTime = DateTime(),
            override val convertedAt: String? = "",
            override val isDeactivated: Boolean = false,
            override val isDeleted: Boolean = false,
            override val timeZoneName: String? = "",
            override val toggles: List<String> = emptyList(),
            override val employeeCount: Int = -1,
            override val userCount: Int = -1,
            override val subscriptions: List<SubscriptionsDM> = emptyList(),
            override val place: GooglePlaceDataModel? = null,
            override val locationCount: Int = -1,
            override val country: Country = Country(),
            override val referredBy: String? = "",
            override val refStatus: String? = ""
    ) : AccountImpl(), Parcelable {

        // Returns 0, declaring no special contents, as the other variants do.
        override fun describeContents(): Int {
            return 0
        }

        // Uses the same field order as AccountVM's writer, except that masterPlanId has no
        // presence flag because it cannot be null here; the CREATOR below reads it the same way.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeLong(id)
            writeLong(masterId)
            // Written as a bare long, whereas AccountVM puts a flag int before this field, so
            // parcels from the two classes are not interchangeable.
            writeLong(masterPlanId)
            writeInt(countryId)
            writeString(logo)
            writeString(company)
            writeString(subdomain)
            writeInt(if (enabled) 1 else 0)
            writeLong(planId)
            writeSerializable(planExpires)
            writeInt(planType)
            writeInt(type)
            writeStringList(features)
            writeString(attendanceExpires)
            writeLong(timeZoneId)
            writeInt(billingType)
            writeInt(refEmployees)
            writeParcelable(settings, flags)
            writeInt(attendanceAlertManager)
            writeInt(attendanceAlertEmployee)
            writeLong(industryId)
            writeString(payrollDate)
            writeInt(if (isDemo) 1 else 0)
            writeInt(trialLength)
            writeSerializable(createdAt)
            writeString(convertedAt)
            writeInt(if (isDeactivated) 1 else 0)
            writeInt(if (isDeleted) 1 else 0)
            writeString(timeZoneName)
            writeStringList(toggles)
            writeInt(employeeCount)
            writeInt(userCount)
            // An empty list writes just 0, and the reader then builds an empty list without
            // reading any items.
            writeInt(subscriptions.size)
            subscriptions.forEach { writeParcelable(it, flags) }
            writeParcelable(place, flags)
            writeInt(locationCount)
            // country is non-null in this variant, and the reader applies !! to readParcelable at
            // this position.
            writeParcelable(country, flags)
            writeString(referredBy)
            writeString(refStatus)
            Unit
        }

        companion object {

            /**
             * Public static CREATOR that the framework looks up when unparceling an
             * InvalidAccountVM.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<InvalidAccountVM> {
                // Reads the fields in writer order. masterPlanId is read as a bare long, and
                // country is read with an explicit Country type argument and !!, so a null at that
                // position throws.
                override fun createFromParcel(parcel: Parcel): InvalidAccountVM = with(parcel) {
                    InvalidAccountVM(
                            readLong(),
                            readLong(),
                            readLong(),
                            readInt(),
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readInt() != 0,
                            readLong(),
                            readSerializable() as DateTime?,
                            readInt(),
                            readInt(),
                            createStringArrayList()!!,
                            readString(),
                            readLong(),
                            readInt(),
                            readInt(),
                            readParcelable<AccountSettings>(InvalidAccountVM::class.java.classLoader),
                            readInt(),
                            readInt(),
                            readLong(),
                            readString()!!,
                            readInt() != 0,
                            readInt(),
                            readSerializable() as DateTime,
                            readString(),
                            readInt() != 0,
                            readInt() != 0,
                            readString(),
                            createStringArrayList()!!,
                            readInt(),
                            readInt(),
                            MutableList(readInt()) { readParcelable<SubscriptionsDM>(InvalidAccountVM::class.java.classLoader) } as List<SubscriptionsDM>,
                            readParcelable(InvalidAccountVM::class.java.classLoader),
                            readInt(),
                            readParcelable<Country>(InvalidAccountVM::class.java.classLoader)!!,
                            readString(),
                            readString()
                    )
                }

                // Allocates an array of nulls of the requested size for the framework.
                override fun newArray(size: Int): Array<InvalidAccountVM?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Has the same parameters, defaults and parcel layout as InvalidAccountVM. Because its
     * generated equals checks the concrete type, it is never equal to an InvalidAccountVM with the
     * same values, and callers can tell the two apart by type.
     */
    data class WorkgroupAccount(
            override val id: Long = -1,
            override val masterId: Long = -1,
            override val masterPlanId: Long = -1,
            override val countryId: Int = -1,
            override val logo: String = "",
            override val company: String = "",
            override val subdomain: String = "",
            override val enabled: Boolean = false,
            override val planId: Long = -1,
            override val planExpires: DateTime? = DateTime(),
            override val planType: Int = -1,
            override val type: Int = -1,
            override val features: List<String> = emptyList(),
            override val attendanceExpires: String? = null,
            override val timeZoneId: Long = -1,
            override val billingType: Int = -1,
            override val refEmployees: Int = -1,
            override val settings: AccountSettings? = null,
            override val attendanceAlertManager: Int = -1,
            override val attendanceAlertEmployee: Int = -1,
            override val industryId: Long = -1,
            override val payrollDate: String = "",
            override val isDemo: Boolean = false,
            override val trialLength: Int = -1,
            override val createdAt: DateTime = DateTime(),
            override val convertedAt: String? = "",
            override val isDeactivated: Boolean = false,
            override val isDeleted: Boolean = false,
            override val timeZoneName: String? = "",
            override val toggles: List<String> = emptyList(),
            override val employeeCount: Int = -1,
            override val userCount: Int = -1,
            override val subscriptions: List<SubscriptionsDM> = emptyList(),
            override val place: GooglePlaceDataModel? = null,
            override val locationCount: Int = -1,
            override val country: Country = Country(),
            override val referredBy: String? = "",
            override val refStatus: String? = ""
    ) : AccountImpl(), Parcelable {

        // Returns 0, declaring no special contents, as the other variants do.
        override fun describeContents(): Int {
            return 0
        }

        // Writes the same layout as InvalidAccountVM: masterPlanId as a bare long, every other
        // field in constructor order, and the subscription count ahead of its items.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeLong(id)
            writeLong(masterId)
            writeLong(masterPlanId)
            writeInt(countryId)
            writeString(logo)
            writeString(company)
            writeString(subdomain)
            writeInt(if (enabled) 1 else 0)
            writeLong(planId)
            writeSerializable(planExpires)
            writeInt(planType)
            writeInt(type)
            writeStringList(features)
            writeString(attendanceExpires)
            writeLong(timeZoneId)
            writeInt(billingType)
            writeInt(refEmployees)
            writeParcelable(settings, flags)
            writeInt(attendanceAlertManager)
            writeInt(attendanceAlertEmployee)
            writeLong(industryId)
            writeString(payrollDate)
            writeInt(if (isDemo) 1 else 0)
            writeInt(trialLength)
            writeSerializable(createdAt)
            writeString(convertedAt)
            writeInt(if (isDeactivated) 1 else 0)
            writeInt(if (isDeleted) 1 else 0)
            writeString(timeZoneName)
            writeStringList(toggles)
            writeInt(employeeCount)
            writeInt(userCount)
            writeInt(subscriptions.size)
            subscriptions.forEach { writeParcelable(it, flags) }
            writeParcelable(place, flags)
            writeInt(locationCount)
            // country is never null here, which the reader's !! relies on.
            writeParcelable(country, flags)
            writeString(referredBy)
            writeString(refStatus)
            Unit
        }

        companion object {

            /**
             * Public static CREATOR that the framework looks up when unparceling a
             * WorkgroupAccount.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<WorkgroupAccount> {
                // Mirrors writeToParcel field for field, passing WorkgroupAccount's own class
                // loader to each readParcelable call to resolve the nested parcelable classes.
                override fun createFromParcel(parcel: Parcel): WorkgroupAccount = with(parcel) {
                    WorkgroupAccount(
                            readLong(),
                            readLong(),
                            readLong(),
                            readInt(),
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readInt() != 0,
                            readLong(),
                            readSerializable() as DateTime?,
                            readInt(),
                            readInt(),
                            createStringArrayList()!!,
                            readString(),
                            readLong(),
                            readInt(),
                            readInt(),
                            readParcelable<AccountSettings>(WorkgroupAccount::class.java.classLoader),
                            readInt(),
                            readInt(),
                            readLong(),
                            readString()!!,
                            readInt() != 0,
                            readInt(),
                            readSerializable() as DateTime,
                            readString(),
                            readInt() != 0,
                            readInt() != 0,
                            readString(),
                            createStringArrayList()!!,
                            readInt(),
                            readInt(),
                            MutableList(readInt()) { readParcelable<SubscriptionsDM>(WorkgroupAccount::class.java.classLoader) } as List<SubscriptionsDM>,
                            readParcelable(WorkgroupAccount::class.java.classLoader),
                            readInt(),
                            readParcelable<Country>(WorkgroupAccount::class.java.classLoader)!!,
                            readString(),
                            readString()
                    )
                }

                // Allocates an array of nulls of the requested size for the framework.
                override fun newArray(size: Int): Array<WorkgroupAccount?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
