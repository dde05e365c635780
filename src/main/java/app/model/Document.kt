/*
 * Gson-mapped record describing an uploaded document; every property is nullable, so a JSON
 * payload lacking any key still deserializes, leaving that property null.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Document(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("link")
    val link: String?,

    @SerializedName("thumbnail")
    val thumbnail: String?,

    @SerializedName("uploadedBy")
    val uploadedBy: String?,

    @SerializedName("createdAt")
    val createdAt: Date?,

    @SerializedName("car")
    val car: Car?,

    @SerializedName("userId")
    val userId: Int?
)
