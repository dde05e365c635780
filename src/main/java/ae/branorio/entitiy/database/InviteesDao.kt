package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model.Invitee

@Dao
interface InviteesDao {

    /**
     * Replaces an invitee on key conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addInvitee(invitee: Invitee)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addInvitees(invitees: List<Invitee>)

    @Update
    fun updateInvitee(invitee: Invitee)

    @Query("SELECT * FROM invitees")
    fun getInvitees(): List<Invitee>

    /**
     * Returns how many rows were removed, so 0 means no invitee had that invitee_id.
     */
    @Query("DELETE FROM invitees where invitee_id = :id")
    fun deleteInvitee(id: Int): Int

    @Query("DELETE FROM invitees")
    fun clearInvitees()

}
