/*
 * Room access to the brand table: bulk replace-insert, single-row update by primary key, read all
 * and delete all.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model.Brand

@Dao
interface BrandDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBrands(brands: List<Brand>)

    /**
     * Matches on the primary key; a brand with no stored row changes nothing.
     */
    @Update
    fun updateBrand(brand: Brand)

    /**
     * Declared nullable, but a Room list query returns an empty list when there are no rows.
     */
    @Query("SELECT * FROM brand")
    fun getBrands(): List<Brand>?

    @Query("DELETE FROM brand")
    fun clearBrands()

}
