/*
 * Stores NamedImageItem rows in the BodyType table, with a bulk replace-insert, a full read and a
 * full clear.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.NamedImageItem

@Dao
interface BodyTypesDao {
    /**
     * An item whose primary key already exists overwrites the stored row; an empty list writes
     * nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBodyTypes(bodyTypes: List<NamedImageItem>)


    @Query("SELECT * FROM BodyType")
    fun getBodyTypes(): List<NamedImageItem>

    /**
     * To refresh, clear first and then insert; otherwise rows missing from the new data stay.
     */
    @Query("DELETE FROM BodyType")
    fun clearBodyTypes()
}
