/*
 * Checks the Room DAOs end to end on a database built as the app builds it. Rows are written,
 * replaced, deleted and read back, and the lists stored inside brand and car rows must survive the
 * round trip unchanged. Each test opens its own instance, and close() shuts it afterwards.
 */
package ae.branorio.entitiy.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.model.Brand
import app.model.Car
import app.model.CarModel
import app.model.InvitedUser
import app.model.NotificationObject
import com.google.gson.Gson
import com.valdavel.motor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: the class under test needs none of App's start-up (Koin graph, SDKs)
class AppDatabaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // built as com.valdavel.motor.di.AppModule builds it
    private val db = Room.databaseBuilder(app, AppDatabase::class.java, app.getString(R.string.database_name))
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()

    /**
     * Releases the database after each test so its connection does not outlive it.
     */
    @After
    fun close() = db.close()

    @Test
    fun brandsReadBackWithTheirListsAndAreReplacedById() {
        // Gson builds the model as the API sends it, including the empty timestamp strings, so the
        // later equality check compares every field.
        val x5 = Gson().fromJson("""{"brandId":1,"createdAt":"","id":3,"name":"X5","updatedAt":""}""", CarModel::class.java)
        val bmw = Brand(1, "BMW", "BMW", "b.png", null, null, listOf("800 111"), models = listOf(x5), order = 2)
        // The second brand has null lists, to check that null reads back as null rather than as an
        // empty list.
        db.brandDao().insertBrands(listOf(bmw, Brand(2, "Mini", null, null, false, "u", null, models = null)))
        // Inserting a brand with an existing id replaces the whole row. The count stays at 2, and
        // the new name and flag win while the stored lists and order are kept from the copy.
        db.brandDao().insertBrands(listOf(bmw.copy(name = "BMW M", canPurchaseByApp = true)))

        val brands = db.brandDao().getBrands()!!.associateBy { it.id }
        assertEquals(2, brands.size)
        with(brands.getValue(1)) {
            assertEquals("BMW M", name)
            assertEquals(true, canPurchaseByApp)
            assertEquals(listOf("800 111"), roadsideAssistanceNumbers)
            assertEquals(listOf(x5), models)
            assertEquals(2, order)
        }
        with(brands.getValue(2)) {
            assertEquals(false, canPurchaseByApp)
            assertNull(models)
            assertNull(roadsideAssistanceNumbers)
        }
    }

    @Test
    fun carsGetAKeyWhenNewAreReplacedByKeyAndDeletedById() {
        fun car(carId: Int, id: Int, vin: String) = Gson().fromJson(
            """{"carId":$carId,"id":$id,"brandId":1,"vin":"$vin","carPlate":{"plate":"12","plateType":"P"},
               "altayerBrandId":"b1","nextServiceDate":"2026-03-01T10:00:00Z","lastStorageAddress":["Dubai"]}""",
            Car::class.java)
        val dao = db.carsDao()
        // Cars are added with carId 0, and the checks below show each one gets its own generated
        // positive key. The id field is not the key.
        dao.addCar(car(0, 10, "A"))
        dao.addCar(car(0, 11, "B"))
        val keys = dao.getCars().map { it.carId }
        assertEquals(2, keys.toSet().size)
        assertTrue(keys.all { it > 0 })

        // Reusing the first generated key replaces that row, so the count stays at 2 and the
        // stored car equals the replacement.
        val replacement = car(keys[0], 10, "A2")
        dao.addCar(replacement)
        val cars = dao.getCars()
        assertEquals(2, cars.size)
        assertTrue(replacement in cars)

        // delete works by the id field and returns the number of rows removed: 1 the first time, 0
        // once the row is gone.
        assertEquals(1, dao.delete(11))
        assertEquals(0, dao.delete(11))
        assertEquals(listOf(replacement), dao.getCars())
    }

    @Test
    fun inviteesAreReplacedByIdAndDeletedById() {
        val dao = db.inviteesDao()
        // Invitees are keyed by the last constructor argument, so adding id 1 again replaces Ann's
        // name.
        dao.addInvitees(listOf(InvitedUser("Ann", "+971500000001", 1), InvitedUser("Bob", "+971500000002", 2)))
        dao.addInvitee(InvitedUser("Ann B", "+971500000001", 1))

        // The assertion expects the rows back in id order.
        assertEquals(listOf("Ann B", "Bob"), dao.getInvitees().map { it.name })
        assertEquals(1, dao.deleteInvitee(2))
        assertEquals(0, dao.deleteInvitee(2))
        assertEquals(listOf(InvitedUser("Ann B", "+971500000001", 1)), dao.getInvitees())
    }

    @Test
    fun notificationsReadBackEqualAndKeepTheReadFlag() {
        val dao = db.notificationsDao()
        val note = NotificationObject(5, "Service due", "Book now", "service", null, null, null, "VIN1",
            "1,2", null, null, null, false, Date(1_767_225_600_000))
        dao.insertNotifications(listOf(note, note.copy(id = 6)))
        // The update matches id 5 and changes only that row's read flag, leaving id 6 as inserted.
        dao.updateNotification(note.copy(read = true))

        assertEquals(listOf(note.copy(read = true), note.copy(id = 6)), dao.getNotifications())
    }
}
