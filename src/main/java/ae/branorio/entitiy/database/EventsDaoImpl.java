/*
 * Stores events as JSON in `events`, whose key is TEXT; getId() is bound as text unless it is a
 * Number.
 */
package ae.branorio.entitiy.database;

import androidx.room.RoomDatabase;

import app.model.Event;

import java.util.Collections;
import java.util.List;

/**
 * EventsDao rows of the `events` table, kept as JSON under `id`.
 */
public final class EventsDaoImpl implements EventsDao {
  private final JsonTable<Event> __table;

  public EventsDaoImpl(RoomDatabase __db) {
    this.__table = new JsonTable<Event>(__db, "events", "id", Event.class, value -> value.getId());
  }

  @Override
  public void addEvent(final Event event) {
    // addEvent and insertEvents share the same replace-on-key insert, for one row or many.
    __table.insert(Collections.singletonList(event));
  }

  @Override
  public void insertEvents(final List<Event> events) {
    __table.insert(events);
  }

  @Override
  public List<Event> getEvents() {
    return __table.query(null, null, 0);
  }

  @Override
  public void clearEvents() {
    __table.delete(null, null);
  }
}
