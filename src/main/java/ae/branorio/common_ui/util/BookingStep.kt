/*
 * Lists the booking stages in declared order, from car info through order review.
 */
package ae.branorio.common_ui.util

enum class BookingStep {
    CAR_INFO,
    PERSONAL_DETAILS,
    BILLING_ADDRESS,
    REVIEW_ORDER;
}
