/*
 * Holds either a brand or a car model, as chosen by the constructor, and isModel is simply the
 * negation of isBrand.
 */
package app.model

class BrandOrModel {
    var brand: Brand? = null
    var model: CarModel? = null

    constructor(model: CarModel) {
        this.model = model
    }

    constructor(brand: Brand) {
        this.brand = brand
    }

    fun isBrand() = brand != null

    fun isModel() = isBrand().not()

}
