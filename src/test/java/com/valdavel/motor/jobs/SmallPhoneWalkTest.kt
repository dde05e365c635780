/*
 * Walks a first start on a 360 by 740 dp screen using touch events sent to the window, never click
 * calls. Each step goes through touch, which first runs usable on the whole screen and then
 * presses the target with reached. usable checks every shown, clickable, enabled view for size,
 * position and whether a touch at its centre reaches it; it only records problems in faults, so
 * every screen is checked. The real steps fail at once. The final assertion shows all the recorded
 * faults together.
 */
package com.valdavel.motor.jobs

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.valdavel.motor.R
import com.valdavel.motor.databinding.MainActivityBinding
import com.valdavel.motor.databinding.MainBinding
import com.valdavel.motor.ui.brands.BrandsActivity
import com.valdavel.motor.ui.main.HomeFragment
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.onboarding.OnboardingActivity
import com.valdavel.motor.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The app on a phone of 360 by 740 dp, walked by a finger from its first start: the onboarding, the tabs, the drawer, a
 * list the drawer opens and a dialog of the home tab. On each screen it passes, every control shown has a size, lies on
 * the screen (or in a view that scrolls) and is reached by a touch at its centre; each step is such a touch. It runs in
 * the other tests' sandbox: native graphics would start a second one, which cannot load the app's native library again.
 */
@Config(qualifiers = "w360dp-h740dp")
class SmallPhoneWalkTest : JobTest() {

    /**
     * No signIn or ranBefore, so the first-start flag still holds and the splash leads to the
     * onboarding.
     */
    @Test
    fun aFirstStartIsWalkedByTouchThroughTheOnboardingTheTabsTheDrawerAListAndADialog() {
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val onboarding = next(OnboardingActivity::class.java)
        touch(onboarding.window.decorView, onboarding.findViewById(R.id.skipCLB))
        val main = next(MainActivity::class.java)
        val screen = main.window.decorView
        val tabs = binding<MainActivityBinding>(main).bottomNavigation
        // Every tab is visited, ending on home, so the home fragment is the current page for the
        // steps that follow.
        listOf(R.id.cars_dest, R.id.service_dest, R.id.buy_online_dest, R.id.findus_dest, R.id.home_dest)
            .forEach { touch(screen, tabs.findViewById(it)) }
        // single() fails when there is no HomeFragment or more than one.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val homeScreen = DataBindingUtil.findBinding<MainBinding>(home.requireView())!!
        touch(screen, homeScreen.iconView)
        // computeScroll moves the drawer's settling forward on each probe, as waitFor advances the
        // clock, until it reports open.
        waitFor("the drawer to open") { binding<MainActivityBinding>(main).drawerLayout.takeIf { it.computeScroll(); it.isDrawerOpen(GravityCompat.START) } }
        // The brands item is touched only once the brands have loaded, so it can open
        // BrandsActivity.
        touch(screen, waitFor("the brands") { drawer(main).brandsTV.takeIf { homeScreen.viewModel!!.brands.value != null } })
        val brands = next(BrandsActivity::class.java)
        usable(brands.window.decorView)
        // Closing without animation (false), then settling, takes the drawer off the home controls
        // before usable checks them.
        binding<MainActivityBinding>(main).drawerLayout.apply { closeDrawer(GravityCompat.START, false); computeScroll() }
        touch(screen, homeScreen.actionsView.fifthSlideLayout)
        // The dialog has its own window, so its decor view is checked as a separate root; single()
        // takes the home fragment's only child, the dialog the fifth slide opened.
        usable((home.childFragmentManager.fragments.single() as DialogFragment).dialog!!.window!!.decorView)
        // Comparing with an empty list puts every recorded fault in the failure message.
        assertEquals(emptyList<String>(), faults)
    }

    /**
     * Kept for the whole test and never cleared, so faults from every screen reach the final
     * assertion.
     */
    private val faults = mutableListOf<String>()

