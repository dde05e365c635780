/*
 * Keeps a service booking in the service_booking table: replace-insert, update by key, read one
 * row, and clear all.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model.ServiceBooking

@Dao
interface ServiceBookingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServiceBooking(serviceBooking: ServiceBooking)

    @Update
    fun updateServiceBooking(serviceBooking: ServiceBooking)

    /**
     * Null when the table is empty; inserts replace only on a key clash, so bookings with
     * different keys accumulate and the row returned is unspecified.
     */
    @Query("SELECT * FROM service_booking limit 1")
    fun getServiceBooking(): ServiceBooking?

    @Query("DELETE FROM service_booking")
    fun clearServiceBooking()
}
