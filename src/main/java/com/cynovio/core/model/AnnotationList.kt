/*
 * Holds the annotations for a result set, with the users who created them, and carries them
 * through kotlinx serialization and Android Parcel. The private Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR sends unparcelling to that constructor.
 * expandedAnnotations builds a read-only flat list in which each multi-day annotation is followed
 * by one copy per elapsed day.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Collections
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The set of annotations for a given set of results, together with the users who created them.
 */
@Serializable
data class AnnotationList(
    @SerialName("users")
    val creators: List<User>? = null,
    @SerialName("annotations")
    val annotations: List<AnnotationDataModel>,
) : Parcelable {
    /**
     * Reads a presence flag, then the user count and users, then the annotation count and
     * annotations; a change to the write order in writeToParcel must be mirrored here or later
     * fields are read from the wrong positions.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(p: Parcel) : this(
        if (p.readInt() == 0) null else List(p.readInt()) { p.readParcelable<User>(AnnotationList::class.java.classLoader) } as List<User>,
        List(p.readInt()) { AnnotationDataModel.CREATOR.createFromParcel(p) },
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The 0/1 flag lets the reader tell a null creators list apart from an empty one.
            writeInt(if (creators == null) 0 else 1)
            creators?.let {
                writeInt(it.size)
                // writeParcelable records each user's class, so the reader needs a class loader,
                // while annotations are written raw and read back through
                // AnnotationDataModel.CREATOR.
                for (i in it) writeParcelable(i, flags)
            }
            writeInt(annotations.size)
            for (i in annotations) i.writeToParcel(out, flags)
        }
    }
    override fun describeContents() = 0

    /**
     * Rebuilt on every access: a multi-day annotation with elapsedDays 2 yields the original plus
     * copies for days 1 and 2, three entries in all.
     */
    val expandedAnnotations: List<AnnotationDataModel>
        /**
         * @return a flat List of AnnotationDataModel, with multi-day annotations expanded into their individual days.
         */
        get() {
            val flatAnnotations = ArrayList<AnnotationDataModel>()

            // Break down multi-day annotations into individual days
            for (annotation in annotations) {
                flatAnnotations.add(annotation)
                if (annotation.isMultiDay) {
                    if (annotation.elapsedDays >= 1) {
                        for (dayIndex in 1..annotation.elapsedDays) {
                            flatAnnotations.add(annotation.copyForExpandedAnnotations(dayIndex.toInt()))
                        }
                    }
                }
            }
            // Callers that try to modify the returned list get UnsupportedOperationException.
            return Collections.unmodifiableList(flatAnnotations)
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnnotationList> {
            override fun createFromParcel(source: Parcel) = AnnotationList(source)
            override fun newArray(size: Int) = arrayOfNulls<AnnotationList>(size)
        }
    }
}
