/*
 * Shows the signed-out start screen: a three-page pager of animated feature pages that moves on by
 * itself every five seconds until the user swipes, plus sign-up and log-in buttons that open their
 * activities with a slide transition. onCreate injects dependencies, builds the page list and then
 * wires the pager. The pager's adapter tags each page view with its index, so onPageSelected can
 * find that view and start its animation. The auto-scroll timer and the swipe detector share
 * hasUserInteractedWithPager and lastSeenView. The timer's subscription is kept in disposables and
 * cleared in onDestroy. An error message passed in the launching intent is shown as a snackbar.
 */
package com.valnotix.wiw.launch

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.databinding.ActivityHomeBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.home.HomePagerView
import com.valnotix.wiw.launchdarkly.LDClientFactory
import com.valnotix.wiw.login.LoginActivity
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.TouchEventsListener
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.UnauthorizedScreen
import com.valnotix.wiw.util.ViewBindingUtils
import com.valnotix.wiw.util.ui.isInNightMode
import rx.functions.Action0
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.AcceptanceEnvironment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SkipRipplingAnnouncementCheck
class HomeActivity : BaseAppCompatActivity(), ViewPager.OnPageChangeListener,
    UnauthorizedScreen {

    private lateinit var binding: ActivityHomeBinding

    @Inject
    lateinit var ldClient: LDClientFactory

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var apiEnvironment: APIEnvironment

    @Inject
    lateinit var schedulerProviderV2: SchedulerProviderV2

    /**
     * Holds the auto-scroll interval subscription; it is cleared in onDestroy so the timer stops
     * posting to the pager once the activity is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set once a horizontal swipe of more than 150 px is detected; after that every timer tick is
     * skipped, so auto-scroll stops for the rest of this activity's life.
     */
    private var hasUserInteractedWithPager = false

    @Inject
    lateinit var featureRouter: FeatureRouter

    /**
     * Assigned in onCreate before initViewPager, which hands it to the adapter; its order gives
     * each mode its page index.
     */
    private lateinit var pages: List<HomePagerView.HomePagerMode>

    companion object {
        // Value of lastSeenView at which auto-scroll wraps back to page 0; it equals the number of
        // pages, so the cycle covers indices 0 to 2.
        private const val LAST_VIEW_INDEX = 3
    }

    /**
     * Index of the page the next auto-scroll tick moves to; it starts at 1 because page 0 is
     * already shown.
     */
    private var lastSeenView = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before any @Inject field is read; reading analyticsDispatcher on the
        // next line earlier would throw for an uninitialized lateinit.
        Injector.getUserComponent().inject(this)
        analyticsDispatcher.setLDClient(ldClient.create())

        // The night-mode flag is read once here, so each page mode is built for the theme in
        // effect at creation.
        val inNightMode = isInNightMode(this)
        pages = listOf(
            HomePagerView.HomePagerMode.Scheduling(inNightMode),
            HomePagerView.HomePagerMode.Attendance(inNightMode),
            HomePagerView.HomePagerMode.Communication(inNightMode)
        )

        window.statusBarColor = ContextCompat.getColor(this, R.color.dove_gray)

        binding.buttonSignUp.setOnClickListener {
            startActivity(Intent(this, JoinOrCreateWorkplaceActivity::class.java))
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
            analyticsDispatcher.trackClickToSignUp(this)
        }

        binding.buttonLogIn.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        }

        setUpVersionTextView()
        initViewPager()

        enableRecording()

        maybeShowError()
    }

    private fun maybeShowError() {
        // Shows the message LaunchActivity attaches when launch fails; a null value for the extra
        // shows nothing.
        if (intent.hasExtra("errorMessage")) {
            intent.getStringExtra("errorMessage")?.also {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun initViewPager() {
        binding.viewpagerHome.apply {
            // The adapter reads pages, so pages must already be assigned when this runs.
            adapter = HomePagerAdapter(pages)
        }

        binding.viewpagerIndicator.apply {
            setViewPager(binding.viewpagerHome)
            setFillColor(ContextCompat.getColor(this@HomeActivity, R.color.apple))
            setPageColor(ContextCompat.getColor(this@HomeActivity, R.color.main_border))
            setStrokeColor(ContextCompat.getColor(this@HomeActivity, R.color.colorSurface))
            setStrokeWidth(8F)
            setRadius(12F)
        }

        // The change listener is not called for the page shown at start, so selecting page 0 is
        // simulated; posting runs it after the pager has had a chance to create its page views.
        binding.viewpagerHome.addOnPageChangeListener(this)
        binding.viewpagerHome.post {
            onPageSelected(0)
        }
        // Sees swipes alongside the pager's own touch handling.
        binding.viewpagerHome.setOnTouchListener(DetectSwipeOnTouchListener())

        initPagerAutoScroll()
    }

    private fun enableRecording() {
        val shouldRecordSessions = apiEnvironment is AcceptanceEnvironment
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Finds the page by the tag HomePagerAdapter sets to its position; a page that has not
        // been created yet yields null and no animation plays.
        binding.viewpagerHome.post {
            binding.viewpagerHome.findViewWithTag<HomePagerView>(position)
                ?.playAnimation(true)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    private inner class DetectSwipeOnTouchListener : View.OnTouchListener {
        var xCoordDown: Float = 0f
        var xCoordUp: Float = 0f

        /**
         * Only the horizontal distance between finger down and finger up counts: down at 100 and
         * up at 300 gives 200 > 150 and marks interaction, while a 120 px drag does not.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    xCoordDown = event.x
                }
                MotionEvent.ACTION_UP -> {
                    xCoordUp = event.x
                    if (Math.abs(xCoordUp - xCoordDown) > 150) {
                        hasUserInteractedWithPager = true
                    }
                }
            }
            // Returning false leaves the event to the pager, so swiping still changes pages.
            return false
        }
    }

    /**
     * Every five seconds, unless the user has swiped, moves the pager on one page. From the start,
     * tick 1 shows page 1 and sets lastSeenView to 2. Tick 2 shows page 2 and sets 3. Tick 3 finds
     * 3 >= LAST_VIEW_INDEX, shows page 0 and resets to 1, repeating the 0, 1, 2 cycle.
     */
    private fun initPagerAutoScroll() {
        Observable
            .interval(5, TimeUnit.SECONDS)
            .compose(schedulerProviderV2.appScheduler())
            .doOnNext {
                if (!hasUserInteractedWithPager) {
                    // The page change is posted to the pager, so it runs on the UI thread
                    // whichever thread delivers the tick.
                    binding.viewpagerHome.postDelayed({
                        ViewBindingUtils.whenNonNull(binding.viewpagerHome) {
                            if (lastSeenView >= LAST_VIEW_INDEX) {
                                it.setCurrentItem(0, true)
                                lastSeenView = 1
                            } else {
                                it.setCurrentItem(lastSeenView, true)
                                lastSeenView += 1
                            }

                        }
                    }, 0)
                }
            }
            .subscribe()
            .let(disposables::add)
    }

    override fun onDestroy() {
        // Stops the auto-scroll timer before the activity is torn down.
        disposables.clear()
        super.onDestroy()
    }

    private fun setUpVersionTextView() {
        binding.textVersion.text = UIUtils.getAppVersion(this)

        // Set it to false so that leading digit of version cannot be clicked
        binding.textVersion.isClickable = false
        // The first action makes the label clickable and darkens it; the second opens
        // EnvironmentChoiceActivity only when the label is clickable, so it does nothing until the
        // first action has run.
        binding.textVersion.setOnTouchListener(
            TouchEventsListener(
                this,
                Action0 {
                    // Set it to true so that following digits can be clicked
                    binding.textVersion.isClickable = true
                    binding.textVersion.setTextColor(Color.DKGRAY)
                },
                Action0 {
                    if (binding.textVersion.isClickable) {
                        onEnvironmentChoiceClick()
                    }
                }
            )
        )
    }

    private fun onEnvironmentChoiceClick() {
        startActivity(Intent(this, EnvironmentChoiceActivity::class.java))
    }

    private class HomePagerAdapter(private val pages: List<HomePagerView.HomePagerMode>) :
        PagerAdapter() {

        /**
         * Creates a new view for each position and tags it with that position, which
         * onPageSelected relies on to find the page to animate.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = HomePagerView(container.context).apply {
                setPageMode(pages[position])
                tag = position
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return view
        }

        override fun getCount(): Int = pages.size

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * instantiateItem returns the page view itself as the key, so an identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
    }

}
