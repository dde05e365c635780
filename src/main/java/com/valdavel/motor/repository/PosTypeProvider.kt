/*
 * Returns a new list on every call holding two types: service centre first, then body shop.
 */
package com.valdavel.motor.repository

import app.model.PosLocationType

class PosTypeProvider {
    fun getPosTypes(): List<PosLocationType> {
        val mutableList = mutableListOf<PosLocationType>()
        mutableList.add(0, PosLocationType.POS_SERVICE_CENTER)
        mutableList.add(1, PosLocationType.POS_BODYSHOP)
        return mutableList
    }
}
