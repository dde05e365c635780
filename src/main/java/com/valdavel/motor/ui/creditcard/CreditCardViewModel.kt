/*
 * Holds observable state for a credit card screen: loading, refresh and error values, a dismissal
 * signal, and a selected stock car with its total amount, title and id. It has no methods, so
 * other code sets and observes these values.
 */
package com.valdavel.motor.ui.creditcard

import androidx.lifecycle.MutableLiveData
import app.model.StockCar
import com.valdavel.motor.base.LiveCoroutinesViewModel

class CreditCardViewModel: LiveCoroutinesViewModel() {
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val refreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorMessage: MutableLiveData<String?> = MutableLiveData(null)
    val dismissed: MutableLiveData<Boolean> = MutableLiveData()
    val selectedDocument: MutableLiveData<StockCar> = MutableLiveData()
    val totalAmount: MutableLiveData<Double> = MutableLiveData()
    val carTitle: MutableLiveData<String> = MutableLiveData()
    val carId: MutableLiveData<String> = MutableLiveData()
}
