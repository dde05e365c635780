/*
 * Checks that FinanceTrackingEvent.toJsonString and fromJsonString round-trip an event, and that
 * both the text written for null and an empty string parse back to null.
 */
package app.finance.type

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FinanceTrackingEventTest {
    @Test
    fun anEventReadsBackAndANullOrEmptyTextReadsBackAsNone() {
        val pn = FinanceTrackingEvent.PN_FINANCE_CALCULATOR
        assertEquals(pn, FinanceTrackingEvent.fromJsonString(FinanceTrackingEvent.toJsonString(pn)))
        assertNull(FinanceTrackingEvent.fromJsonString(FinanceTrackingEvent.toJsonString(null)))
        assertNull(FinanceTrackingEvent.fromJsonString(""))
    }
}
