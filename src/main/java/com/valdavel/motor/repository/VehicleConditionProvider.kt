/*
 * Supplies the fixed list of car conditions, NEW then USED, as a new mutable list on each call.
 */
package com.valdavel.motor.repository

import app.model.CarCondition

class VehicleConditionProvider {
    fun getConditions(): List<CarCondition> {
        val conditions = mutableListOf<CarCondition>()
        conditions.add(0, CarCondition.NEW)
        conditions.add(1, CarCondition.USED)
        return conditions
    }
}
