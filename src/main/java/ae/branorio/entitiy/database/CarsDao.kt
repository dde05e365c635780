/*
 * Room access to the cars table: single and bulk replace-insert, update by primary key, read all,
 * delete one by car_row_id, and delete all.
 */
package ae.branorio.entitiy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model.Car

@Dao
interface CarsDao {
    /**
     * Uses the same conflict rule as insertCars, so a car with an existing key overwrites that
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCar(car: Car)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCars(cars: List<Car>)

    @Update
    fun updateCar(car: Car)

    @Query("SELECT * FROM cars")
    fun getCars(): List<Car>

    /**
     * Returns how many rows were removed, which is 0 when no car has that car_row_id.
     */
    @Query("DELETE FROM cars where car_row_id = :id")
    fun delete(id: Int): Int

    @Query("DELETE FROM cars")
    fun clearCars()
}
