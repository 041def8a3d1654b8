package com.valnotix.wiw.ui.base;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.cynovio.core.event.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity for activities which are capable of refresh (updating internal data and UI),
 * including displaying refresh progress and thread handling for performing refresh operations.
 *
 * 1. Manages display of a refresh button in the action bar and refresh progress when applicable.
 * 2. Uses the AsyncTask pattern to perform refresh operations on a separate thread from the UI.
 * 3. Shows the refresh action only when the currently displayed fragment is a
 * RefreshUIControllable with user actions enabled, re-checking whenever the back stack changes.
 */
@Deprecated
@SuppressWarnings("deprecation")
public abstract class RefreshableActivity extends NavigationDrawerActivity implements RefreshableUIController,
        OnBackStackChangedListener {

    /**
     * Read and written only on the main thread, in onPreExecute and onPostExecute.
     */
    private static final String LOGTAG = RefreshableActivity.class.getSimpleName();
    @Nullable
    private List<RefreshListener> mListeners = new ArrayList<RefreshListener>();
    private boolean mRefreshInProgress = false;
    @Nullable
    private Menu mOptionsMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null user is only logged; creation goes on either way.
        if (getApp().getUser_2() != null) {
            CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
        } else {
            CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
        }
        // Paired with the removal in onDestroy. Back stack changes re-decide whether the refresh
        // item shows.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister so the fragment manager stops calling back into a destroyed activity.
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Kept so the visibility and progress helpers can reach the item later. Both return early
        // while this is still null.
        mOptionsMenu = menu;

        final MenuItem item = menu.add(Menu.NONE, R.id.menu_refresh, 1, R.string.description_refresh);
        item.setIcon(getResources().getDrawable(R.drawable.ic_action_refresh));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                refresh(System.currentTimeMillis());
                return true;
            }
        });
        // Back stack changes before the menu existed were ignored, so the initial visibility is
        // set here.
        determineRefreshActionBarEnabled();
        return true;
    }

    /**
     * The UI should only modify things pertaining to refresh behavior (like progress), other UI
     * items should be done in {@see Invalidatable#invalidate()}. (Note: this method is called
     * from the main thread, before the async operation starts)
     * 
     * Sub-classes should call this when overriding it and do NOT call invalidate() from within this
     * method
     */
    @Override
    public void performUIUpdateBeforeRefresh() {
        ensureRefreshProgressSet();
    }

    /**
     * (Note: this method is called from the main thread, after the operation has completed)
     */
    @Override
    public void performUIUpdateAfterRefresh() {
        ensureRefreshProgressSet();
        invalidate();
    }

    @Override
    public void refresh(final long timestamp) {
        // onPreExecute and onPostExecute run on the main thread and doInBackground on a worker
        // thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                // Set before the before-hook so ensureRefreshProgressSet sees a refresh in
                // progress and shows the spinner.
                mRefreshInProgress = true;
                performUIUpdateBeforeRefresh();
            }

            @Override
            protected Void doInBackground(final Void... params) {
                refreshData();
                return null;
            }

            @Override
            protected void onPostExecute(final Void result) {
                // Cleared before the after-hook so the spinner is removed and the icon comes back.
                mRefreshInProgress = false;
                performUIUpdateAfterRefresh();
            }
        }.execute();
    }

    @Override
    public void addRefreshListener(final RefreshListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeRefreshListener(final RefreshListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void removeAllRefreshListeners() {
        mListeners.clear();
    }

    @Override
    public boolean isRefreshInProgress() {
        return mRefreshInProgress;
    }

    private void determineRefreshActionBarEnabled() {
        if (mOptionsMenu == null) {
            return;
        }

        Fragment currentFragment = getCurrentlyDisplayedFragment();
        // Hidden when no fragment is shown, when it is not a RefreshUIControllable, or when it
        // reports user actions disabled.
        mOptionsMenu.findItem(R.id.menu_refresh).setVisible(
                currentFragment != null && currentFragment instanceof RefreshUIControllable
                        && ((RefreshUIControllable) currentFragment).isUserActionEnabled());
    }

    private void ensureRefreshProgressSet() {
        if (mOptionsMenu == null) {
            return;
        }

        final MenuItem item = mOptionsMenu.findItem(R.id.menu_refresh);
        if (item != null) {
            if (isRefreshInProgress()) {
                // During a refresh the progress layout replaces the icon. Setting null restores
                // the icon.
                item.setActionView(R.layout.actionbar_indeterminate_progress);
            } else {
                item.setActionView(null);
            }
        }
    }

    /**
     * Called whenever the contents of the back stack change. Typically, we listen for when the
     * visible fragment changes and display the refresh action accordingly.
     */
    @Override
    public void onBackStackChanged() {
        determineRefreshActionBarEnabled();
    }
}
