/*
 * Room access to the offers table: bulk replace-insert, update by key, read all and delete all.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model.Offer

@Dao
interface OfferDao {
    /**
     * Offers with existing keys overwrite the stored rows, and new keys add rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOffers(offers: List<Offer>)

    @Update
    fun updateOffer(offer: Offer)

    /**
     * Returns an empty list when nothing is stored.
     */
    @Query("SELECT * FROM offers")
    fun getOffers(): List<Offer>

    @Query("DELETE FROM offers")
    fun clearOffers()
}
