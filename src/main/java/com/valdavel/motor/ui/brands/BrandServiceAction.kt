/*
 * Names the two brand service actions: buying online and car finance.
 */
package com.valdavel.motor.ui.brands

enum class BrandServiceAction {
    BUY_ONLINE,
    CAR_FINANCE,
}
