/*
 * Carries up to three optional sort directions, for price, milage and age, serialized under those
 * JSON keys; each defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Sort(
    @SerializedName("price")
    val price: SortDirection? = null,

    @SerializedName("milage")
    val milage: SortDirection? = null,

    @SerializedName("age")
    val age: SortDirection? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sort) return false

        if (price != other.price) return false
        if (milage != other.milage) return false
        if (age != other.age) return false

        return true
    }

    override fun hashCode(): Int {
        // A null direction hashes as 0, so Sort() with all three null hashes to (0 * 31 + 0) * 31
        // + 0 = 0.
        var result = price?.hashCode() ?: 0
        result = 31 * result + (milage?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Sort(price=$price, milage=$milage, age=$age)"
    }
}
