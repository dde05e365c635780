/*
 * Holds the payment form payload: each field is nullable and defaults to null, except type, which
 * defaults to PAY_FULL, and paymentProvider, which defaults to SMART_ROUTE.
 */
package app.model

data class PaymentFormRequest(
    val title: String? = null,
    val fullName: String? = null,
    val carId: String? = null,
    val contactNumber: String? = null,
    val email: String? = null,
    val emiratesId: String? = null,
    val address: String? = null,
    val city: String? = null,
    val nationality: String? = null,
    val type: BookingType? = BookingType.PAY_FULL,
    val paymentProvider: RoutingOption? = RoutingOption.SMART_ROUTE
)
