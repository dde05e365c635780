/*
 * Reads and writes BrandWithOffers through the brand table, limited to the row whose brand_id is
 * 1.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.api.response.BrandWithOffers

@Dao
interface BrandWithOffersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBrandsWithOffers(brands: BrandWithOffers)

    @Update
    fun updateBrandWithOffers(brand: BrandWithOffers)

    /**
     * The read and the delete are both fixed to brand_id 1, so other brand rows are invisible
     * here, and BrandDao.clearBrands also removes this row.
     */
    @Query("SELECT * FROM brand WHERE brand_id = 1")
    fun getBrandWithOffers(): BrandWithOffers

    @Query("DELETE FROM brand WHERE brand_id = 1")
    fun clearBrandsWithOffers()
}
