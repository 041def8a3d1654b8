/*
 * Builds the list of importable contacts from three synchronous ContentResolver queries.
 * listContacts first maps each contact id to its first non-blank e-mail address and its first
 * non-blank phone number. It then walks every contact and keeps each one that has a non-blank
 * display name and at least one of those values. A thumbnail Uri is attached when the contact has
 * one.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers.data

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone

/**
 * Reads the device's contacts (READ_CONTACTS must be granted) for inviting them as users.
 */
class ContactsRepository(private val context: Context) {

    /**
     * Contacts with a name and at least one e-mail or phone number; each keeps its first of each.
     */
    fun listContacts(): List<ContactVM> {
        val emails = firstValues(Email.CONTENT_URI, Email.CONTACT_ID, Email.ADDRESS)
        // Both maps are filled before the contacts cursor opens, so each contact row needs only
        // two map lookups rather than another query.
        val phones = firstValues(Phone.CONTENT_URI, Phone.CONTACT_ID, Phone.NUMBER)
        val contacts = mutableListOf<ContactVM>()
        // If query returns a null cursor, the use block is skipped and an empty list comes back
        // instead of an error.
        context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
            ),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order: 0 is _ID, 1 is
                // DISPLAY_NAME_PRIMARY and 2 is PHOTO_THUMBNAIL_URI.
                val id = cursor.getLong(0)
                val name = cursor.getString(1)
                // A contact whose e-mails and phones are all blank appears in neither map and is
                // skipped here, as is any contact with a blank name.
                if (name.isNullOrBlank() || (emails[id] == null && phones[id] == null)) continue
                contacts += ContactVM(name, emails[id], phones[id], cursor.getString(2)?.let(Uri::parse))
            }
        }
        return contacts
    }

    private fun firstValues(uri: Uri, idColumn: String, valueColumn: String): Map<Long, String> {
        val values = mutableMapOf<Long, String>()
        context.contentResolver.query(uri, arrayOf(idColumn, valueColumn), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val value = cursor.getString(1)
                // putIfAbsent keeps the first value the cursor returns for an id. With no sort
                // order that follows the provider's default ordering, so for a contact with two
                // addresses the first one returned is kept.
                if (!value.isNullOrBlank()) values.putIfAbsent(cursor.getLong(0), value)
            }
        }
        return values
    }
}
