/*
 * Holds an enabled flag and a list of providers, which kotlinx serialization can decode and which
 * can pass between Android components as a Parcelable. The parcel layout is an int flag, then a
 * provider count, then each provider in list order. CREATOR reads these back in that same order to
 * rebuild an equal object.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.Serializable

@Serializable
data class OnDemandPaySettings(
    @Serializable(with = BooleanIntDeserializer::class)
    val enabled: Boolean,
    val providers: List<Provider>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        // The count goes before the providers so that createFromParcel knows how many entries to
        // read. An empty list writes only 0 and reads back as an empty list.
        dest.writeInt(providers.size)
        providers.forEach { provider ->
            dest.writeParcelable(provider, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnDemandPaySettings> = object : Parcelable.Creator<OnDemandPaySettings> {
            override fun createFromParcel(parcel: Parcel): OnDemandPaySettings {
                val enabled = parcel.readInt() != 0
                val size = parcel.readInt()
                // Capacity comes from the count written earlier: for example, 2 providers give
                // capacity 2 and exactly two readParcelable calls.
                val providers = ArrayList<Provider?>(size)
                repeat(size) {
                    // This class's class loader is passed so the Provider type can be resolved
                    // while reading from the parcel.
                    providers.add(parcel.readParcelable<Provider>(OnDemandPaySettings::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return OnDemandPaySettings(enabled, providers as List<Provider>)
            }

            override fun newArray(size: Int): Array<OnDemandPaySettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
