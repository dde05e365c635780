/*
 * Lists the support channels that SupportActivity can be opened for.
 */
package com.valdavel.motor.ui.support

enum class SupportType {
    WHATSAPP,
    SUPPORT_CHAT,
    SUPPORT_CALL,
    SUPPORT_MAIL,
    SUPPORT_ROADSIDE
}
