/*
 * Stores invited users as JSON in `invitees` under `invitee_id`, taken from getId(). It adds a
 * delete by id on top of the usual insert, update, read and clear.
 */
package ae.branorio.entitiy.database;

import androidx.room.RoomDatabase;

import app.model.InvitedUser;

import java.util.Collections;
import java.util.List;

/**
 * InviteesDao rows of the `invitees` table, kept as JSON under `invitee_id`.
 */
public final class InviteesDaoImpl implements InviteesDao {
  private final JsonTable<InvitedUser> __table;

  public InviteesDaoImpl(RoomDatabase __db) {
    this.__table = new JsonTable<InvitedUser>(__db, "invitees", "invitee_id", InvitedUser.class, value -> value.getId());
  }

  @Override
  public void addInvitee(final InvitedUser invitee) {
    __table.insert(Collections.singletonList(invitee));
  }

  @Override
  public void addInvitees(final List<InvitedUser> invitees) {
    __table.insert(invitees);
  }

  @Override
  public void updateInvitee(final InvitedUser invitee) {
    __table.update(Collections.singletonList(invitee));
  }

  @Override
  public List<InvitedUser> getInvitees() {
    return __table.query(null, null, 0);
  }

  @Override
  public int deleteInvitee(final int id) {
    // Returns how many rows went: 1 when an invitee with this id existed and 0 otherwise, since
    // the key is unique.
    return __table.delete("= ?", id);
  }

  @Override
  public void clearInvitees() {
    __table.delete(null, null);
  }
}
