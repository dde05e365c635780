/*
 * Checks DateUtils.formatIsoUtc: Date(1000), one second past the epoch, gives a UTC ISO-8601
 * string with milliseconds, and null gives an empty string.
 */
package ae.branorio.common_ui.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class DateUtilsTest {
    @Test
    fun formatIsoUtcWritesUtcAndGivesEmptyForNoDate() {
        assertEquals("1970-01-01T00:00:01.000Z", DateUtils.formatIsoUtc(Date(1000)))
        assertEquals("", DateUtils.formatIsoUtc(null))
    }
}