    private fun check(passed: Boolean, fault: String) {
        if (!passed) faults += fault
    }

    /** Every control shown on the screen (not behind an open drawer, nor on a page scrolled away) passes a finger's test. */
    private fun usable(root: View) {
        // A width above zero shows the root has been laid out.
        waitFor("the screen to settle") { root.takeIf { it.width > 0 } }
        // 10 rounds of 300 ms give 3 s of clock time for loads and animations to settle before
        // anything is measured.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
        val drawer = views(root).filterIsInstance<DrawerLayout>().firstOrNull()
        // With the drawer open, the views of the DrawerLayout's first child, the content under the
        // drawer, are left out of the checks.
        val behind = drawer?.takeIf { it.isDrawerOpen(GravityCompat.START) }?.let { views(it.getChildAt(0)).toSet() } ?: emptySet()
        val window = Rect(0, 0, root.width, root.height)
        for (v in views(root).filter { it.isShown && it.isClickable && it.isEnabled && it !in behind }) {
            // A view whose parent shows no part on screen, such as a page scrolled away, is
            // skipped.
            if ((v.parent as? View)?.getGlobalVisibleRect(Rect()) == false) continue
            // A zero-size view is recorded and not touched, since its centre would hit something
            // else.
            if (v.width == 0 || v.height == 0) { faults += "${name(v)} is 0 px"; continue }
            val place = place(v)
            // Lying off the window is allowed inside any scrolling ancestor, where the user can
            // scroll to it.
            check(scrolls(v) || window.contains(place), "${name(v)} ${place.toShortString()} is off the screen")
            val (x, y) = place.centerX() to place.centerY()
            // The touch is tried only where the centre lies in both the window and the view's
            // visible part; for a view from 300 to 420 px in a 360 px window, the centre 360 is
            // outside, because Rect.contains excludes the right edge.
            if (window.contains(x, y) && Rect().also { v.getGlobalVisibleRect(it) }.contains(x, y)) reached(root, v, press = false)
        }
    }

    /** A finger's tap at the view's centre, after every control of its screen passed [usable]. */
    private fun touch(root: View, view: View) {
        // usable runs first, so the checks see the screen before the touch changes it.
        usable(root)
        reached(root, view, press = true)
    }

    /** Touches the view's centre and checks that the touch reaches it (it shows pressed); lifts the finger, or cancels. */
    private fun reached(root: View, view: View, press: Boolean) {
        // Window coordinates, which match the decor view root's own.
        val place = place(view)
        val down = SystemClock.uptimeMillis()
        // Both events share one down time, so they form one gesture.
        fun send(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, place.exactCenterX(), place.exactCenterY(), 0)
            .also { root.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN)
        // Waits past the tap timeout, because inside a scrolling container a view shows pressed
        // only after that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10L))
        // A pressed descendant also counts, since the touch may land on a child of the view.
        val pressed = views(view).any { it.isPressed }
        // Up completes a click; cancel ends the gesture without one, so the checks in usable
        // trigger no actions.
        send(if (press) MotionEvent.ACTION_UP else MotionEvent.ACTION_CANCEL)
        idle()
        // A real step fails at once; a check in usable only records the fault.
        if (press) assertTrue("${name(view)} ${place.toShortString()} is not reached by a touch", pressed)
        else check(pressed, "${name(view)} ${place.toShortString()} is not reached by a touch")
    }

    /**
     * The view's bounds in window coordinates, from its location plus its size.
     */
    private fun place(v: View): Rect {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
    }

    /**
     * Walks the chain of ancestors and looks for any scrolling container type.
     */
    private fun scrolls(v: View) = generateSequence(v.parent as? View) { it.parent as? View }
        .any { it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView }

    /**
     * The class name, plus the id name when there is one, for fault messages.
     */
    private fun name(v: View) = v.javaClass.simpleName + if (v.id == View.NO_ID) "" else " " + v.resources.getResourceEntryName(v.id)
}
