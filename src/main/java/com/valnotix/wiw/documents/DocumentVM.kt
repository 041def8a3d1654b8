/*
 * Holds a document's fields for the UI and makes them Parcelable by hand, so writeToParcel and
 * Creator.createFromParcel must agree on the order and type of every field. Instances are built
 * from a core Document through the secondary constructor.
 */
package com.valnotix.wiw.documents

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.documents.Document

data class DocumentVM(
    val id: String = "",
    val accountId: Long = 0,
    val userId: Long = 0,
    val filename: String = "",
    val mimeType: String = "",
    val fileSize: Int = 0,
    var urlString: String? = "",
) : Parcelable {

    /**
     * Copies the core Document's fields; urlString is not taken from it and keeps its default
     * empty string until assigned through the var.
     */
    constructor(document: Document) : this(
        document.id,
        document.accountId,
        document.userId,
        document.filename,
        document.mimeType,
        document.fileSize,
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(accountId)
        dest.writeLong(userId)
        dest.writeString(filename)
        dest.writeString(mimeType)
        dest.writeInt(fileSize)
        dest.writeString(urlString)
    }

    /**
     * createFromParcel asserts id, filename and mimeType are non-null, which holds because
     * writeToParcel writes them from non-null properties; only urlString may come back null.
     */
    class Creator : Parcelable.Creator<DocumentVM> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(dest: Parcel) = DocumentVM(
            dest.readString()!!,
            dest.readLong(),
            dest.readLong(),
            dest.readString()!!,
            dest.readString()!!,
            dest.readInt(),
            dest.readString(),
        )
        override fun newArray(size: Int): Array<DocumentVM?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentVM> = Creator()
    }
}
