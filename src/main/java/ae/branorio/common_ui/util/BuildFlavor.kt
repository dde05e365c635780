package ae.branorio.common_ui.util

// Flavor and build type values are fixed at compile time
object BuildFlavor {

    fun isProduction(): Boolean = "production" == "production"

    fun isNotProduction() = !isProduction()

    /**
     * Chooses which store listing openAppStore opens.
     */
    fun isAltayer(): Boolean = "altayer" == "altayer"

}
