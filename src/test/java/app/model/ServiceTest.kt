/*
 * Checks that a Service parsed by Gson with a type string this version has no value for still
 * survives a Parcel round trip, keeping its product id and giving a null serviceType.
 */
package app.model

import android.app.Application
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: the class under test needs none of App's start-up (Koin graph, SDKs)
class ServiceTest {
    @Test
    fun aServiceOfATypeThisVersionDoesNotKnowParcelsAndReadsBackWithoutAType() {
        val service = Gson().fromJson("""{"serviceProductId":"S9","type":"valet","concerns":[]}""", Service::class.java)
        val parcel = Parcel.obtain()
        service.writeToParcel(parcel, 0)
        // Rewinds the parcel so CREATOR reads from the first byte written; without this, reading
        // would start after the written data.
        parcel.setDataPosition(0)
        val back = Service.CREATOR.createFromParcel(parcel)
        assertEquals("S9", back.serviceProductId)
        assertNull(back.serviceType)
    }
}
