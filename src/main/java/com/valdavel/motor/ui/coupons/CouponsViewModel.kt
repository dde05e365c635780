/*
 * Loads the coupon list once and exposes it as LiveData. A loading flag is set before the
 * repository call and cleared on success or failure.
 */
package com.valdavel.motor.ui.coupons

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Coupon
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.CouponsRepository
import kotlinx.coroutines.launch

class CouponsViewModel(private val couponsRepository: CouponsRepository) : LiveCoroutinesViewModel() {

    val coupons: MutableLiveData<List<Coupon>> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // Loading starts when the view model is created, so the first observer of coupons receives
        // the list without making a request.
        getCouponsList()
    }

    private fun getCouponsList() {
        viewModelScope.launch {
            loading.postValue(true)
            couponsRepository.loadCoupons({
                loading.postValue(false)
                // postValue can be called from any thread. On failure, coupons never gets a value,
                // so its observers are not called.
                coupons.postValue(it)
            }, { loading.postValue(false) })
        }
    }
}
