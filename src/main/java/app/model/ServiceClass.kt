/*
 * Two service categories, recommended and additional, with ordinals 0 and 1.
 */
package app.model

enum class ServiceClass {
    SERVICE_CLASS_RECOMMENDED, SERVICE_CLASS_ADDITIONAL
}
