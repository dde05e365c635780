/*
 * Keeps contacts as JSON rows in `contact`, keyed by getId(), and reads them back through
 * JsonTable.
 */
package ae.branorio.entitiy.database;

import androidx.room.RoomDatabase;

import app.model.Contact;

import java.util.Collections;

/**
 * ContactDao rows of the `contact` table, kept as JSON under `id`.
 */
public final class ContactDaoImpl implements ContactDao {
  private final JsonTable<Contact> __table;

  public ContactDaoImpl(RoomDatabase __db) {
    this.__table = new JsonTable<Contact>(__db, "contact", "id", Contact.class, value -> value.getId());
  }

  @Override
  public void insertContact(final Contact contact) {
    __table.insert(Collections.singletonList(contact));
  }

  @Override
  public void updateContact(final Contact contact) {
    // Changes only an existing row with this id; when there is no such row, nothing is written and
    // no error is raised.
    __table.update(Collections.singletonList(contact));
  }

  @Override
  public Contact getContact() {
    // Returns the first row the query yields, or null for an empty table.
    return __table.first(null, null);
  }

  @Override
  public void clearContact() {
    __table.delete(null, null);
  }
}
