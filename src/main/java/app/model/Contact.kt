/*
 * Contact carries an id and five optional lists of ContactDetail, and it converts to and from two
 * forms: JSON through Gson and an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * stay in step. Both handle id first, then emails, phoneNumbers, whatsApps,
 * roadAssistantsWithWarranty and roadAssistantsWithoutWarranty, in that order. Each list is
 * written as a presence flag, then its size, then each detail's own parcel data, so null and empty
 * lists come back as different values. Adding, removing or reordering a field means changing both
 * methods together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.parcelableCreator

/**
 * Lists default to empty when a Contact is built in Kotlin, but they are null when rebuilt from a
 * parcel whose flag for that list is 0.
 */
data class Contact(
    val id: Int,
    val emails: List<ContactDetail>? = emptyList(),
    val phoneNumbers: List<ContactDetail>? = emptyList(),
    val whatsApps: List<ContactDetail>? = emptyList(),
    val roadAssistantsWithWarranty: List<ContactDetail>? = emptyList(),
    var roadAssistantsWithoutWarranty: List<ContactDetail>? = emptyList()
) : Parcelable {

    companion object {
        /**
         * Subclassing TypeToken records Contact as a reflected Type that Gson.fromJson can read at
         * runtime; both token classes capture the same type.
         */
        class ContactTypeTokenDefault : TypeToken<Contact>()

        class ContactTypeTokenWithGson : TypeToken<Contact>()

        fun toJsonString(contact: Contact): String {
            /**
             * A fresh Gson with default settings is built on each call, so null lists are left out
             * of the JSON rather than written as null.
             */
            val gson = Gson()
            return gson.toJson(contact)
        }

        fun fromJsonString(value: String): Contact {
            // Parses with a default Gson; the overload below lets a configured Gson's adapters and
            // settings apply instead.
            val typeToken = ContactTypeTokenDefault().type
            val gson = Gson()
            return gson.fromJson(value, typeToken)
        }

        fun fromJsonString(gson: Gson, value: String): Contact {
            // The caller's Gson does the parsing, so any type adapters registered on it take part.
            val typeToken = ContactTypeTokenWithGson().type
            return gson.fromJson(value, typeToken)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {
            override fun createFromParcel(source: Parcel): Contact {
                val id = source.readInt()

                // A nonzero flag means the list was non-null when written, and the next int is its
                // element count; for example, flag 1 and size 2 read two ContactDetail records
                // before the phoneNumbers flag.
                val emails = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<ContactDetail>(size)
                    repeat(size) {
                        // parcelableCreator looks up ContactDetail's CREATOR, which must read
                        // exactly what ContactDetail.writeToParcel wrote, or the next list's flag
                        // is read from the wrong position.
                        val contactDetail = parcelableCreator<ContactDetail>().createFromParcel(source)
                        list.add(contactDetail)
                    }
                    list
                } else null

                // Same layout as emails; reads must follow the write order exactly.
                val phoneNumbers = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<ContactDetail>(size)
                    repeat(size) {
                        val contactDetail = parcelableCreator<ContactDetail>().createFromParcel(source)
                        list.add(contactDetail)
                    }
                    list
                } else null

                val whatsApps = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<ContactDetail>(size)
                    repeat(size) {
                        val contactDetail = parcelableCreator<ContactDetail>().createFromParcel(source)
                        list.add(contactDetail)
                    }
                    list
                } else null

                val roadAssistantsWithWarranty = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<ContactDetail>(size)
                    repeat(size) {
                        val contactDetail = parcelableCreator<ContactDetail>().createFromParcel(source)
                        list.add(contactDetail)
                    }
                    list
                } else null

                val roadAssistantsWithoutWarranty = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<ContactDetail>(size)
                    repeat(size) {
                        val contactDetail = parcelableCreator<ContactDetail>().createFromParcel(source)
                        list.add(contactDetail)
                    }
                    list
                } else null

                // Lists whose flag was 0 stay null here instead of taking the empty-list defaults.
                return Contact(
                    id,
                    emails,
                    phoneNumbers,
                    whatsApps,
                    roadAssistantsWithWarranty,
                    roadAssistantsWithoutWarranty,
                )
            }

            override fun newArray(size: Int): Array<Contact?> {
                // Parcelable.Creator requires this to build typed arrays; every slot starts null.
                return Array(size) { null }
            }
        }
    }

    // The id and every list are compared, in line with the generated hashCode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes also rejects null, since null?.javaClass is null.
        if (other?.javaClass != Contact::class.java) return false
        other as Contact
        if (other.id != id) return false
        // Lists are compared with ==, so a null list matches only another null list.
        if (other.emails != emails) return false
        if (other.phoneNumbers != phoneNumbers) return false
        if (other.whatsApps != whatsApps) return false
        if (other.roadAssistantsWithWarranty != roadAssistantsWithWarranty) return false
        // The last list is compared the same way.
        return other.roadAssistantsWithoutWarranty == roadAssistantsWithoutWarranty
    }


    // region ======================= Parcelable ===========================================
    // @formatter:off
    override fun describeContents(): Int {
        // 0 says the parcel holds no file descriptors or other special objects.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // id goes first because createFromParcel reads it first.
            writeInt(id)
            // Flag 0 marks null, while an empty list writes 1 then size 0; for example, id 7, null
            // emails and one phone number give the ints 7, 0, 1, 1, followed by that number's
            // data.
            if (emails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(emails.size)
                emails.forEach {
                    // Each detail writes itself into this same parcel, with the caller's flags
                    // passed on.
                    it.writeToParcel(this, flags)
                }
            }
            if (phoneNumbers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(phoneNumbers.size)
                phoneNumbers.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (whatsApps == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(whatsApps.size)
                whatsApps.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (roadAssistantsWithWarranty == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(roadAssistantsWithWarranty.size)
                roadAssistantsWithWarranty.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // roadAssistantsWithoutWarranty is a var, so Kotlin will not smart-cast it after a
            // null check; the local copy gives one stable value to test and iterate.
            val roadAssistantsWithoutWarranty = this@Contact.roadAssistantsWithoutWarranty
            if (roadAssistantsWithoutWarranty == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(roadAssistantsWithoutWarranty.size)
                roadAssistantsWithoutWarranty.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }
    // @formatter:on
    // endregion ======================= Parcelable ===========================================
}
