/*
 * Persists notifications as JSON rows in `notification`, keyed by getId(), with a list insert, a
 * single update, a full read and a full clear, all through JsonTable.
 */
package ae.branorio.entitiy.database;

import androidx.room.RoomDatabase;

import app.model.NotificationObject;

import java.util.Collections;
import java.util.List;

/**
 * NotificationsDao rows of the `notification` table, kept as JSON under `id`.
 */
public final class NotificationsDaoImpl implements NotificationsDao {
  private final JsonTable<NotificationObject> __table;

  public NotificationsDaoImpl(RoomDatabase __db) {
    this.__table = new JsonTable<NotificationObject>(__db, "notification", "id", NotificationObject.class, value -> value.getId());
  }

  @Override
  public void insertNotifications(final List<NotificationObject> notificationObject) {
    // One transaction for the list; a notification whose id is already stored is replaced.
    __table.insert(notificationObject);
  }

  @Override
  public void updateNotification(final NotificationObject notification) {
    // Only rewrites a row already stored under this id.
    __table.update(Collections.singletonList(notification));
  }

  @Override
  public List<NotificationObject> getNotifications() {
    return __table.query(null, null, 0);
  }

  @Override
  public void clearNotifications() {
    __table.delete(null, null);
  }
}
