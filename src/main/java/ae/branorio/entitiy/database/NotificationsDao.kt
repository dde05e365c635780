/*
 * Caches NotificationObject rows in the notification table: bulk replace-insert, update by primary
 * key, read all and clear all.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model.NotificationObject

@Dao
interface NotificationsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotifications(notificationObject: List<NotificationObject>)

    /**
     * Changes a stored notification in place, matched by primary key; objects with no matching row
     * are ignored.
     */
    @Update
    fun updateNotification(notification: NotificationObject)

    @Query("SELECT * FROM notification")
    fun getNotifications(): List<NotificationObject>

    /**
     * Clear and then call insertNotifications to replace the whole cache.
     */
    @Query("DELETE FROM notification")
    fun clearNotifications()

}
