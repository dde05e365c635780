/*
 * Holds payment amounts and routing option lists parsed from JSON by Gson, and passes them between
 * Android components as a Parcelable. writeToParcel writes the eight properties in constructor
 * order. Each one starts with an int flag: 0 for null, 1 for present. A present amount is then
 * followed by its double, and a present list by its size and one name string per entry.
 * CREATOR.createFromParcel reads that same sequence back, so any property that is added, removed
 * or reordered must change in both methods, or later fields are read from the wrong positions.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The four lists take their JSON keys from SerializedName, while the amounts use their property
 * names. Every property is nullable.
 */
data class PaymentProviders(
    val reserveAmount: Double? = null,
    @SerializedName("reserveHideFeature")
    var reserve: List<RoutingOption>? = null,
    @SerializedName("fullPaymentHideFeature")
    var fullPayment: List<RoutingOption>? = null,

    val preOrderAmount: Double? = null,
    @SerializedName("preOrderHideFeature")
    var preOrder: List<RoutingOption>? = null,
    val leaseAmount: Double? = null,

    val finalLeaseAmount: Double? = null,
    @SerializedName("leaseHideFeature")
    var lease: List<RoutingOption>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (reserveAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(reserveAmount)
        }
        // Copied to a local because a var property cannot be smart-cast after the null check.
        val reserve = this.reserve
        if (reserve == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the names so the reader knows how many strings follow. For
            // example, a two-entry reserve writes 1, 2, then two names.
            parcel.writeInt(reserve.size)
            reserve.forEach {
                // Each option is stored by its name string and restored with valueOf.
                parcel.writeString(it.name)
            }
        }
        val fullPayment = this.fullPayment
        if (fullPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fullPayment.size)
            fullPayment.forEach {
                parcel.writeString(it.name)
            }
        }
        if (preOrderAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(preOrderAmount)
        }
        val preOrder = this.preOrder
        if (preOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(preOrder.size)
            preOrder.forEach {
                parcel.writeString(it.name)
            }
        }
        if (leaseAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(leaseAmount)
        }

        if (finalLeaseAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(finalLeaseAmount)
        }
        val lease = this.lease
        if (lease == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lease.size)
            lease.forEach {
                parcel.writeString(it.name)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<PaymentProviders> {
        /**
         * Reads in the exact write order: reserveAmount, reserve, fullPayment, preOrderAmount,
         * preOrder, leaseAmount, finalLeaseAmount, lease.
         */
        override fun createFromParcel(parcel: Parcel): PaymentProviders {
            val reserveAmount: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            var reserve = if (parcel.readInt() == 0) null else {
                // The stored count sets both the list capacity and the number of names read.
                val sizeTerms = parcel.readInt()
                ArrayList<RoutingOption>(sizeTerms).apply {
                    repeat(sizeTerms) {
                        // valueOf throws if the stored name matches no RoutingOption, and !!
                        // throws if a null string is read.
                        add(RoutingOption.valueOf(parcel.readString()!!))
                    }
                }
            }

            var fullPayment = if (parcel.readInt() == 0) null else {
                val sizeTerms = parcel.readInt()
                ArrayList<RoutingOption>(sizeTerms).apply {
                    repeat(sizeTerms) {
                        add(RoutingOption.valueOf(parcel.readString()!!))
                    }
                }
            }

            val preOrderAmount: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            var preOrder = if (parcel.readInt() == 0) null else {
                val sizeTerms = parcel.readInt()
                ArrayList<RoutingOption>(sizeTerms).apply {
                    repeat(sizeTerms) {
                        add(RoutingOption.valueOf(parcel.readString()!!))
                    }
                }
            }
            val leaseAmount: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val finalLeaseAmount: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            var lease = if (parcel.readInt() == 0) null else {
                val sizeTerms = parcel.readInt()
                ArrayList<RoutingOption>(sizeTerms).apply {
                    repeat(sizeTerms) {
                        add(RoutingOption.valueOf(parcel.readString()!!))
                    }
                }
            }
            // Positional arguments must follow the constructor's parameter order, which matches
            // the read order above.
            return PaymentProviders(
                reserveAmount,
                reserve,
                fullPayment,
                preOrderAmount,
                preOrder,
                leaseAmount,
                finalLeaseAmount,
                lease
            )
        }

        /**
         * Lets the framework allocate typed arrays of this Parcelable.
         */
        override fun newArray(size: Int): Array<PaymentProviders?> {
            return arrayOfNulls(size)
        }
    }
}
