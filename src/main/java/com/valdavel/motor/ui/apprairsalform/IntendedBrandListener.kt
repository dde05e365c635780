/*
 * When a brand and a car condition are chosen, asks the activity's view model to load locations
 * for that brand's id and condition.
 */
package com.valdavel.motor.ui.apprairsalform

import app.model.Brand
import app.model.CarCondition

internal class IntendedBrandListener(
  private val activity: AppraisalFormActivity
) : (Brand, CarCondition) -> Unit {

  override fun invoke(intendedBrand: Brand, intendedStatus: CarCondition) {
    activity.viewModel.loadLocations(intendedBrand.id, intendedStatus)
  }

}
