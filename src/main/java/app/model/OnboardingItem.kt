package app.model

/**
 * Onboarding carousel slide whose title, description and icon are Int values.
 */
data class OnboardingItem(
    val title: Int,
    val description: Int,
    val icon: Int
) {

    override fun toString() = "OnboardingCarouselItem(title=$title, description=$description, icon=$icon)"

}
