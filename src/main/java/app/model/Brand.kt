/*
 * Holds a car brand whose JSON keys Gson maps through the SerializedName annotations, next to
 * mutable fields for selection, expansion, selection scope and order. It moves between Android
 * components through a hand-written Parcelable. writeToParcel and BrandCreator.createFromParcel
 * must handle the same fields in the same order. Each nullable value that is not a string gets an
 * int presence flag in front of it.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * The defaults for isSelected, isExpanded, brandSelection and order apply only to constructor
 * calls; a Brand rebuilt from a Parcel takes the written values instead.
 */
data class Brand(
    val id: Int,
    val name: String,
    val nameEn: String?,
    val image: String?,
    @SerializedName("isBuyable")
    val canPurchaseByApp: Boolean?,
    @SerializedName("url")
    val purchaseURL: String?,
    val roadsideAssistanceNumbers: List<String>?,
    var isSelected: Boolean = false,
    var models: List<CarModel>?,
    var isExpanded: Boolean = true,
    var brandSelection: SelectionScope? = SelectionScope.ALL,
    var order: Int? = null
) : Parcelable {
    /**
     * Equality uses only id, name and image, so two brands that differ in selection, models or
     * order compare equal; hashCode uses the same three fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Brand

        if (id != other.id) return false
        if (name != other.name) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Brand(id=$id, name=$name, nameEn=$nameEn, image=$image, canPurchaseByApp=$canPurchaseByApp, purchaseURL=$purchaseURL, roadsideAssistanceNumbers=$roadsideAssistanceNumbers, isSelected=$isSelected, models=$models, isExpanded=$isExpanded, brandSelection=$brandSelection, order=$order)"
    }
    
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * A nullable non-string field is written as a flag, 0 for null and 1 for present, then its
     * value: canPurchaseByApp = false writes 1 then 0, while null writes only 0. Strings and the
     * string list carry their own null marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(nameEn)
        parcel.writeString(image)
        if (canPurchaseByApp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canPurchaseByApp) 1 else 0)
        }
        parcel.writeString(purchaseURL)
        parcel.writeStringList(roadsideAssistanceNumbers)
        parcel.writeInt(if (isSelected) 1 else 0)
        if (models == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many model records follow; each model
            // writes itself into this same parcel.
            parcel.writeInt(models!!.size)
            models!!.forEach { model ->
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isExpanded) 1 else 0)
        if (brandSelection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The scope is stored by its constant name and read back with valueOf, which throws on
            // a name that matches no constant.
            parcel.writeString(brandSelection!!.name)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order!!)
        }
    }
    
    /**
     * Fields must be read in exactly the order writeToParcel wrote them; a change on one side that
     * is not mirrored on the other makes every later field read misaligned bytes.
     */
    private class BrandCreator : android.os.Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            val id = parcel.readInt()
            // writeToParcel always writes a name here, so the non-null assertion holds for parcels
            // it produced.
            val name = parcel.readString()!!
            val nameEn = parcel.readString()
            val image = parcel.readString()
            // Reads the presence flag and then reads the value only when the flag is nonzero.
            val canPurchaseByApp = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val purchaseURL = parcel.readString()
            val roadsideAssistanceNumbers = parcel.createStringArrayList()
            val isSelected = parcel.readInt() != 0
            val models = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                (0 until size).map { parcelableCreator<CarModel>().createFromParcel(parcel) }.toMutableList()
            }
            val isExpanded = parcel.readInt() != 0
            val brandSelection = if (parcel.readInt() == 0) null else SelectionScope.valueOf(parcel.readString()!!)
            val order = if (parcel.readInt() == 0) null else parcel.readInt()
            return Brand(id, name, nameEn, image, canPurchaseByApp, purchaseURL, roadsideAssistanceNumbers, isSelected, models, isExpanded, brandSelection, order)
        }
        
        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
    
    companion object
    {
        // JvmField exposes CREATOR as a static field, which Android looks up to rebuild a Brand
        // from a parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = BrandCreator()
    }
}
