/*
 * Shared base for the app's drawer-based screens. It gates startup on a logged-in, activated user,
 * sets up the action bar and the navigation drawer items for that user, and manages fragments
 * inside the container whose id subclasses supply. Fragment methods tag each fragment with its
 * class's simple name, and later calls find it again by that tag. The list-picker flow adds a
 * DataListFragment over a named fragment, routes the picked items back to it in
 * onItemsSelectedListener, and closeDataListFragment shows it again. showFragment and its wrappers
 * replace the container's contents, optionally adding back-stack entries named the same way.
 */
package com.valnotix.wiw.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.event.OnObjectPopulatedListener;
import com.valnotix.core.model.Account;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.db.DatabaseHelper;
import com.valnotix.wiw.ui.base.list.DataListFragment;
import com.valnotix.wiw.ui.login.LoginActivity;
import com.valnotix.wiw.ui.shift.fragment.ShiftDetailEditableFragment;
import com.valnotix.wiw.ui.site.fragment.SiteDetailFragment;
import com.valnotix.wiw.ui.user.fragment.UserDetailEditableFragment;
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Receives item selections through DataListFragment.TaggedItemsListener's onItemsSelectedListener,
 * handled below.
 */
public abstract class BaseActivity extends NavigationDrawerActivity implements DataListFragment.TaggedItemsListener {
    private static final String LOGTAG = BaseActivity.class.getSimpleName();

    protected String title;
    /**
     * When a subclass sets this to false, onCreate skips the user check and only logs.
     */
    protected boolean requireLogin = true;
    /**
     * Search text kept for getQuery and setQuery; nothing else in this class reads it.
     */
    private String mQuery = null;
    /**
     * Last DataListFragment created by showDataListFragment or found by tag in
     * closeDataListFragment.
     */
    private DataListFragment mDataListFragment;


    /**
     * Which kind of data a DataListFragment lists; it goes into the fragment's arguments and comes
     * back as the type in onItemsSelectedListener.
     */
    public enum Model {
        LOCATIONS,
        SITES,
        USERS,
        POSITIONS
    }

    /**
     * Bundle keys for DataListFragment arguments: the Model, the simple class name of the fragment
     * that receives the picks, and the single-choice flag.
     */
    public static final String SERIALIZABLE_MODEL_TAG = "Model";
    public static final String FRAGMENT_NAME = "Name";
    public static final String SINGLE_CHOICE_MODE = "Single";

