/*
 * Writes booking events into the device calendar through the CalendarContract provider and later
 * removes them by booking reference. addEvent takes its target calendar from findPrimaryCalendarId
 * and builds a one-hour event from the given date. It asks hasOverlappingEvents whether that span
 * clashes with existing rows, then inserts the event and attaches a 60-minute alert reminder,
 * returning the clash flag. deleteEventsByBookingRef gets matching ids from
 * findEventIdsByBookingRef, which scans event titles for the reference in parentheses, and deletes
 * each row. Every query and write first requires both READ_CALENDAR and WRITE_CALENDAR, and
 * exceptions are caught so callers get a default result instead.
 */
package com.valdavel.motor.utils

import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.letAll3
import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object CalendarHelper {

    /**
     * Returns the _ID of the visible primary calendar with the lowest id, or else of the lowest-id
     * visible calendar of any kind. It returns null when a permission is missing, no visible
     * calendar exists, or any step throws.
     */
    private fun findPrimaryCalendarId(context: Context): Long? {
        return try {
            val projection = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)
            var calCursor: Cursor? = null
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                calCursor = context.contentResolver.query(
                    CalendarContract.Calendars.CONTENT_URI,
                    projection,
                    CalendarContract.Calendars.VISIBLE.toString() + " = 1 AND " + CalendarContract.Calendars.IS_PRIMARY + "=1",
                    null, CalendarContract.Calendars._ID + " ASC"
                )
                // Only a non-null cursor with no rows triggers the fallback. For example, a device
                // with visible calendars but none flagged IS_PRIMARY gets count 0 here, the second
                // query returns all visible calendars by ascending _ID, and the first one is used.
                if (calCursor != null && calCursor.count <= 0) {
                    calCursor = context.contentResolver.query(
                        CalendarContract.Calendars.CONTENT_URI,
                        projection,
                        CalendarContract.Calendars.VISIBLE.toString() + " = 1",
                        null, CalendarContract.Calendars._ID + " ASC"
                    )
                }
                // moveToFirst places the cursor on the lowest-id row, and only that row is read;
                // it returns false when the cursor is empty.
                if (calCursor == null || !calCursor.moveToFirst()) return null
                var displayName: String? = null
                var calId: String? = null
                with(projection) {
                    // Column indices are looked up by name from projection slots 1 (display name)
                    // and 0 (_ID); the display name is read only for the log line.
                    val columnDisplayName = calCursor.getColumnIndex(get(1))
                    val columnId = calCursor.getColumnIndex(get(0))
                    letAll2(columnDisplayName, columnId) { nameIndex, calendarId ->
                        displayName = calCursor.getString(nameIndex)
                        calId = calCursor.getString(calendarId)
                        Timber.d("Calendar name = $displayName Calendar ID = $calId")
                    }
                }
                calCursor.close()
                // The id is read as text and parsed here; calId stays null unless the letAll2
                // block assigned it. A non-numeric value throws, and the catch below turns that
                // into null.
                calId?.toLong()
            } else {
                return null
            }
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Collects the _ID of every non-deleted event, across all calendars the provider returns,
     * whose title contains the booking ref wrapped in parentheses. An empty ref or the literal
     * text "null" returns an empty list before any query.
     */
    private fun findEventIdsByBookingRef(context: Context, bookingRefId: String?): List<Long> {

        if(bookingRefId.isNullOrEmpty() || bookingRefId == "null"){
            return emptyList()
        }
        try {

            if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                Timber.e("delete event calendar event bookingRefId "+bookingRefId)
                val EVENT_PROJECTION = arrayOf(
                    CalendarContract.Events._ID,    // 0
                    CalendarContract.Events.TITLE,
                    CalendarContract.Events.DELETED,
                )

                // The indices for the projection array above.
                val PROJECTION_TITLE_INDEX = 1
                val PROJECTION_ID_INDEX = 0
                val PROJECTION_DELETED_INDEX = 2

                val cr = context.contentResolver

                // This literal is the Events content URI; deleteEventsByBookingRef builds its
                // per-row delete URIs from the same literal, so the ids found here address the
                // same table.
                val uri = Uri.parse("content://com.android.calendar/events")

// Submit the query and get a Cursor object back.
                val cur = cr.query(uri,EVENT_PROJECTION,null,null,null)

                // Stays empty when the cursor is null or has no rows, and that empty list is what
                // gets returned.
                val eventIds = ArrayList<Long>()
                if (cur != null) {
                    if (cur.moveToFirst()) {
                        var title: String? = null
                        var eventId: String? = null

                        with(EVENT_PROJECTION){
                            // titleIndex resolves slot 1 (TITLE) and idIndex slot 0 (_ID), so
                            // title below receives the event title and eventId the row id.
                            letAll3(cur.getColumnIndex(get(PROJECTION_TITLE_INDEX)), cur.getColumnIndex(get(PROJECTION_ID_INDEX)),cur.getColumnIndex(get(PROJECTION_DELETED_INDEX))){
                                titleIndex, idIndex, deletedIndex ->
                                do {
                                    // The do/while reads the row moveToFirst already selected
                                    // before advancing, so the first event is not skipped; the
                                    // loop ends when moveToNext returns false.
                                    title = cur.getString(titleIndex)
                                    eventId = cur.getString(idIndex)
                                    val deleted = cur.getInt(deletedIndex)
                                    // The app's event titles end in the ref in parentheses
                                    // (calendar_event_title), so only "(12)" matches ref "12", not
                                    // "A123". Rows flagged DELETED = 1 are skipped.
                                    val foundEvent = title != null && title!!.contains("($bookingRefId)") && deleted != 1
                                    Timber.e("delete event calendar foundEvent $foundEvent")
                                    if(foundEvent) {

                                        Timber.e("delete event calendar event name $title")
                                        Timber.e("delete event calendar event id $eventId")
                                        Timber.e("delete event calendar event deleted $deleted")

                                        // A null _ID adds nothing. A non-numeric one throws, and
                                        // the outer catch then returns an empty list, dropping any
                                        // matches already gathered.
                                        eventId?.let{
                                            eventIds.add(it.toLong())
                                        }
                                    }
                                } while (cur.moveToNext())

                            }
                        }
                        cur.close()
                    }
                }
                // Only reached with both permissions granted; without them control falls through
                // to the empty list at the end.
                return eventIds
            }
        }catch (e:Exception){

        }

        return emptyList()
    }

    /**
     * Returns true when at least one non-deleted event in any calendar overlaps the span from
     * meetingStart to meetingEnd, both in epoch milliseconds. The selection ORs four inclusive
     * cases: the event covers the start, covers the end, covers the whole span, or lies inside it.
     */
    private fun hasOverlappingEvents(context: Context, meetingStart: Long, meetingEnd: Long): Boolean {

        try {
            val EVENT_PROJECTION = arrayOf(
                CalendarContract.Events.CALENDAR_ID,       // 0
                CalendarContract.Events.TITLE,             // 1
                CalendarContract.Events.DESCRIPTION,       // 2
                CalendarContract.Events.DTSTART,           // 3
                CalendarContract.Events.DTEND,             // 4
                CalendarContract.Events.ALL_DAY,           // 5
                CalendarContract.Events.EVENT_LOCATION     // 6
            )

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                // Bounds are inclusive, so touching events count. For a meeting from 10:00 to
                // 11:00, an event from 11:00 to 12:00 matches the second case because DTSTART <=
                // 11:00 and DTEND >= 11:00.
                val selection = ("(((( " + CalendarContract.Events.DTSTART + " <= " + meetingStart + " ) AND ( " + CalendarContract.Events.DTEND + " >= "
                        + meetingStart + " )) OR (( " + CalendarContract.Events.DTSTART + " <= " + meetingEnd + " ) AND ( " + CalendarContract.Events.DTEND + " >= " + meetingEnd + " ))"
                        + " OR (( " + CalendarContract.Events.DTSTART + " <= " + meetingStart + " ) AND ( " + CalendarContract.Events.DTEND + " >= " + meetingEnd + " ))"
                        + " OR (( " + CalendarContract.Events.DTSTART + " >= " + meetingStart + " ) AND ( " + CalendarContract.Events.DTEND + " <= " + meetingEnd + " ))) AND ( " + CalendarContract.Events.DELETED + " != 1 ))")
                Timber.e("overlap " + selection);
                Timber.e("overlap  start " + Date(meetingStart).toString());
                Timber.e("overlap  end " + Date(meetingEnd).toString());
                // Submit the query
                val cur = context.contentResolver.query(CalendarContract.Events.CONTENT_URI, EVENT_PROJECTION, selection, null, null)

                Timber.e("event overlap " + cur?.count)
                // The result depends only on the row count; the loop below only logs each clashing
                // event.
                if (cur != null && cur.count > 0) {

                    if (cur.moveToFirst()) {

                        with(EVENT_PROJECTION){
                            cur.getColumnIndex(get(1))
                                .let {titleIndex ->
                                    do {
                                        Timber.e("overlap calendar event name "+cur.getString(titleIndex))
                                        // Positions 1, 3 and 4 are TITLE, DTSTART and DTEND in
                                        // EVENT_PROJECTION, so reordering that array changes what
                                        // this line reads.
                                        Timber.e("event overlap Title: " + cur.getString(1) + " Start-Time: " + Date(cur.getLong(3)).toString() + " End-Time " + Date(cur.getLong(4)).toString())
                                    } while (cur.moveToNext())
                                }
                        }

                    }
                    cur.close()

                    return true
                }
            }
        }catch (e:Exception){

        }
        // Also the result when a permission is missing or the query throws, so addEvent then
        // reports the slot as free.
        return false
    }

    /**
     * Inserts a one-hour event starting at date and returns whether that hour clashed with
     * existing events. The insert happens whether or not there is a clash. For example, date 14:00
     * gives DTSTART 14:00, DTEND 15:00, an overlap check on 14:00 to 15:00, and a reminder at
     * 13:00.
     */
    fun addEvent(context: Context, title: String, description: String, location: String, date: Date): Boolean {

        var isBusy = false

        try {

            val calId: Long? = findPrimaryCalendarId(context);

            var calendar = Calendar.getInstance().apply { time = date }
            var startTime: Long? = calendar.timeInMillis
            val cr = context.contentResolver
            val values = ContentValues()

            values.put(CalendarContract.Events.DTSTART, startTime)

            // startTime was taken before this call, so advancing the shared Calendar by one hour
            // changes only endTime.
            calendar.add(Calendar.HOUR,1)
            var endTime: Long? = calendar.timeInMillis

            values.put(CalendarContract.Events.DTEND, endTime)
            values.put(CalendarContract.Events.TITLE, title)
            // DTSTART holds the booking instant, while both zone fields carry the default zone id.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            values.put(CalendarContract.Events.EVENT_END_TIMEZONE, TimeZone.getDefault().id)
            values.put(CalendarContract.Events.DESCRIPTION, description)
            values.put(CalendarContract.Events.EVENT_LOCATION, location)
            // calId is null when findPrimaryCalendarId found no calendar or failed, and that null
            // goes into the values unchanged.
            values.put(CalendarContract.Events.CALENDAR_ID, calId)

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                Timber.e("event calendar id "+calId)

                // The overlap query runs before the insert, so the new event cannot match itself.
                letAll2(startTime, endTime) { start, end ->
                    isBusy = hasOverlappingEvents(context, start, end)
                }

                val uri = cr.insert(CalendarContract.Events.CONTENT_URI, values)

                // The new row id is the last path segment of the returned URI; a null URI gives
                // null, which is then stored as the reminder's EVENT_ID.
                val eventIdLong: Long? = uri?.lastPathSegment?.toLong()

                Timber.e("event event id "+eventIdLong)

                val values2 = ContentValues()
                // Reminder MINUTES counts minutes before DTSTART, so 60 alerts one hour before the
                // event.
                values2.put(CalendarContract.Reminders.MINUTES, 60)
                values2.put(CalendarContract.Reminders.EVENT_ID, eventIdLong)
                values2.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)

               val alarmUri = cr.insert(CalendarContract.Reminders.CONTENT_URI, values2)
                Timber.e("event alarm uri "+alarmUri)
            } else {
                Timber.e("event no permission")
            }

            return isBusy
        }catch (e:Exception){

        }
        // Reached only after an exception, and returns whatever isBusy held by then, so a clash
        // found before a failing insert still reports true.
        return isBusy
    }

    /**
     * Deletes each event id returned by findEventIdsByBookingRef through its own _ID URI. An empty
     * ref or the literal text "null" returns before the provider is touched.
     */
    fun deleteEventsByBookingRef(context: Context,bookingRefId: String) {
        if(bookingRefId.isEmpty() || bookingRefId == "null"){
            return
        }

        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                val cr: ContentResolver = context.contentResolver
                val uri: Uri = Uri.parse("content://com.android.calendar/events")

                val eventsIds = findEventIdsByBookingRef(context,bookingRefId)

                var deletedRowCount = 0

                eventsIds.forEach {
                    val eventUri = ContentUris.withAppendedId(uri, it)
                    // delete returns the number of rows affected for each id, and the sum is used
                    // only for logging. An exception stops the loop and is swallowed, while
                    // deletions already made stand.
                    deletedRowCount += cr.delete(eventUri, null, null)
                }

                Timber.e("delete event deletedRowCount $deletedRowCount")
            }
        }catch (e:Exception){

        }

    }
}
