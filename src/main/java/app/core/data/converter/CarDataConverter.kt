/*
 * Writes car-related values (single objects, lists and dates) to JSON with Gson and parses them
 * back. Methods come in pairs: one takes a possibly null object and returns text, and the other
 * takes that text and returns the object or null. Each call makes its own Gson, so nothing is
 * shared between calls. Only the date parser catches failures; every other parser lets malformed
 * text throw.
 */
package app.core.data.converter

import app.model.ActionStatus
import app.model.Brand
import app.model.Car
import app.model.CarColor
import app.model.CarInfo
import app.model.CarModel
import app.model.CarPlate
import app.model.FerrariServiceInfo
import app.model.GatePass
import app.model.GroupedCarInfo
import app.model.Recall
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

/**
 * Converts complex objects to and from JSON strings
 */
open class CarDataConverter {

    fun fromObject(car: Car?): String {
        return Gson().toJson(car)
    }

    fun fromString(value: String): Car? {
        val objectType = object : TypeToken<Car>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromList(list: List<Car>?): String {
        return Gson().toJson(list)
    }

    /**
     * The List<Car> token keeps the element type, so a JSON array of two cars comes back as two
     * Car objects, not maps.
     */
    fun fromListString(value: String): List<Car>? {
        val objectType = object : TypeToken<List<Car>>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromBrand(brand: Brand?): String {
        return Gson().toJson(brand)
    }

    fun fromBrandString(value: String): Brand? {
        val objectType = object : TypeToken<Brand>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromModel(model: CarModel?): String {
        return Gson().toJson(model)
    }

    fun fromModelString(value: String): CarModel? {
        val objectType = object : TypeToken<CarModel>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromCarColor(carColor: CarColor?): String {
        return Gson().toJson(carColor)
    }

    fun fromCarColorString(value: String): CarColor? {
        val objectType = object : TypeToken<CarColor>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromCarPlate(carPlate: CarPlate?): String {
        return Gson().toJson(carPlate)
    }

    fun fromCarPlateString(value: String): CarPlate? {
        val objectType = object : TypeToken<CarPlate>() {}.type
        return Gson().fromJson(value, objectType)
    }

    /**
     * Despite its name, this takes a whole list; two CarInfo items become a JSON array of two
     * objects, and a null list becomes the text null.
     */
    fun fromCarInfo(list: List<CarInfo>?): String {
        return Gson().toJson(list)
    }

    /**
     * Reads what fromCarInfo writes and returns the list, typed by its token.
     */
    fun fromCarInfoString(value: String): List<CarInfo>? {
        val objectType = object : TypeToken<List<CarInfo>>() {}.type
        return Gson().fromJson(value, objectType)
    }

    /**
     * Writes the list as a JSON array; fromGatePassString, further down, reads it back.
     */
    fun fromGatePass(list: List<GatePass>?): String {
        return Gson().toJson(list)
    }

    /**
     * Gson's default date adapter writes the Date as a quoted string, and a null date becomes the
     * text null.
     */
    fun fromDateToString(date: Date?): String {
        return Gson().toJson(date)
    }

    /**
     * Unlike the other parsers here, this one turns any exception into null, such as one raised
     * for text the date adapter cannot read.
     */
    fun fromStringToDate(value: String): Date? {
        return try {
            val objectType = object : TypeToken<Date>() {}.type
            Gson().fromJson(value, objectType)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Pairs with fromGatePass; the List<GatePass> token makes Gson build GatePass items.
     */
    fun fromGatePassString(value: String): List<GatePass>? {
        val objectType = object : TypeToken<List<GatePass>>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromFerrariServiceInfoToString(item: FerrariServiceInfo?): String {
        return Gson().toJson(item)
    }

    fun fromStringToFerrariServiceInfo(value: String): FerrariServiceInfo? {
        val objectType = object : TypeToken<FerrariServiceInfo>() {}.type
        return Gson().fromJson(value, objectType)
    }

    /**
     * Writes the status with Gson's defaults; fromStringToFerrariServiceStatus reads the text
     * back.
     */
    fun fromFerrariServiceStatusToString(item: ActionStatus?): String {
        return Gson().toJson(item)
    }

    fun fromStringToFerrariServiceStatus(value: String): ActionStatus? {
        val objectType = object : TypeToken<ActionStatus>() {}.type
        return Gson().fromJson(value, objectType)
    }

    /**
     * Null becomes the text null, which fromStringToGroupedCarInfo returns as null.
     */
    fun fromGroupedCarInfoToString(groupedCarInfo: GroupedCarInfo?): String {
        return Gson().toJson(groupedCarInfo)
    }

    fun fromStringToGroupedCarInfo(value: String): GroupedCarInfo? {
        val objectType = object : TypeToken<GroupedCarInfo>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromRecallToString(recall: Recall?): String {
        return Gson().toJson(recall)
    }

    /**
     * A malformed string raises Gson's syntax exception here, since nothing catches it.
     */
    fun fromStringToRecall(value: String): Recall? {
        val objectType = object : TypeToken<Recall>() {}.type
        return Gson().fromJson(value, objectType)
    }
}
