/*
 * Wraps an optional list of RoutingOption values. It parcels the list as a presence flag, then a
 * count, then each option's constant name, and reads it back in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PreScoringPaymentProvider(
    var paymentProviders: List<RoutingOption>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreScoringPaymentProvider> {
            override fun createFromParcel(parcel: Parcel) =
                PreScoringPaymentProvider(
                    paymentProviders = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val providers = ArrayList<RoutingOption>(size)
                        repeat(size) {
                            // Constants are matched by name, so renaming a RoutingOption makes
                            // valueOf throw on restore.
                            providers.add(RoutingOption.valueOf(parcel.readString()))
                        }
                        providers
                    }
                )

            override fun newArray(size: Int): Array<PreScoringPaymentProvider?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentProviders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because paymentProviders is a var, which Kotlin will not smart-cast
            // after the null check.
            parcel.writeInt(paymentProviders!!.size)
            paymentProviders!!.forEach {
                parcel.writeString(it.name)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreScoringPaymentProvider) return false

        if (paymentProviders != other.paymentProviders) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0 while an empty list hashes to 1, following List.hashCode.
        return paymentProviders?.hashCode() ?: 0
    }
}
