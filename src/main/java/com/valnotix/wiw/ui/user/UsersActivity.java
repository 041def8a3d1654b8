/*
 * Shows a workplace's users in a ViewPager with an all-users tab and, for users who can supervise,
 * a second pending-users tab. onCreate injects the current user and derives mCanSupervise from it.
 * That flag then decides the page count, whether tabs are shown, the title and whether the add
 * menu item is visible. If the layout has no pager, a single list fragment from the layout is used
 * instead. Tapping add opens the employee editor, and Up pops the fragment back stack when it has
 * entries.
 */
package com.valnotix.wiw.ui.user;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.employee.management.EmployeeDetailActivity;
import com.valnotix.wiw.ui.user.fragment.UserListFragment;
import com.valnotix.wiw.ui.widget.BaseFragmentPagerAdapter;
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.FontTabLayout;
import com.valnotix.wiw.util.analytics.InviteSource;
import com.cynovio.core.model.User;

import javax.inject.Inject;

/**
 * Activity which displays the listing of all {@link User}s for a given workplace.
 */
public class UsersActivity extends NavigationDrawerActivity implements ViewPager.OnPageChangeListener {

    /**
     * Read in onCreate to pick the initial page; 1 selects the pending tab and an absent extra
     * means 0.
     */
    private static final String EXTRA_TAB_POSITION = "tab_position";
    private UserListFragment mAllFragment;
    private UserListFragment mPendingFragment;
    public static final String EXTRA_SOURCE = "source";

    /**
     * Opens straight on the pending tab, which is position 1 in UserPagerAdapter.
     */
    public static Intent newPendingUsersIntent(Context context){
        Intent intent = new Intent(context, UsersActivity.class);
        intent.putExtra(EXTRA_TAB_POSITION, 1);
        return intent;
    }

    /**
     * Stores the invite source by its name under EXTRA_SOURCE.
     */
    public static Intent newIntent(Context context, InviteSource source) {
        Intent intent = new Intent(context, UsersActivity.class);
        intent.putExtra(EXTRA_SOURCE, source.getName());
        return intent;
    }

    private static final String LOGTAG = UsersActivity.class.getSimpleName();

    /**
     * Stays false when the current user is null, which limits the screen to one page, hides the
     * tabs and the add item, and uses the coworkers title.
     */
    private boolean mCanSupervise = false;


    @Inject
    User currentUser;

    private ViewPager mViewPager;

    /**
     * Removed and nulled in onPause when set.
     */
    private Object mSyncObserverHandle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.INSTANCE.getUserComponent().inject(this);
        // Returns before setContentView when the activity is already finishing, so no layout or
        // pager is created.
        if (isFinishing())
            return;

        if (currentUser != null) {
            CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
        } else {
            CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
        }

        // Null-checked so a missing user yields false instead of throwing.
        mCanSupervise = currentUser != null && currentUser.canSupervise();

        setContentView(R.layout.activity_users);

        final FragmentManager fm = getSupportFragmentManager();

        mViewPager = (ViewPager) findViewById(R.id.user_pager);

        if (mViewPager != null) {
            mViewPager.setAdapter(new UserPagerAdapter(getSupportFragmentManager()));
            mViewPager.setOnPageChangeListener(this);
            mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.schedule_page_margin_width));
            // Passing false jumps straight to the requested page without animation; with no extra
            // the first page is shown.
            mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_TAB_POSITION, 0), false);
            FontTabLayout tabs = (FontTabLayout) findViewById(R.id.sticky_tabs);
            // Tabs appear only for supervisors, and the action bar's elevation is set to 0 when
            // the tab strip is shown beneath it.
            if (mCanSupervise) {
                tabs.setupWithViewPager(mViewPager, "fonts/Roboto-Bold.ttf");
                getSupportActionBar().setElevation(0);
            } else {
                tabs.setVisibility(View.GONE);
            }
        } else {
            // Without a pager the layout's own fragment is used and set to show all users.
            mAllFragment = (UserListFragment) fm.findFragmentById(R.id.fragment_users);

            mAllFragment.type = UserListFragment.Type.ALL;
        }
        setTitle(getString(mCanSupervise ? R.string.title_activity_users : R.string.title_activity_coworkers));

    }

    /**
     * Always throws: pages live in the ViewPager, so there is no single container ID to report.
     */
    @Override
    public int getFragmentContainerID() {
        throw new UnsupportedOperationException(
                "Retrieval of current fragment container ID is not supported within a " +
                        "ViewPager activity");
    }

    private class UserPagerAdapter extends BaseFragmentPagerAdapter {

        public UserPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each call creates a fresh fragment and stores it in the matching field, so those fields
         * refer to the most recently created page. Position 0 gets no arguments, while position 1
         * passes the PENDING type.
         */
        @Override
        public Fragment getItem(int position) {
            Resources res = getResources();
            switch (position) {

                case 0:
                    mAllFragment = new UserListFragment();
                    mAllFragment.setTitle(res.getString(R.string.title_employees));
                    return mAllFragment;
                case 1:
                    mPendingFragment = new UserListFragment();
                    Bundle args = new Bundle();
                    // The type travels as an enum ordinal under the key type, so the reader must
                    // use the same key and the same enum order.
                    args.putInt("type", UserListFragment.Type.PENDING.ordinal());
                    mPendingFragment.setArguments(args);
                    mPendingFragment.setTitle(res.getString(R.string.title_pending_employees));
                    return mPendingFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Non-supervisors get only position 0, so the pending page is never created for them.
            return mCanSupervise ? 2 : 1;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Created on every menu build, even for non-supervisors, where it is then hidden instead
        // of left out.
        MenuItem add = menu.add(0, R.id.menu_add, Menu.CATEGORY_SECONDARY,
                R.string.description_create);

        add.setIcon(getResources().getDrawable(R.drawable.ic_action_add));

        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (!mCanSupervise) {
            add.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
         switch (item.getItemId()) {
             case R.id.menu_add:
                 String source = getIntent().getStringExtra(EXTRA_SOURCE);
                 // Opens the employee detail screen with editing turned on.
                 startActivity(
                         new EmployeeDetailActivity.IntentBuilder(this)
                                 .isEditing(true)
                                 .build()
                 );
                 return true;
             case android.R.id.home:
                 // With back stack entries, Up pops one synchronously and returns true without
                 // calling super. With none, it falls through to the default handling.
                 if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
                     getSupportFragmentManager().popBackStackImmediate();
                     return true;
                 }
            }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A listener is removed only when a handle is held, and the handle is cleared so a second
        // onPause does nothing.
        if (mSyncObserverHandle != null) {
            ContentResolver.removeStatusChangeListener(mSyncObserverHandle);
            mSyncObserverHandle = null;
        }
    }


}
