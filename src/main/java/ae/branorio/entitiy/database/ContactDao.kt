/*
 * Treats the contact table as a single record: replace-insert, update by key, read one row, and
 * clear all.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model.Contact

@Dao
interface ContactDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContact(contact: Contact)

    @Update
    fun updateContact(contact: Contact)

    /**
     * Null when no contact is stored; with several rows, the one returned is unspecified because
     * there is no ORDER BY.
     */
    @Query("SELECT * FROM contact limit 1")
    fun getContact(): Contact?

    @Query("DELETE FROM contact")
    fun clearContact()
}
