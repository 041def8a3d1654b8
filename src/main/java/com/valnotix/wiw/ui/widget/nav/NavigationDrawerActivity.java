package com.valnotix.wiw.ui.widget.nav;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.SimpleArrayMap;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.R;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.databinding.NavigationDrawerBinding;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.ui.ConfigurationRetainer;
import com.valnotix.wiw.ui.chat.ChatNavigationPresenter;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import javax.inject.Inject;

/**
 * Base for screens shown inside the navigation drawer. setDrawerContent puts a layout into the
 * drawer's content area; the drawer layout itself is inflated on first use.
 */
public abstract class NavigationDrawerActivity extends AppCompatActivity implements ConfigurationRetainer {

    // Written by NavigationDrawerActivity_MembersInjector, so they stay package-visible.
    @Inject User currentUser;
    @Inject APIEnvironment apiEnvironment;
    @Inject FullyAuthAPI api;
    @Inject FeatureRouter featureRouter;
    @Inject ChatNavigationPresenter chatNavigationPresenter;
    @Inject AnalyticsLogger analyticsLogger;
    @Inject TimeToLiveRepository timeToLiveRepository;
    @Inject MercuryLogger mercuryLogger;
    @Inject Account account;

    private NavigationDrawerBinding mDrawerBinding;
    private boolean mDrawerIndicatorEnabled = true;
    // Items kept across configuration changes (ConfigurationRetainer), e.g. a screen's presenter.
    private SimpleArrayMap<String, Object> mRetainedItems = new SimpleArrayMap<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate, so fragments recreated there already see the kept items.
        Object retained = getLastCustomNonConfigurationInstance();
        if (retained != null) {
            mRetainedItems = (SimpleArrayMap<String, Object>) retained;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mRetainedItems;
    }

    @Override
    public void saveItem(String key, Object item) {
        mRetainedItems.put(key, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getItem(String key) {
        return (T) mRetainedItems.get(key);
    }

    @Override
    public void removeItem(String key) {
        mRetainedItems.remove(key);
    }

    @Override
    public void clearRetainedItems() {
        mRetainedItems.clear();
    }

    public CynoVioBaseApplication getApp() {
        return CynoVioBaseApplication.getInstance();
    }

    /**
     * Inflates the given layout into the drawer's content area, replacing what was there.
     */
    public void setDrawerContent(int aLayoutId) {
        if (mDrawerBinding == null) {
            mDrawerBinding = NavigationDrawerBinding.inflate(getLayoutInflater());
            super.setContentView(mDrawerBinding.getRoot());
            setDrawerIndicatorEnabled(mDrawerIndicatorEnabled);
        }
        mDrawerBinding.drawerContent.removeAllViews();
        getLayoutInflater().inflate(aLayoutId, mDrawerBinding.drawerContent, true);
    }

    public void openNavigationDrawer() {
        if (mDrawerBinding != null && mDrawerIndicatorEnabled) {
            mDrawerBinding.getRoot_2().openDrawer(GravityCompat.START);
        }
    }

    /**
     * With the indicator off, the drawer stays closed and cannot be swiped open.
     */
    public void setDrawerIndicatorEnabled(boolean aEnabled) {
        mDrawerIndicatorEnabled = aEnabled;
        if (mDrawerBinding != null) {
            mDrawerBinding.getRoot_2().setDrawerLockMode(aEnabled ? DrawerLayout.LOCK_MODE_UNLOCKED
                    : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Shows or hides the drawer item whose title is the given string resource.
     */
    public void setNavigationDrawerItemEnabled(int aNameResourceId, boolean aEnabled) {
        if (mDrawerBinding == null) {
            return;
        }
        String name = getString(aNameResourceId);
        for (int i = 0; i < mDrawerBinding.navigationView.getMenu().size(); i++) {
            MenuItem item = mDrawerBinding.navigationView.getMenu().getItem(i);
            if (name.contentEquals(item.getTitle())) {
                item.setVisible(aEnabled);
                item.setEnabled(aEnabled);
            }
        }
    }

    /**
     * Id of the view that hosts the screen's fragments; by default the drawer's content area.
     */
    public int getFragmentContainerID() {
        return R.id.drawer_content;
    }

    /**
     * Shows a new fragment of the given type, with the given arguments (may be null), as the
     * screen's root: it replaces what the container holds and is not put on the back stack.
     */
    public void showRootFragment(Class<? extends Fragment> aType, Bundle aArguments) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), aType.getName());
        fragment.setArguments(aArguments);
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerID(), fragment, aType.getSimpleName())
                .commit();
    }

    /**
     * Get the fragment shown in the fragment container, or null.
     */
    public Fragment getCurrentlyDisplayedFragment() {
        return getSupportFragmentManager().findFragmentById(getFragmentContainerID());
    }

    /**
     * Holder for the drawer's injected dependencies, for hosts that are not a NavigationDrawerActivity.
     */
    public static class NavigationDrawerDependencies {
        @Inject User currentUser;
        @Inject APIEnvironment apiEnvironment;
        @Inject FullyAuthAPI api;
        @Inject FeatureRouter featureRouter;
        @Inject ChatNavigationPresenter chatNavigationPresenter;
        @Inject AnalyticsLogger analyticsLogger;
        @Inject MercuryLogger mercuryLogger;
        @Inject Account account;
    }
}
