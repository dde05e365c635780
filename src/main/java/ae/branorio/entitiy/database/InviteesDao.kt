/*
 * Room access to invited users in the invitees table: single and bulk replace-insert, update by
 * key, read all, delete one by invitee_id, and delete all.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model.InvitedUser

@Dao
interface InviteesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addInvitee(invitee: InvitedUser)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addInvitees(invitees: List<InvitedUser>)

    /**
     * Only the row matching the primary key changes; an invitee that is not yet stored is not
     * inserted.
     */
    @Update
    fun updateInvitee(invitee: InvitedUser)

    @Query("SELECT * FROM invitees")
    fun getInvitees(): List<InvitedUser>

    /**
     * Returns the number of rows deleted, so 0 means no invitee had that id.
     */
    @Query("DELETE FROM invitees where invitee_id = :id")
    fun deleteInvitee(id: Int): Int

    @Query("DELETE FROM invitees")
    fun clearInvitees()

}
