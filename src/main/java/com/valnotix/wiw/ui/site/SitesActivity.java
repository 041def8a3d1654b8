/*
 * Top-level screen that lists sites and starts the detail screen for a new site. On first creation
 * it shows SiteListFragment as the root fragment. The add menu item serializes a newly constructed
 * Site to JSON and passes it as the SITE_DATA extra, which SiteDetailActivity reads. Home pops the
 * fragment back stack when it has entries. Otherwise home goes to the superclass handling.
 */
package com.valnotix.wiw.ui.site;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gcm.GCMRegistrar;
import com.valnotix.core.model.Site;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.base.Invalidatable;
import com.valnotix.wiw.ui.base.RefreshableActivity;
import com.valnotix.wiw.ui.base.RefreshableUIController;
import com.valnotix.wiw.ui.site.fragment.SiteListFragment;

public class SitesActivity extends RefreshableActivity {

    /**
     * Id that SiteDetailActivity treats as an unsaved site, for which deletion is disallowed.
     */
    public static final long NEW_SITE_ID = 0;

    private static final String LOGTAG = SitesActivity.class.getSimpleName();
    /**
     * Key for extras intent on the site details screen
     */
    public final static String SITE_DATA = "Sites";
    public final static String PARCELED_SITES = "ParceledSitesKey";
    public static final long ALL_LOCATIONS_ID = 0;
    public static final String ALL_LOCATIONS_ITEM = "Tag item all locations";


    /**
     * Status-change listener handle; onPause removes and nulls it so no listener is left
     * registered while paused.
     */
    private Object mSyncObserverHandle;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sites);

        if (!isFinishing()) {
            if (null != getApp().getUser()) {
                CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
            } else {
                CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
            }
            // The list fragment is added only on first creation; after recreation the restored
            // fragment is kept.
            if (savedInstanceState == null) {
                showSiteListFragment();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unregister broadcast receiver
        try {
            GCMRegistrar.onDestroy(this);
        } catch (Exception e) {
            CrashlyticsLog.e(LOGTAG, "GCM unregistration error", e);
        }
    }


    @Override
    public int getFragmentContainerID() {
        return R.id.activity_sites_root;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_sites, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean retVal = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                FragmentManager fm = getSupportFragmentManager();
                // Pops a fragment when one is on the back stack. With an empty stack, home goes to
                // the superclass handling.
                if (fm.getBackStackEntryCount() > 0) {
                    retVal = fm.popBackStackImmediate();
                } else {
                    retVal = super.onOptionsItemSelected(item);
                }
                break;
            case R.id.menu_add:
                Site aSite = new Site();
                final Intent intent = new Intent(this, SiteDetailActivity.class);
                // The detail screen receives the new site's JSON, not an id, and passes it
                // unchanged to its fragment's arguments.
                intent.putExtra(SITE_DATA, aSite.getJSON());
                startActivity(intent);
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mSyncObserverHandle != null) {
            ContentResolver.removeStatusChangeListener(mSyncObserverHandle);
            mSyncObserverHandle = null;
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    public void showSiteListFragment() {
        // The list fragment is shown as root with no arguments.
        showRootFragment(SiteListFragment.class, null);
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void performUIUpdateAfterRefresh() {
        super.performUIUpdateAfterRefresh();
    }

    @Override
    public RefreshableUIController getRefreshController() {
        return this;
    }

    @Override
    public void invalidate() {
        Fragment frag = getCurrentlyDisplayedFragment();
        if (frag instanceof Invalidatable) {
            Invalidatable invalidatableFragment = (Invalidatable) frag;
            invalidatableFragment.invalidate();
        }
    }

    @Override
    public boolean isUserActionEnabled() {
        return false;
    }
}
