/*
 * Supplies a fixed two-entry list: new cars at index 0, pre-owned cars at index 1.
 */
package com.valdavel.motor.repository

import app.model.PosCarType

class PositionTypes {
    fun getPositions(): List<PosCarType> {
        val mutableList = mutableListOf<PosCarType>()
        mutableList.add(0, PosCarType.POS_NEW_CARS)
        mutableList.add(1, PosCarType.POS_PRE_OWNED_CARS)
        return mutableList
    }
}
