/*
 * Room access to the coupon table, with bulk replace-insert, update by primary key, read all and
 * delete all.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model.Coupon

@Dao
interface CouponDao {
    /**
     * A coupon whose key already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCoupons(coupon: List<Coupon>)

    @Update
    fun updateCoupon(coupon: Coupon)

    @Query("SELECT * FROM coupon")
    fun getCoupons(): List<Coupon>

    /**
     * Clearing before insertCoupons drops coupons that are absent from the new list.
     */
    @Query("DELETE FROM coupon")
    fun clearCoupons()

}