    /**
     * Hook read by onCreate; subclasses may override it instead of setting requireLogin.
     */
    protected boolean isLoginRequired() {
        return requireLogin;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy's wrapper gives views inflated in this
        // activity its font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Ensure a common initialization is performed for all UI which uses us (app name, etc.)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An activity that is already finishing gets no further setup.
        if (!isFinishing()) {
            User currentUser = getApp().getUser_2();
            if (isLoginRequired()) {
                // A null user, or one who is not activated, is sent to LoginActivity. Returning
                // here skips the action bar and drawer setup, because showLogin has already
                // finished this activity.
                if (currentUser == null || !currentUser.isActivated()) {
                    // No usable user, send them to the login screen
                    if (currentUser == null) {
                        CrashlyticsLog.d(LOGTAG, "Current user is null, we will prompt the user to log in.");
                    }

                    showLogin();
                    return;
                }
            } else {
                CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
            }

            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.setDisplayShowTitleEnabled(true);
                bar.setDisplayHomeAsUpEnabled(true);
                bar.setHomeButtonEnabled(true);
                // The empty title is replaced right after by setTitle(getTitle()), which goes
                // through the override below and so also reaches the action bar.
                bar.setTitle("");

                bar.setStackedBackgroundDrawable(getResources().getDrawable(R.drawable.tabbar_background));
            }

            setTitle(getTitle());

            // When login is not required, currentUser may be null here; the permission step checks
            // for null and then leaves the drawer unchanged.
            enableAccountFeaturesInNavigationDrawer(currentUser);
            disableNavigationDrawerFeaturesByPermission(currentUser);

        }
    }

    @Override
    public void setTitle(java.lang.CharSequence title) {
        // Calls super first so the activity's own title is kept, then mirrors it onto the support
        // action bar when one exists.
        super.setTitle(title);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    /**
     * Writes the subtitle both to a custom actionbar_subtitle TextView, if the layout has one, and
     * to the action bar, so either display shows it.
     */
    public void setSubtitle(java.lang.CharSequence subtitle) {
        TextView ab_subtitle = (TextView) findViewById(R.id.actionbar_subtitle);
        if (ab_subtitle != null) {
            ab_subtitle.setText(subtitle);
        }

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setSubtitle(subtitle);
        }
    }

    public void showLogin() {
        // Finishing after starting LoginActivity removes this screen from the task, so Back from
        // the login screen does not return here; the push_up_in and hold pair animates the login
        // screen over this one.
        Intent myIntent = new Intent(this, LoginActivity.class);
        startActivity(myIntent);
        overridePendingTransition(
                R.anim.push_up_in, R.anim.hold);
        finish();
    }

    @Override
    public boolean onKeyUp(int aKeyCode, KeyEvent aEvent) {
        boolean handled;
        // Only KEYCODE_MENU is handled here. It expects a Toolbar with id app_bar in the layout
        // and toggles, so the one key both opens and closes the overflow menu.
        switch (aKeyCode) {
            // The menu key toggles the app bar's overflow menu
            case KeyEvent.KEYCODE_MENU:
                Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
                if (toolbar.isOverflowMenuShowing()) {
                    toolbar.dismissPopupMenus();
                } else {
                    toolbar.showOverflowMenu();
                }

                handled = true;
                break;

            default:
                handled = super.onKeyUp(aKeyCode, aEvent);
                break;
        }

        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button opens the navigation drawer rather than navigating up; other items fall
        // through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                openNavigationDrawer();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    public CynoVioBaseApplication getApp() {
        // Returns the shared instance from CynoVioBaseApplication.getInstance, which is where
        // onCreate reads the current user.
        return CynoVioBaseApplication.getInstance();
    }

    public String getQuery() {
        return mQuery;
    }

    public void setQuery(String q) {
        mQuery = q;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public DatabaseHelper getDatabaseHelper() {
        // Fetches the helper through DatabaseHelper.getDatabaseHelper on every call, passing this
        // activity as the context.
        return DatabaseHelper.getDatabaseHelper(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Id of the view that holds fragments; every fragment method below adds to it or replaces its
     * contents.
     */
    public abstract int getFragmentContainerID();

    /**
     * Get the currently displayed fragment from the content pane of the app.
     */
    public Fragment getCurrentlyDisplayedFragment() {
        return getSupportFragmentManager().findFragmentById(getFragmentContainerID());
    }

    /**
     * Show a DataListFragment
     *
     * @param model               Model enum
     * @param aFragmentClassName  Tag of the fragment that receives the selected list-items
     */
    public void showDataListFragment(Model model, String aFragmentClassName) {
        // Example: with aFragmentClassName "SiteDetailFragment" the args get SINGLE_CHOICE_MODE
        // and "Tag item all locations"; with "ShiftDetailEditableFragment" they get
        // SINGLE_CHOICE_MODE only; any other name leaves both keys unset.
        Bundle args = new Bundle();
        args.putSerializable(SERIALIZABLE_MODEL_TAG, model);
        args.putString(FRAGMENT_NAME, aFragmentClassName);
        if (
                aFragmentClassName
                        .equals(SiteDetailFragment.class.getSimpleName())
                        ||
                        aFragmentClassName
                                .equals(ShiftDetailEditableFragment.class.getSimpleName())
                ) {
            args.putBoolean(SINGLE_CHOICE_MODE, true);
            if (aFragmentClassName.equals(SiteDetailFragment.class.getSimpleName())) {
                // tag item all locations
                args.putBoolean("Tag item all locations", true);
            }
        }
        mDataListFragment = new DataListFragment();
        mDataListFragment.setArguments(args);

        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        // The list is added over the current fragment rather than replacing it, so the hidden
        // fragment keeps its state while the user picks.
        ft.add(getFragmentContainerID(), mDataListFragment
                , DataListFragment
                .class.getSimpleName());

        // The transaction is not committed yet, so this lookup still finds the fragment that was
        // shown before the list was added.
        Fragment currentFragment = getCurrentlyDisplayedFragment();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        // The back-stack entry lets Back undo the add and the hide together.
        ft.addToBackStack(null).commit();
    }

    /**
     * Show a DataListFragment
     *
     * @param model               Model enum
     * @param aFragmentClassName  Tag of the fragment that receives the selected list-items
     * @param aShiftLocation      Location whose id is passed to the DataListFragment
     */
    public void showDataListFragment(Model model, String aFragmentClassName, Location aShiftLocation) {

        Bundle args = new Bundle();
        args.putSerializable(SERIALIZABLE_MODEL_TAG, model);
        args.putString(FRAGMENT_NAME, aFragmentClassName);
        // The location's id is passed under the key "Shift.id".
        args.putLong("Shift.id", aShiftLocation.getId());
        // Only ShiftDetailEditableFragment gets single-choice here; unlike the other overload,
        // there is no site case.
        if (aFragmentClassName
                .equals(ShiftDetailEditableFragment.class.getSimpleName())) {
            args.putBoolean(SINGLE_CHOICE_MODE, true);
        }
        mDataListFragment = new DataListFragment();
        mDataListFragment.setArguments(args);

        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        // Hides the fragment tagged aFragmentClassName rather than whatever is in the container,
        // so the caller must have added it under that tag, as showFragment does with simple class
        // names.
        ft.add(getFragmentContainerID(), mDataListFragment, DataListFragment
                .class.getSimpleName()).hide(getSupportFragmentManager()
                .findFragmentByTag(aFragmentClassName))
                .addToBackStack(null).commit();
    }

    /**
     * Close the currently displayed DataListFragment
     */
    public void closeDataListFragment(String aFragmentClassName) {
        FragmentTransaction ft = getSupportFragmentManager
                ().beginTransaction();

        // Looks the list fragment up by its tag rather than using the stored field.
        mDataListFragment = (DataListFragment) getSupportFragmentManager()
                .findFragmentByTag(DataListFragment.class
                        .getSimpleName());
        // When no list fragment is found, only the hidden fragment is shown again.
        if (mDataListFragment != null) {
            ft.show(getSupportFragmentManager()
                    .findFragmentByTag(aFragmentClassName)
            ).remove(mDataListFragment).commit();
        } else {
            ft.show(getSupportFragmentManager()
                    .findFragmentByTag(aFragmentClassName)
            ).commit();
        }

        // Popping afterward removes the entry that showDataListFragment pushed with
        // addToBackStack.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onItemsSelectedListener(List<GsonBase> selectedItems, Model
            type, String aFragmentClassName) {
        // Each recipient is matched by its simple class name and fetched by that tag. The three
        // checks are independent: a name that matches none is ignored, and a fragment that is not
        // found is skipped.
        if (aFragmentClassName
                .equals(UserDetailEditableFragment.class
                        .getSimpleName())) {
            UserDetailEditableFragment fragment =
                    ((UserDetailEditableFragment)
                            getSupportFragmentManager()
                                    .findFragmentByTag(aFragmentClassName));
            if (fragment != null) {
                fragment.updateTaggedModels(selectedItems, type);
            }
        }

        if (aFragmentClassName
                .equals(ShiftDetailEditableFragment.class.getSimpleName())) {
            ShiftDetailEditableFragment
                    fragment =
                    ((ShiftDetailEditableFragment)
                            getSupportFragmentManager()
                                    .findFragmentByTag
                                            (aFragmentClassName));

            if (fragment != null) {
                fragment.updateTaggedModels(selectedItems,
                        type);

            }
        }

        if (aFragmentClassName
                .equals(SiteDetailFragment.class
                        .getSimpleName())) {
            SiteDetailFragment
                    fragment =
                    ((SiteDetailFragment)
                            getSupportFragmentManager()
                                    .findFragmentByTag
                                            (aFragmentClassName));

            if (fragment != null) {
                fragment.updateTaggedModels(selectedItems,
                        type);

            }
        }

    }

    public void showFragment(Class<? extends Fragment> aType, Bundle aArguments, boolean aAddToBackStack) {
        // A null type fails fast with IllegalArgumentException, before any fragment is created.
        if (aType == null) {
            throw new IllegalArgumentException("Cannot pass in a null fragment type to display");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment newFrag;
        try {
            // newInstance needs a public no-argument constructor; on failure the error is logged
            // and the method returns without committing the transaction it began.
            newFrag = aType.newInstance();

            if (aArguments != null) {
                newFrag.setArguments(aArguments);
            }
        } catch (InstantiationException e) {
            Log.e(LOGTAG, "Unable to load fragment of type: " + aType.getSimpleName(), e);
            return;
        } catch (IllegalAccessException e) {
            Log.e(LOGTAG, "Unable to load fragment of type: " + aType.getSimpleName(), e);
            return;
        }

        // The four animations are enter, exit, pop-enter and pop-exit: new screens slide in from
        // the right, and going back slides them out the other way.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim
                .slide_in_left, android.R.anim.slide_out_right);
        // Tagging with the simple class name is what the findFragmentByTag calls in this class
        // rely on.
        fragmentTransaction.replace(getFragmentContainerID(), newFrag, aType.getSimpleName());
        if (aAddToBackStack) {
            // The back-stack entry gets the same simple name, so replaceFragmentOnBackStack can
            // pop to it.
            fragmentTransaction.addToBackStack(aType.getSimpleName());
        }

        fragmentTransaction.commit();
    }

    /**
     * Method that replaces the "current" fragment with the new fragment you specify. All arguments provided in aArguments
     * will be passed along to the new fragment.
     *
     * @param aReplacedFragmentType The fragment we want to pop off the stack.
     * @param aNewFragmentType      The fragment we want to replace it with. NOTE: it will be added to the backstack
     * @param aArguments            Any arguments to pass along to the new fragment
     */
    public void replaceFragmentOnBackStack(Class<? extends Fragment> aReplacedFragmentType, Class<? extends Fragment>
            aNewFragmentType, Bundle aArguments) {
        FragmentManager manager = getSupportFragmentManager();
        // Pops the most recent entry named after the replaced type, along with every entry above
        // it. It runs immediately, so the pop is finished before showFragment starts its
        // transaction; if no such entry exists, nothing is popped.
        manager.popBackStackImmediate(aReplacedFragmentType.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // Add it back on in its place
        showFragment(aNewFragmentType, aArguments, true);
    }

    /**
     * Shows a "root" level fragment, we will not add these to the back stack, this is usually the primary fragment
     * displayed in the contents pane.
     *
     * @param aType       Type of fragment to instantiate and show.
     * @param aArguments  Arguments to pass to the new instance of the fragment.
     */
    public void showRootFragment(Class<? extends Fragment> aType, Bundle aArguments) {
        showFragment(aType, aArguments, false);
    }

    /**
     * Shows a non-root fragment, which is added to the back stack.
     *
     * @param aType       Type of fragment to instantiate and display
     * @param aArguments  Any arguments to pass to the new instance of the fragment
     */
    public void showNonRootFragment(Class<? extends Fragment> aType, Bundle aArguments) {
        showFragment(aType, aArguments, true);
    }

    @Override
    public void setContentView(int aLayoutId) {
        // Sends the layout to setDrawerContent instead of calling super.setContentView, so
        // subclass layouts pass through the drawer activity.
        setDrawerContent(aLayoutId);
    }

    /**
     * Iff the account can support availability, then we will show the option in the navigation drawer
     *
     * @param aUser
     */
    private void enableAccountFeaturesInNavigationDrawer(User aUser) {
        // The account arrives through a callback, so the drawer change is posted with
        // runOnUiThread; a null account leaves the availability item as it was.
        Account.getAccountForUser(aUser, new OnObjectPopulatedListener<Account>() {
            @Override
            public void onObjectPopulated(final Account aAccount) {
                // Update the UI on the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (aAccount != null) {
                            // The item's enabled state follows the account's availability setting,
                            // turning the item on or off.
                            boolean avabEnabled = aAccount.getAccountSettings().getAvailabilitySettings().isEnabled();
                            setNavigationDrawerItemEnabled(R.string.drawer_item_availability, avabEnabled);
                        }
                    }
                });
            }
        });
    }

    /**
     * Enables the supervisor items in the navigation drawer and hides the coworkers item for supervisors.
     *
     * @param aUser User for which we're checking permissions
     */
    private void disableNavigationDrawerFeaturesByPermission(User aUser) {
        // Only supervisors change the drawer: four management items are enabled and coworkers is
        // disabled. A null user or a non-supervisor leaves the drawer untouched.
        if (aUser != null && aUser.canSupervise()) {
            // Enable a few more options
            setNavigationDrawerItemEnabled(R.string.drawer_item_employees, true);
            setNavigationDrawerItemEnabled(R.string.drawer_item_positions, true);
            setNavigationDrawerItemEnabled(R.string.drawer_item_locations, true);
            setNavigationDrawerItemEnabled(R.string.drawer_item_sites, true);
            setNavigationDrawerItemEnabled(R.string.drawer_item_coworkers, false);
        }
    }

    protected boolean isInternetConnectivityAvailable(int aErrorMessageResId) {
        boolean connected = false;
        // The message resource is read before the check, so aErrorMessageResId must be valid even
        // when the network is up.
        final String errorMessage = getResources().getString(aErrorMessageResId);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network; a network that is still
        // connecting counts as connected.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            connected = true;
        } else {
            // The Snackbar is anchored on the focused view or, if nothing has focus, on the
            // content root.
            View anchor = getCurrentFocus();
            if (anchor == null) {
                anchor = findViewById(android.R.id.content);
            }
            Snackbar.make(anchor, errorMessage, Snackbar.LENGTH_LONG).show();
        }

        return connected;
    }

}
