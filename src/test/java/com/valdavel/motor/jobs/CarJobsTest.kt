package com.valdavel.motor.jobs

import ae.branorio.common_ui.adapters.CarsAdapter
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valdavel.motor.AppTestRunner
import com.valdavel.motor.Backend
import com.valdavel.motor.R
import com.valdavel.motor.databinding.ActivityCarDetailsBinding
import com.valdavel.motor.ui.cardetails.CarDetailsActivity
import com.valdavel.motor.ui.gatepass.GatePassActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** The car jobs (JOBS.md J4, J5, J22, J32) from the Cars tab, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class CarJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @After
    fun stop() = stopKoin()

    /** The Cars tab of the signed-in owner (seed.json +971503100001), then the details of its car at [position]. */
    private fun openCar(position: Int): CarDetailsActivity {
        signIn("+971503100001")
        val main = startApp()
        views(main).filterIsInstance<BottomNavigationView>().single().selectedItemId = R.id.cars_dest
        val cars = waitFor("the owner's two cars") { list<CarsAdapter>(main.window.decorView)?.takeIf { it.adapter!!.itemCount == 2 } }
        cars.scrollToPosition(position)
        idle()
        cars.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return next(CarDetailsActivity::class.java)
    }

    @Test
    fun j5_gatePassOfACarInTheWorkshop() {
        val details = openCar(0)
        val sections = binding<ActivityCarDetailsBinding>(details)
        println(texts(details.window.decorView))
        assertTrue(sections.gatePass.root.visibility == View.VISIBLE)
        sections.gatePass.cardView.performClick()
        val pass = next(GatePassActivity::class.java)
        println(texts(pass.window.decorView))
    }
}
