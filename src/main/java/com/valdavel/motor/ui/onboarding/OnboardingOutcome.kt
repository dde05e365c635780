/*
 * Lists the possible results of the onboarding flow.
 */
package com.valdavel.motor.ui.onboarding

enum class OnboardingOutcome {
    OPEN_HOME,
    FAILED,
    SUCCESS
}
