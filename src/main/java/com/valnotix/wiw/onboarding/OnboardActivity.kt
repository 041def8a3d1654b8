/*
 * Hosts a two-page onboarding flow: a pager without swiping shows a start-day page and then an
 * add-employee page, and the toolbar title and back arrow follow the selected page. The activity
 * builds its scoped injection component from the intent extras and injects the presenter. It then
 * lays out the UI before attaching itself to the presenter, which keeps that reference until
 * onDestroy detaches it. Forward moves come only through showNextScreen, which steps one page on
 * or, from the last page, replaces the layout with PromoteWebFragment; the toolbar arrow steps
 * back.
 */
package com.valnotix.wiw.onboarding

import android.os.Bundle
import android.os.PersistableBundle
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityOnboardBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.addemployee.AddEmployeeFragment
import com.valnotix.wiw.onboarding.startday.StartDayFragment
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.FragmentPresenter
import javax.inject.Inject

class OnboardActivity : BaseAppCompatActivity(), OnboardView {

    @set:VisibleForTesting
    lateinit var component: OnboardComponent

    @Inject
    @JvmField
    var presenter: OnboardPresenter? = null

    private lateinit var binding: ActivityOnboardBinding

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Injection has to come before setupUi and attachView, because presenter stays null until
        // then and the ?. calls below would silently do nothing.
        component = Injector.userComponent.plus(OnboardModule(intent.extras)).apply { inject(this@OnboardActivity) }

        binding = ActivityOnboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //setup ui
        setupUi()

        presenter?.attachView(this, savedState)
    }

    private fun setupUi() {
        val pages = arrayListOf<Fragment>(StartDayFragment(), AddEmployeeFragment())
        // titles is indexed by pager position, so it must keep the same length and order as pages.
        val titles = arrayListOf<Int>(R.string.setup, R.string.add_employees)

        binding.toolbarOnboard.setNavigationOnClickListener {
            // The arrow is hidden on page 0, and this guard also keeps a click there from moving
            // below index 0.
            if (binding.viewpagerOnboard.currentItem > 0)
                binding.viewpagerOnboard.currentItem = binding.viewpagerOnboard.currentItem - 1
        }

        binding.viewpagerOnboard.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.toolbarOnboard.title = getString(titles[position])
                if (position == 0) {
                    binding.toolbarOnboard.navigationIcon = null
                } else {
                    binding.toolbarOnboard.setNavigationIcon(R.drawable.ic_arrow_back_vector)
                }
            }
        })

        // With swiping off, pages change only through showNextScreen and the back arrow.
        binding.viewpagerOnboard.setPagingEnabled(false)
        binding.viewpagerOnboard.adapter = OnboardAdapter(supportFragmentManager, pages)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // The super call reaches the single-bundle overload, which forwards state to the presenter.
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes into the same bundle after super, so its entries come back as
        // savedState in onCreate.
        presenter?.saveState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    override fun showNextScreen() {
        // When the current index reaches the last attached child view (index 1 with both pages
        // attached), the onboarding layout is replaced by PromoteWebFragment; otherwise the pager
        // scrolls smoothly one page forward.
        if (binding.viewpagerOnboard.currentItem >= binding.viewpagerOnboard.childCount - 1) {
            FragmentPresenter(this, supportFragmentManager).showFragment(PromoteWebFragment(), false, R.id.layout_onboard)
        } else {
            binding.viewpagerOnboard.setCurrentItem(binding.viewpagerOnboard.currentItem + 1, true)
        }
    }

    /**
     * Serves the already-created fragment instances by position, and its count equals the list
     * size.
     */
    class OnboardAdapter internal constructor(fm: FragmentManager, private val pages: List<Fragment>) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return pages[position]
        }

        override fun getCount(): Int {
            return pages.size
        }
    }
}
