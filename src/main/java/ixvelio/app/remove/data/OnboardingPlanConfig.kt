/*
 * Gson-mapped onboarding toggle visibility and default state; either may be null.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class OnboardingPlanConfig(
    @b_2("show_toggle")
    val showToggle: Boolean?,
    @b_2("default_on")
    val switchOn: Boolean?,
)
