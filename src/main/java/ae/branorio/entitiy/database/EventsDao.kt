/*
 * Stores Event rows in the events table, added one at a time or in bulk with replace-on-conflict,
 * and supports reading all and clearing all.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.Event

@Dao
interface EventsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addEvent(event: Event)

    /**
     * If the list repeats a key, the last item with that key is the one left stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEvents(events: List<Event>)

    @Query("SELECT * FROM events")
    fun getEvents(): List<Event>

    @Query("DELETE FROM events")
    fun clearEvents()

}
