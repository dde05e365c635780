/*
 * Keeps service bookings as JSON rows in `service_booking`, keyed by getId(), and reads back a
 * single booking.
 */
package ae.branorio.entitiy.database;

import androidx.room.RoomDatabase;

import app.model.ServiceBooking;

import java.util.Collections;

/**
 * ServiceBookingDao rows of the `service_booking` table, kept as JSON under `id`.
 */
public final class ServiceBookingDaoImpl implements ServiceBookingDao {
  private final JsonTable<ServiceBooking> __table;

  public ServiceBookingDaoImpl(RoomDatabase __db) {
    this.__table = new JsonTable<ServiceBooking>(__db, "service_booking", "id", ServiceBooking.class, value -> value.getId());
  }

  @Override
  public void insertServiceBooking(final ServiceBooking serviceBooking) {
    __table.insert(Collections.singletonList(serviceBooking));
  }

  @Override
  public void updateServiceBooking(final ServiceBooking serviceBooking) {
    __table.update(Collections.singletonList(serviceBooking));
  }

  @Override
  public ServiceBooking getServiceBooking() {
    // With no condition and limit 1, this returns whichever row the query yields first, or null
    // when the table is empty; several bookings can be stored, since inserts differ by id.
    return __table.first(null, null);
  }

  @Override
  public void clearServiceBooking() {
    __table.delete(null, null);
  }
}
