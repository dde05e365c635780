/*
 * Lists user account states, each paired with a lowercase string in next.
 */
package app.api.response

enum class UserStatus(val next: String) {
    LOGIN ("login"),
    REGISTER ("register"),
    GUEST ("guest"),
    SUSPENDED ("suspended"),
    PENDING ("pending")
}
