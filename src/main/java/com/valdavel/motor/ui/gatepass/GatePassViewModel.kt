/*
 * Holds the car shown on the gate pass screen and builds the driver's display name by joining the
 * first and last name of the stored app user with a space.
 */
package com.valdavel.motor.ui.gatepass

import androidx.lifecycle.MutableLiveData
import app.model.Car
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.ProfileRepository

class GatePassViewModel(
    private val profileRepository: ProfileRepository
) : LiveCoroutinesViewModel() {

    val carData = MutableLiveData<Car?>()

    fun getDriverName(): String {
        return "${profileRepository.getStoredAppUser()?.firstName} ${profileRepository.getStoredAppUser()?.lastName}"
    }
}
