/*
 * Each constant carries a type string; only GENERAL's differs from its name.
 */
package app.model

enum class ServiceCategory(val type: String) {
    GENERAL("general"),
    CD("CD"),
    FJ("FJ"),
    RK("RK"),
    SJ("SJ"),
    UQ("UQ"),
    AD("AD"),
    AJ("AJ"),
    DU("DU")
}
