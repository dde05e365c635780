/*
 * Holds the state of a finance calculator screen as LiveData fields and calls the finance and
 * contact repositories. On creation it loads one contact into financeResult. The screen's setters
 * fill in price, down payment, loan type and term. updateLimits derives maxLoanAmount, minDeposit
 * and step from the price and type, and snapToStep reads them, so updateLimits must run after the
 * price or type changes. calculate sends price, down payment and type to the repository, then
 * fills items and the email id, or sets error and posts an Event.
 */
package com.valdavel.motor.ui.finance

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.finance.type.LoanType
import app.model.Contact
import app.model.FinanceCalculator
import app.model.FinanceCalculatorRequest
import app.model.StockCar
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.ContactRepository
import com.valdavel.motor.repository.FinanceRepository
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class FinanceViewModel(
    private val financeRepository: FinanceRepository,
    private val contactRepository: ContactRepository
) : LiveCoroutinesViewModel() {

    /**
     * Set true at creation and again by calculate; only calculate's callbacks set it back to
     * false.
     */
    val loading = MutableLiveData(true)

    val error = MutableLiveData(false)

    val items = MutableLiveData<ArrayList<FinanceCalculator>>()

    val financeResult = MutableLiveData<Contact>()

    val ready = MediatorLiveData<Boolean>()

    val errorEvent = MutableLiveData<Event<ErrorResponse>>()

    val quote = MutableLiveData<StockCar>()

    val resultVisible = MutableLiveData(false)
    val calculatorType = MutableLiveData(LoanType.FIXED_RATE)
    val downPaymentInput = MutableLiveData<Int>()
    val downPayment = MutableLiveData<Int>()
    val propertyPrice = MutableLiveData<Int>()

    var maxLoanAmount = 0
        private set

    var minDeposit = 0
        private set

    private val maxStep = 5_000
    private val stepCount = 6
    /**
     * Starts at maxStep until updateLimits sets it; updateLimits never leaves it at zero, so
     * snapToStep never divides by zero.
     */
    private var step = maxStep

    val minAmount = 20_000
    val maxAmount = 200_000
    val defaultCarPrice = 100_000

    val selectedTerm = MutableLiveData<Int>()

    private var financeEmailId: Int? = null
    private var selectedContact: String? = null

    fun loadContacts() {
        viewModelScope.launch {
            // On failure the error is only printed, and financeResult keeps its previous value.
            contactRepository.loadContact(
                onContact = { contact ->
                    financeResult.value = contact
                },
                onError = { error ->
                    print(error)
                }
            )
        }
    }

    fun setDownPaymentInput(i: Int) {
        // Set at once, so a calculation that follows sends this down payment.
        downPayment.value = i
    }

    fun setCalculatorType(financeCalculatorType: LoanType) {
        // The value is posted, so calculatorType.value may still hold the previous type if
        // updateLimits or calculate reads it straight after this call.
        calculatorType.postValue(financeCalculatorType)
    }

    fun setPropertyPrice(integer: Int?) {

        // Null and zero are both ignored, unlike setPrice.
        integer?.let {
            if (it != 0) propertyPrice.value = it
        }
    }

    fun clearSelectedContact() {
        selectedContact = null
    }

    fun setSelectedContact(s: String?) {
        selectedContact = s
    }

    fun setFinanceEmailId(m: Int?) {
        financeEmailId = m
    }

    // Snaps an offset above the minimum deposit to the nearest step, rounded down to hundreds
    fun snapToStep(i: Int): Int {
        val temp = i + minDeposit

        // Example with minDeposit 20,000, step 5,000 and maxLoanAmount 80,000: i = 4,000 gives 0
        // whole steps, so the result is 20,000; i = 12,300 gives temp 32,300 and 2 whole steps, so
        // (10,000 + 20,000) / 100 * 100 = 30,000; i = 60,000 gives temp 80,000, which returns
        // maxLoanAmount.
        return if (((temp - minDeposit) / step) <= 0) {
            minDeposit
        } else {
            if (temp == maxLoanAmount) {
                maxLoanAmount
            } else {
                val num = ((temp - minDeposit) / step).toDouble()
                val result = num.roundToInt() * step
                if (temp == 0) temp else (result + minDeposit) / 100 * 100
            }
        }
    }

    // Recomputes the loan limits and the step size from the property price and calculator type
    fun updateLimits() {
        val propertyPriceValue = propertyPrice.value ?: 0

        // For price 100,000, FIXED_RATE gives 80,000 and BALLOON gives 25,000; any other type
        // gives 0.
        maxLoanAmount = when (calculatorType.value) {
            LoanType.FIXED_RATE -> {
                (propertyPriceValue * 0.8).roundToInt()
            }
            LoanType.BALLOON -> {
                (propertyPriceValue * 0.25).roundToInt()
            }
            else -> {
                0
            }
        }

        minDeposit = (propertyPriceValue * 0.2).roundToInt()
        val maxDeposit = maxLoanAmount - minDeposit

        val fullSteps = maxDeposit / maxStep

        // A price of 100,000 with FIXED_RATE gives maxDeposit 60,000, which is 12 full steps, so
        // step is 5,000. A price of 30,000 gives 18,000 / 6 = 3,000. A price of 0 gives 1.
        step = if (fullSteps < stepCount) {
            (maxDeposit / stepCount).takeIf { it != 0 } ?: 1
        } else {
            maxStep
        }
    }

    val selectedContactValue: String?
        get() {
            return selectedContact
        }

    val financeEmailIdValue: Int?
        get() {
            return financeEmailId
        }

    fun calculate() {
        // A missing type falls back to the FIXED_RATE string; a missing price or down payment is
        // sent as null.
        calculationRequest =
            FinanceCalculatorRequest(
                propertyPrice.value?.toDouble(),
                downPayment.value?.toDouble(),
                calculatorType.value?.getString() ?: LoanType.FIXED_RATE.getString()
            )
        loading.value = true
        error.value = false
        calculationRequest?.let { params ->
            viewModelScope.launch {
                financeRepository.getFinanceCalculator(
                    request = params,
                    onError = {
                        error.value = true
                        loading.value = false
                        errorEvent.value = Event(it)
                    },
                    onSuccess = {
                        ready.value = false
                        loading.value = false
                        items.value = it.data

                        setFinanceEmailId(it.financeEmailId)
                    }
                )
            }
        }
    }

    /**
     * Holds the last request built by calculate; it is assigned just before it is read, so the let
     * block always runs.
     */
    private var calculationRequest: FinanceCalculatorRequest? = null

    // Loads the contact data on creation
    init {
        ready.value = true
        loading.value = true
        loadContacts()
    }

    fun setSelectedTerm(term: Int) {
        selectedTerm.value = term
    }

    fun setPrice(integer: Int?) {

        // Unlike setPropertyPrice, this accepts zero.
        integer?.let {
            propertyPrice.value = it
        }
    }
}
