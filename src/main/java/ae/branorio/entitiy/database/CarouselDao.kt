/*
 * Caches BuyCarTabCarouselItem rows in the carousel table, with a replace-on-conflict bulk insert,
 * a full read and a full clear.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.api.response.BuyCarTabCarouselItem

@Dao
interface CarouselDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCarouselInfo(carouselItems: List<BuyCarTabCarouselItem>)

    /**
     * Declared nullable, yet a Room list query gives an empty list, not null, when the table has
     * no rows.
     */
    @Query("SELECT * FROM carousel")
    fun getCarouselList(): List<BuyCarTabCarouselItem>?

    @Query("DELETE FROM carousel")
    fun clearCarouselData()
}
