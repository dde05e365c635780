/*
 * Room access to the about_us table, which is used as a single record: insert replaces on a key
 * clash and the read takes only one row.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model.AboutUs

@Dao
interface AboutUsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(aboutUs: AboutUs)

    @Update
    fun updateAboutUs(aboutUs: AboutUs)

    /**
     * Returns null when the table is empty; with several rows, the one returned is unspecified
     * because there is no ORDER BY.
     */
    @Query("SELECT * FROM about_us limit 1")
    fun getAboutUs(): AboutUs?

    @Query("DELETE FROM about_us WHERE id = :id")
    fun delete(id: Int): Int
}
