/*
 * Abstract Android ApplicationTestCase base that builds a shared data fixture on a remote server
 * through CynoVioRestAPI and removes it again around each subclass test. setUp picks a fresh owner
 * email, selects APIEnvironment.STAGING_ENVIRONMENT and runs createDataIfNotPresent. That step
 * logs in to or creates two owner accounts, then ensures locations, positions, sites, shift blocks
 * and one employee per account, and adds shifts, swaps, time-off requests and availabilities. Most
 * helpers make an asynchronous Retrofit Callback or Rx Observable blocking: the callback stores a
 * result or error in a final holder and counts down a CountDownLatch, and the caller waits up to
 * 60 seconds and asserts on what was stored. Admin users are taken by index 0 and 1 from the
 * owner's login response, so both accounts must exist before any per-account helper runs; tearDown
 * uses the same lookups to delete what setUp created.
 */
package com.valnotix.core.test.base;

import android.test.ApplicationTestCase;
import android.util.Log;

import com.valnotix.core.api.CynoVioRestAPI;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.Account;
import com.valnotix.core.model.Availability;
import com.valnotix.core.model.AvailabilityList;
import com.valnotix.core.model.AvailabilityRepetitionOption;
import com.valnotix.core.model.AvailabilityUpdateBody;
import com.valnotix.core.model.Block;
import com.valnotix.core.model.BlockList;
import com.valnotix.core.model.CreateAccountRequestBody;
import com.valnotix.core.model.CreateAccountResponse;
import com.valnotix.core.model.DayOfWeek;
import com.valnotix.core.model.Drop;
import com.valnotix.core.model.LimitedAccessShiftModificationRequest;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.LocationList;
import com.valnotix.core.model.LoginRequestBody;
import com.valnotix.core.model.LoginResponse;
import com.valnotix.core.model.Message;
import com.valnotix.core.model.MessageBundle;
import com.valnotix.core.model.PasswordRetrievalBody;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.PositionList;
import com.valnotix.core.model.Request;
import com.valnotix.core.model.RequestBundle;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.ShiftIDList;
import com.valnotix.core.model.ShiftList;
import com.valnotix.core.model.ShiftSwapCandidatesList;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.SiteList;
import com.valnotix.core.model.SuccessFailureResponse;
import com.valnotix.core.model.Swap;
import com.valnotix.core.model.SwapBundle;
import com.valnotix.core.model.SwapList;
import com.valnotix.core.model.User;
import com.valnotix.core.model.UserSet;
import com.valnotix.core.pref.APIEnvironment;
import com.valnotix.core.test.mock.MockCynoVioBaseApplication;
import com.valnotix.core.util.MutableObject;
import com.valnotix.core.util.RandomUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Test harness that provides convenient methods to create users,
 * create locations, create shifts, etc.
 */
public abstract class DataHarness<T extends CynoVioBaseApplication> extends
        ApplicationTestCase<T> {

    // Identifying strings/tokens/etc.
    protected static final String ACCOUNT_NAME1 = "Restaurant";
    /**
     * Company names for the two accounts; createAccount sends them as the company, and adminLogin
     * compares them with Account.getCompany() to choose which admin user to return.
     */
    protected static final String ACCOUNT_NAME2 = "Store";

    /**
     * Position names looked up by exact name in getPosition; the first is ensured on the primary
     * account and the second on the secondary account.
     */
    protected static final String POSITION_NAME1 = "Dishwasher";
    protected static final String POSITION_NAME2 = "Jewelry Counter";

    /**
     * Coordinates that createLocation puts on each location it builds, whatever name or address it
     * is given.
     */
    protected static final float LOCATION_LATITUDE1 = 39.516228f;
    protected static final float LOCATION_LONGITUDE1 = -74.666550f;

    /**
     * Site fixtures: index 1 values go to the primary account and index 2 values to the secondary
     * account in ensureAllSitesCreated, and getSite finds them again by exact name.
     */
    protected static final String SITE_NAME1 = "East Side Location";
    protected static final String SITE_NAME2 = "West Egg";
    protected static final String SITE_ADDRESS1 = "First Ave";
    protected static final String SITE_ADDRESS2 = "Second Street";
    protected static final float SITE_LATITUDE1 = 39.516f;
    protected static final float SITE_LATITUDE2 = 39.516f;
    protected static final float SITE_LONGITUDE1 = -74.667f;
    protected static final float SITE_LONGITUDE2 = -74.667f;

    /**
     * Location names and addresses; ensureAllLocationsCreated creates LOCATION_NAME1 on the
     * primary account and LOCATION_NAME2 on the secondary, and createDataIfNotPresent fetches them
     * by name to attach shifts.
     */
    protected static final String LOCATION_NAME1 = "24-Hour Diner";
    protected static final String LOCATION_NAME2 = "Department Store";
    protected static final String LOCATION_ADDRESS1 = "Los Angeles, CA";
    protected static final String LOCATION_ADDRESS2 = "Minneapolis, MN";

    /**
     * Shift block times must use the HH:mm:ss form, because ensureShiftBlockCreated parses them
     * with that pattern and getShiftBlocksByStartAndEndTime compares them as strings in that form.
     */
    protected static final String SHIFT_BLOCK_START_TIME1 = "08:00:00";
    protected static final String SHIFT_BLOCK_START_TIME2 = "16:00:00";
    protected static final String SHIFT_BLOCK_END_TIME1 = "16:00:00";
    protected static final String SHIFT_BLOCK_END_TIME2 = "21:00:00";
    /**
     * Break lengths passed as the break-hours value of each Block; they are not used when checking
     * whether a block already exists.
     */
    protected static final double SHIFT_BLOCK_BREAK1 = 0.5;
    protected static final double SHIFT_BLOCK_BREAK2 = 1;

    /**
     * Title and body of the message that createMessageForRequest attaches to each request made
     * through createRequest.
     */
    protected static final String MESSAGE_TITLE = "Time-off Request";
    protected static final String MESSAGE_CONTENT = "Time-off request created";

    // Timezone for testing
    private static final int TIMEZONE = 11;

    /**
     * Owner email, regenerated in each setUp; it is the login for both accounts and the prefix of
     * token cache keys, and stays null until setUp has run.
     */
    private String mOwnerUsername;
    /**
     * Built once when the class loads from RandomUtil output of lengths 10 and 8, so all tests in
     * one process share this employee address while the owner changes per setUp; getUser and
     * employeeLogin match it by exact email.
     */
    protected static final String EMPLOYEE_EMAIL1 = RandomUtil.generateAlphanumericStringOfLength(
            10) + "-testEmployee1@" + RandomUtil.generateAlphanumericStringOfLength(8) + ".com";

    /**
     * Midnight of the current day at offset -6, then moved to the default zone; toDateTime keeps
     * the instant and only changes the zone. Example: with a UTC default, 00:00 at -6 is shown as
     * 06:00 UTC of the same date.
     */
    protected static final DateTime EMPLOYEE_AVAILABILITY_START_DATE1 = new DateTime(
            DateTimeZone.forOffsetHours(-6)).withHourOfDay(0).withMinuteOfHour(
            0).withSecondOfMinute(0).withMillisOfSecond(0).toDateTime(
            DateTimeZone.getDefault());
    /**
     * End of that same offset -6 day at 23:59:59 with zero millis, converted the same way as the
     * start.
     */
    protected static final DateTime EMPLOYEE_AVAILABILITY_END_DATE1 = new DateTime(
            DateTimeZone.forOffsetHours(-6)).withHourOfDay(23).withMinuteOfHour(
            59).withSecondOfMinute(59).withMillisOfSecond(0).toDateTime(
            DateTimeZone.getDefault());

    /**
     * Second employee email, built the same way as the first; it belongs to the secondary account
     * and getPasswordForUser maps it to EMPLOYEE_PASSWORD2.
     */
    protected static final String EMPLOYEE_EMAIL2 = RandomUtil.generateAlphanumericStringOfLength(
            10) + "-testEmployee2@" + RandomUtil.generateAlphanumericStringOfLength(8) + ".com";

    /**
     * Fixed calendar range for the second availability, built at offset -6 and shifted to the
     * default zone with the instant unchanged.
     */
    protected static final DateTime EMPLOYEE_AVAILABILITY_START_DATE2 = new DateTime(2015,
            1, 1, 0, 0, 0, 0, DateTimeZone.forOffsetHours(-6)).toDateTime(
            DateTimeZone.getDefault());
    protected static final DateTime EMPLOYEE_AVAILABILITY_END_DATE2 = new DateTime(2020,
            1, 15, 23, 59, 59, 0, DateTimeZone.forOffsetHours(-6)).toDateTime(
            DateTimeZone.getDefault());

    /**
     * Titles and descriptions for the availability each employee gets in createDataIfNotPresent.
     */
    protected static final String EMPLOYEE_AVAILABILITY_TITLE1 = "First Availability";
    protected static final String EMPLOYEE_AVAILABILITY_DESCRIPTION1 = "Hours I am available";
    protected static final String EMPLOYEE_AVAILABILITY_TITLE2 = "Second Availability";
    protected static final String EMPLOYEE_AVAILABILITY_DESCRIPTION2 = "Default Availability";


    /**
     * Times of the Sunday item added by createAvailabilityPreferenceForUser; start and end parse
     * to the same midnight LocalTime.
     */
    protected static final LocalTime EMPLOYEE_AVAILABILITY_ITEM_START_TIME1 = LocalTime
            .parse("00:00:00");
    protected static final LocalTime EMPLOYEE_AVAILABILITY_ITEM_END_TIME1 = LocalTime
            .parse("00:00:00");
    /**
     * Times of the Monday item, from 16:00 to 21:00.
     */
    protected static final LocalTime EMPLOYEE_AVAILABILITY_ITEM_START_TIME2 = LocalTime
            .parse("16:00:00");
    protected static final LocalTime EMPLOYEE_AVAILABILITY_ITEM_END_TIME2 = LocalTime
            .parse("21:00:00");

    /**
     * Name and password for the secondary account's employee, used when createDataIfNotPresent
     * creates that user and logs in as them.
     */
    protected static final String EMPLOYEE_FIRST_NAME2 = "Fox";
    protected static final String EMPLOYEE_LAST_NAME2 = "Mulder";
    protected static final String EMPLOYEE_PASSWORD2 = "123qwe" + "456";

    // Authentication tokens cache.
    private Map<String, String> mTokenCache = new HashMap<>();
    /**
     * Log tag shared by every helper's error and debug output.
     */
    private static final String LOGTAG = DataHarness.class.getSimpleName();

    /**
     * ApplicationTestCase needs the concrete application class so createApplication can build an
     * instance of T.
     */
    public DataHarness(Class<T> applicationClass) {

        super(applicationClass);

    }

    /**
     * Order matters: the application must exist before getApplication is cast, the owner email
     * must be set before any login uses it, and the environment must be chosen before
     * ensureDataCreated makes REST calls.
     */
    @Override
    public void setUp() throws Exception {

        // getApplication returns null until createApplication has run, and setCurrentEnvironment
        // below is called on that instance.
        createApplication();

        // Generate our random owner username
        mOwnerUsername = RandomUtil.generateAlphanumericStringOfLength(15) + "@" +
                RandomUtil.generateAlphanumericStringOfLength(8) + ".com";

        // Ensure our app hits staging
        ((CynoVioBaseApplication) getApplication())
                .setCurrentEnvironment(APIEnvironment.STAGING_ENVIRONMENT);

        // Ensure that we have a clean set of data to work with
        ensureDataCreated();
    }

    /**
     * Cleans both accounts in a fixed order; each delete helper logs in again as the owner, and an
     * assertion failure in one step skips the steps after it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void tearDown() throws Exception {

        // The base teardown runs first; the deletions below reach the server through static
        // CynoVioRestAdapter.getApi() and MockCynoVioBaseApplication.getInstance() rather than
        // getApplication().
        super.tearDown();
        // Removes all locations but the one named Default and asserts each account has exactly one
        // left.
        deleteAllLocations();
        // Removes each user whose email differs from the owner email, on both accounts.
        deleteAllEmployeeUsers();
        // Deletes shifts starting between yesterday and one month ahead, which covers the shifts
        // made one and three days out.
        deleteAllShifts();
        // Deletes every shift block listed for each account, one call at a time.
        deleteAllShiftBlocks();
        // Deletes each swap listed for either admin user.
        deleteAllSwaps();
        // Cancels, then deletes, each request listed for either admin user.
        deleteAllRequests();

    }

    /**
     * Helper method which will set up a default set of expected data on a server.
     */
    private void ensureDataCreated() {

        // Get a thread to run this in
        Thread setupThread = new Thread(new Runnable() {
            // Checked exceptions from the setup are only logged here, so setUp continues with
            // partial data; assertion failures are not caught and fail setUp.
            @Override
            public void run() {
                // Because the Runnable is invoked directly, any exception escaping it reaches
                // setUp on this thread.
                try {

                    // Attempt to create the dataset
                    createDataIfNotPresent();
                } catch (RemoteTestFailureException e) {
                    // RemoteTestFailureException comes from getAllLocationsForUser when listing
                    // locations fails or is interrupted.
                    Log.e(
                            LOGTAG,
                            "Encountered a remote test failure exception while ensuring data created",
                            e);
                } catch (NoSuchAccountException e) {
                    Log.e(LOGTAG, "No account found that allows ensureDataCreated() to be run", e);
                }
            }
        });

        // Runs on the calling thread, so the data exists once this returns
        setupThread.run();
    }

    /**
     * Creates the fixture in dependency order: both accounts first, since later helpers fetch
     * admin users by index 0 and 1; then locations, positions, sites and blocks; then employees,
     * who need the Default location; then shifts, swaps, requests and availabilities. Accounts,
     * locations, positions, sites, blocks and employees are looked up before being created, while
     * shifts, swaps, requests and availabilities are created on each call.
     */
    @SuppressWarnings("unchecked")
    private void createDataIfNotPresent() throws RemoteTestFailureException,
            NoSuchAccountException {

        // InterruptedException from any blocking helper ends the whole setup with a log entry
        // instead of propagating.
        try {

            // Get the managing user for the first account
            User userAccountMdl;
            try {

                // adminLogin throws NoSuchAccountException when login fails or no account has this
                // company name; with a freshly generated owner email the login finds nothing, so
                // the catch creates the account.
                userAccountMdl = adminLogin(ACCOUNT_NAME1);
            } catch (NoSuchAccountException nse1) {
                // createAccount registers the company under the current owner email and then
                // returns the result of adminLogin for it.
                userAccountMdl = createAccount(ACCOUNT_NAME1);
            }
            // Both admin users are needed for everything below, so a missing one fails setup at
            // once.
            assertNotNull(userAccountMdl);

            // Get the managing user for the second account
            User userAccountMdl2;
            try {
                // Same login-or-create step for the second company, under the same owner email.
                userAccountMdl2 = adminLogin(ACCOUNT_NAME2);
            } catch (NoSuchAccountException nse2) {
                userAccountMdl2 = createAccount(ACCOUNT_NAME2);
            }
            assertNotNull(userAccountMdl2);

            // Validate that we went to two separate accounts
            assertNotSame(userAccountMdl, userAccountMdl2);

            // Ensure that all locations are created
            ensureAllLocationsCreated();

            // Get our defaults for the remote calls below
            Location defaultLocation1 = getLocation(userAccountMdl, "Default");
            // The location named Default is read per account and used as the home location of each
            // new employee; getLocation returns null if it is absent.
            Location defaultLocation2 = getLocation(userAccountMdl2, "Default");

            // Ensure all positions created
            ensureAllPositionsCreated();

            // Ensure all sites created
            ensureAllSitesCreated();

            // Ensure all shift blocks created
            ensureAllShiftBlocksCreated();

            // Well of course I need an employee
            User employee11;
            // getUser lists the account's users and matches by email, returning null when no user
            // matches, which triggers creation below.
            employee11 = getUser(userAccountMdl, getEmployeeUsername());
            if (employee11 == null) {
                // createUser makes an EMPLOYEE-role user under the primary admin and asserts the
                // server returned one.
                employee11 = createUser(userAccountMdl, getEmployeeFirstName(),
                        getEmployeeLastName(), getEmployeeUsername(), getEmployeePassword(),
                        defaultLocation1);
            }

            // Ensure our employee can log in and get their token
            User user11 = employeeLogin(getEmployeeUsername(), getEmployeePassword());
            assertNotNull(employee11);

            // Of course I need an employee on the second account as well
            User employee21 = getUser(userAccountMdl2, EMPLOYEE_EMAIL2);
            if (employee21 == null) {
                employee21 = createUser(userAccountMdl2, EMPLOYEE_FIRST_NAME2,
                        EMPLOYEE_LAST_NAME2, EMPLOYEE_EMAIL2, EMPLOYEE_PASSWORD2,
                        defaultLocation2);
            }

            // Ensure our employee can log in and get their token
            User user21 = employeeLogin(EMPLOYEE_EMAIL2, EMPLOYEE_PASSWORD2);
            assertNotNull(employee21);

            // Create an assigned shift for employee 1
            Location location1 = getLocation(userAccountMdl, LOCATION_NAME1);
            // Assigned shift for the first employee, starting one day from now and lasting four
            // hours, at LOCATION_NAME1.
            Shift shift11 = createAssignedShiftForTomorrowForUser(userAccountMdl, employee11,
                    location1);
            assertNotNull(shift11);

            // We'll need a shift for employee 2 as well
            Location location2 = getLocation(userAccountMdl2, LOCATION_NAME2);
            // Equivalent shift on the secondary account at LOCATION_NAME2 for its employee.
            Shift shift21 = createAssignedShiftForTomorrowForUser(userAccountMdl2, employee21,
                    location2);
            assertNotNull(shift21);

            // Create an open shift for employee 1 to swap.
            Shift openShift11 = createOpenShift(userAccountMdl, location1);
            // Made with the employee's own token: the open shift is the desired one and shift11
            // the assigned shift offered in exchange, so createSwap builds a TYPE_SWAP rather than
            // a Drop.
            createSwap(user11, openShift11, shift11);

            // Create the equivalent for employee 2
            Shift openShift21 = createOpenShift(userAccountMdl2, location2);
            // Same swap setup for the secondary account's employee.
            createSwap(user21, openShift21, shift21);

            // Create a request for an all-day event 3 months from today
            createAllDayRequestThreeMonthsFromNow(user11);

            // Now let's create a request for a 12-hour event
            createRequestFromEightPmToEightAm(user21);

            // Create availability item for user 1
            createAvailabilityPreferenceForUser(user11,
                    EMPLOYEE_AVAILABILITY_TITLE1, EMPLOYEE_AVAILABILITY_DESCRIPTION1,
                    EMPLOYEE_AVAILABILITY_START_DATE1, EMPLOYEE_AVAILABILITY_END_DATE1, true,
                    AvailabilityRepetitionOption.EVERY_WEEK);

            // Create an availability item for user 2
            createAvailabilityPreferenceForUser(user21,
                    EMPLOYEE_AVAILABILITY_TITLE2, EMPLOYEE_AVAILABILITY_DESCRIPTION2,
                    EMPLOYEE_AVAILABILITY_START_DATE2, EMPLOYEE_AVAILABILITY_END_DATE2, false,
                    AvailabilityRepetitionOption.EVERY_WEEK);

        } catch (InterruptedException e) {
            // Interruption during any step lands here; only logged, so setUp still returns.
            Log.e(LOGTAG, "Interrupted while trying to create all data", e);
        }
    }

    /**
     * Logs into the specified account using the current owner credentials
     *
     * @param aAccountName The name of the account to log in to
     * @return A logged-in User object representing the logged in admin user. You'll need the
     * token later so save it.
     * @throws InterruptedException If this method is interrupted
     */
    public User adminLogin(String aAccountName) throws InterruptedException,
            NoSuchAccountException {

        // Check for null
        if (aAccountName == null) {
            // Rejected before any network work so a null name cannot reach the company comparison
            // in the callback.
            throw new IllegalArgumentException("Account name must not be null");
        }

        // Incomming storage
        final CountDownLatch loginLock = new CountDownLatch(1);
        // Stays empty unless the success callback finds a match; failure and timeout both leave it
        // null, which turns into NoSuchAccountException after the wait.
        final MutableObject<User> finalUser = new MutableObject<>();

        // Login body
        final LoginRequestBody login = new LoginRequestBody(getOwnerUsername(), getOwnerPassword());

        // Create the callback for the API
        Callback<LoginResponse> accountCallback = new Callback<LoginResponse>() {
            // The login response has two shapes: a list of users with their accounts, or one user.
            // In the list form the account whose company equals aAccountName is found, and the
            // user whose account id equals that account's id receives the response token. Example:
            // accounts Restaurant id 7 and Store id 9, name Store: the account with id 9 is
            // chosen, then the user with accountId 9.
            @Override
            public void success(LoginResponse aLoginResponse, Response aRetrofitResponse) {

                // There are either multiple or single
                if (aLoginResponse.getAllUsers() != null) {

                    // Null means no account with this company name; success then leaves the holder
                    // null as well.
                    Account useableAccount = null;
                    // The accounts list is read only when the users list is present; the first
                    // company match wins.
                    for (Account act : aLoginResponse.getAllAccounts()) {
                        if (act.getCompany().equals(aAccountName)) {
                            useableAccount = act;
                            break;
                        }
                    }
                    if (useableAccount != null) {
                        // No break here, so if several users share the account id the last one in
                        // the list is returned.
                        for (User usr : aLoginResponse.getAllUsers()) {
                            if (usr.getAccountId() == (useableAccount.getId())) {
                                usr.setToken(aLoginResponse.getToken());
                                // The token from the whole login response is copied onto the
                                // chosen user so later calls can authenticate as that user.
                                finalUser.set(usr);
                            }
                        }

                    } else {

                        // No token or user or whatever
                        finalUser.set(null);
                    }
                } else if (aLoginResponse.getUser() != null) {

                    // The single-user shape is accepted without checking the company name.
                    User usr = aLoginResponse.getUser();
                    usr.setToken(aLoginResponse.getToken());
                    finalUser.set(usr);
                }
                // Counted down after the holder is set so the waiting thread sees the result once
                // await returns.
                loginLock.countDown();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure nothing is stored, so the null check below raises
                // NoSuchAccountException.
                loginLock.countDown();
            }
        };

        // Get the API and login
        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        // The app key comes from MockCynoVioBaseApplication.getInstance() rather than
        // getApplication(), so this call does not depend on the test case's own application field.
        api.login(MockCynoVioBaseApplication.getInstance().getAppKey(), login, accountCallback);

        // Block until we hear from the server
        loginLock.await(60L, TimeUnit.SECONDS);

        // Validate that we got the expected response
        if (finalUser.get() == null) {
            // Also reached when the server does not answer within 60 seconds, because await
            // returns without the holder being set.
            throw new NoSuchAccountException("No such account with username: " + getOwnerUsername());
        }
        return finalUser.get();
    }

    /**
     * Logs in with the given credentials and returns the user whose email equals the username,
     * with the response token attached. Throws NoSuchAccountException only when no response
     * arrived (failure or 60-second timeout); a response that holds no matching user yields null
     * instead.
     */
    public User employeeLogin(String employeeUsername, String employeePassword)
            throws InterruptedException, NoSuchAccountException {

        final CountDownLatch loginLock = new CountDownLatch(1);
        final List<LoginResponse> loginResponse = new ArrayList<>();
        LoginRequestBody login = new LoginRequestBody(employeeUsername, employeePassword);
        Callback<LoginResponse> accountCallback = new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse userAccount, Response response) {

                // At most one response is added, since the latch allows one callback.
                loginResponse.add(userAccount);
                loginLock.countDown();
            }

            @Override
            public void failure(RetrofitError error) {

                Log.e(LOGTAG, error.getMessage());
                loginLock.countDown();
            }
        };

        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        api.login(MockCynoVioBaseApplication.getInstance().getAppKey(), login, accountCallback);

        loginLock.await(60L, TimeUnit.SECONDS);

        // An empty list means the failure callback ran or the wait timed out.
        if (loginResponse.size() <= 0) {
            throw new NoSuchAccountException("User does not exist: " + employeeUsername);
        }
        User retVal = null;
        // Multi-user responses are searched by email; the single-user form is used as is.
        List<User> userList = loginResponse.get(0).getAllUsers();
        if (userList != null) {
            for (User u : userList) {

                // Exact email comparison with no break, so the last matching entry wins.
                if (u.getEmail().equals(employeeUsername)) {
                    retVal = u;
                }
            }
        } else if (loginResponse.get(0).getUser() != null) {
            // Taken without comparing its email to the username.
            retVal = loginResponse.get(0).getUser();
        }
        if (retVal != null) {
            // Only a matched user gets the token; otherwise null is returned unchanged.
            retVal.setToken(loginResponse.get(0).getToken());
        }
        // Callers that need a user must check for null here, since an unmatched response does not
        // throw.
        return retVal;
    }

    /**
     * Creates an account with the provided name
     *
     * @return The logged-in admin user for the newly-created account.
     */
    public User createAccount(String aCompanyName) throws InterruptedException,
            NoSuchAccountException {

        // The account is created with the owner email and owner password of this run, the given
        // company name and the TIMEZONE constant.
        CreateAccountRequestBody newAccount = new CreateAccountRequestBody(
                getOwnerUsername(), getOwnerPassword(), aCompanyName, DataHarness.TIMEZONE);
        final CountDownLatch loginLock = new CountDownLatch(1);
        final List<CreateAccountResponse> accountResponse = new ArrayList<>();
        // The app key here comes from getApplication(), so this must run after createApplication
        // in setUp.
        CynoVioRestAdapter.getApi().createAccount(
                ((CynoVioBaseApplication) getApplication()).getAppKey(), newAccount,
                new Callback<CreateAccountResponse>() {
                    @Override
                    public void success(CreateAccountResponse userAccount, Response response) {

                        accountResponse.add(userAccount);
                        loginLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Retrofit errors may carry no message, so the detailed log line is
                        // written only when one exists.
                        if (error.getMessage() != null) {
                            Log.e(LOGTAG,
                                    "Unable to create account due to error: " + error.getMessage());
                        }
                        Log.e(LOGTAG, "Unable to create account!");
                        loginLock.countDown();
                    }
                });
        loginLock.await(60L, TimeUnit.SECONDS);
        // Fails the test when creation failed or timed out, since no response was added.
        assertTrue(accountResponse.size() > 0);

        // A second round trip turns the new account into a logged-in admin user with a token,
        // matched by company name.
        return adminLogin(aCompanyName);
    }

    /**
     * Looks up one user by email among those listed for the logged-in user's account. Returns null
     * when no email matches, when the call fails, or when nothing arrives within 60 seconds.
     */
    public User getUser(final User aLoggedInUser, final String aUsername)
            throws InterruptedException {

        final CountDownLatch userLatch = new CountDownLatch(1);
        final MutableObject<User> returnValue = new MutableObject<>();
        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, while this thread waits on the latch.
        api.listAllUsers(aLoggedInUser.getToken(), aLoggedInUser.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<UserSet>() {
                    @Override
                    public void call(UserSet aUserSet) {

                        // Each email is logged as it is checked; the last exact match wins.
                        for (User usr : aUserSet.getUsers()) {

                            Log.d(LOGTAG, "Saw user with username: " + usr.getEmail());
                            if (usr.getEmail().equals(aUsername)) {
                                returnValue.set(usr);
                            }
                        }
                        userLatch.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable aThrowable) {

                        // Only the cause is logged; the error does not fail the test and the
                        // method returns null.
                        Log.e(LOGTAG, "Unable to retrieve user with username: " + aUsername,
                                aThrowable.getCause());
                        userLatch.countDown();
                    }
                });

        // The return value is read only after the latch is released or the wait expires.
        userLatch.await(60L, TimeUnit.SECONDS);
        return returnValue.get();
    }

    /**
     * Returns all users listed for the logged-in user's account. An error fails the assertion; a
     * timeout with neither callback yields an empty list.
     */
    protected List<User> getAllUsers(User aLoggedInUser) throws InterruptedException {
        final CountDownLatch allUserLock = new CountDownLatch(1);
        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        final MutableObject<UserSet> result = new MutableObject<>();
        final MutableObject<Throwable> error = new MutableObject<>();

        api.listAllUsers(aLoggedInUser.getToken(), aLoggedInUser.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<UserSet>() {
                    @Override
                    public void call(UserSet aUserSet) {

                        result.set(aUserSet);
                        allUserLock.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable aThrowable) {
                        Log.e(LOGTAG, "Unable to retrieve users", aThrowable.getCause());
                        error.set(aThrowable);
                        allUserLock.countDown();
                    }
                });

        allUserLock.await(60L, TimeUnit.SECONDS);
        // An error callback fails the test here instead of being returned.
        assertNull(error.get());
        UserSet users = result.get();
        List<User> allUsers = new ArrayList<>();
        // Null only on timeout, in which case the empty list made above is returned.
        if (users != null) {
            allUsers = users.getUsers();
            assertNotNull(allUsers);
        }
        return allUsers;
    }

    /**
     * Creates an EMPLOYEE-role user at the given location under the logged-in admin and returns
     * the first user in the server's reply; an error or an empty reply fails the test.
     */
    protected User createUser(final User aLoggedInUser, String aFirstName, String aLastName,
            String aEmail, String aPassword, Location aLocation) throws InterruptedException {

        // Role is fixed to EMPLOYEE; use the overload taking a User to create any other kind.
        User newUser = new User(aFirstName, aLastName, aEmail, aPassword,
                User.Role.EMPLOYEE, aLocation);

        final MutableObject<User> returnValue = new MutableObject<>();
        final MutableObject<String> error = new MutableObject<>();
        final CountDownLatch userLock = new CountDownLatch(1);
        CynoVioRestAdapter.getApi().createUser(aLoggedInUser.getToken(), aLoggedInUser.getId(),
                newUser, new Callback<UserSet>() {
                    @Override
                    public void success(UserSet userList, Response response) {
                        // The first entry of the returned set is treated as the user just created.
                        returnValue.set(userList.getUsers().get(0));
                        userLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError aError) {
                        error.set(aError.getMessage());
                        userLock.countDown();
                    }
                });

        userLock.await(60L, TimeUnit.SECONDS);
        assertNull(error.get());
        assertNotNull(returnValue.get());
        return returnValue.get();
    }

    /**
     * Same as the overload above, but the caller supplies the whole User, including its role.
     */
    protected User createUser(final User aLoggedInUser, User aNewUser)
            throws InterruptedException {

        final MutableObject<User> returnValue = new MutableObject<>();
        final MutableObject<String> error = new MutableObject<>();
        final CountDownLatch userLock = new CountDownLatch(1);
        CynoVioRestAdapter.getApi().createUser(aLoggedInUser.getToken(), aLoggedInUser.getId(),
                aNewUser, new Callback<UserSet>() {
                    @Override
                    public void success(UserSet userList, Response response) {
                        returnValue.set(userList.getUsers().get(0));
                        userLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError aError) {
                        error.set(aError.getMessage());
                        userLock.countDown();
                    }
                });
        userLock.await(60L, TimeUnit.SECONDS);
        assertNull(error.get());
        assertNotNull(returnValue.get());
        return returnValue.get();
    }

    /**
     * Sends aNewUser as the replacement for aUserId and returns the first user in the reply; on
     * failure or timeout it returns null without asserting.
     */
    protected User updateUser(User aLoggedInUser, long aUserId, User aNewUser)
            throws InterruptedException {

        final CountDownLatch userUpdateLock = new CountDownLatch(1);
        final MutableObject<User> retVal = new MutableObject<>();
        CynoVioRestAdapter.getApi().updateUser(aLoggedInUser.getToken(), aLoggedInUser.getId(),
                aUserId, aNewUser, new Callback<UserSet>() {
                    @Override
                    public void success(UserSet userSet, Response response) {

                        // The updated user is taken as the first entry of the reply set.
                        retVal.set(userSet.getUsers().get(0));
                        userUpdateLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.e(LOGTAG,
                                "Unable to update site due to exception: " + error.getMessage());
                        userUpdateLock.countDown();
                    }
                });

        userUpdateLock.await(60L,
                TimeUnit.SECONDS);
        // Null here means the update did not succeed within the wait.
        return retVal.get();
    }

    /**
     * Clears non-owner users on both accounts, using admin users fetched by index 0 and 1 from a
     * fresh owner login.
     */
    protected void deleteAllEmployeeUsers() throws InterruptedException {

        LoginRequestBody loginBody = new LoginRequestBody(getOwnerUsername(), getOwnerPassword());
        // Each lookup logs in again, so this works even when no token is cached.
        final User primaryUser = loginAndGetPrimaryAdminUser(loginBody);
        deleteUsersForAccount(primaryUser);
        // Index 1 needs the second account to exist, or the presence assertion in
        // loginAndGetAdminAccountUser fails.
        final User secondaryUser = loginAndGetSecondaryAdminUser(loginBody);
        deleteUsersForAccount(secondaryUser);
    }

    /**
     * Deletes each listed user whose email is not the owner email and asserts that each delete
     * succeeded.
     */
    protected void deleteUsersForAccount(User aLoggedInUser) throws InterruptedException {

        CynoVioRestAPI api = CynoVioRestAdapter.getApi();

        // An empty list skips deletion and the result check passes trivially.
        List<User> primaryUsers = getAllUsers(aLoggedInUser);
        int numUsers = primaryUsers.size();
        // The latch counts one fewer than the list size, for the owner entry that is skipped; zero
        // stays zero so the count is never negative.
        if (numUsers > 0) {
            numUsers--;
        }
        // The wait ends once that many delete callbacks have run, or after 60 seconds.
        final CountDownLatch primaryDeletionLock = new CountDownLatch(numUsers);
        final ArrayList<Boolean> results = new ArrayList<>();

        for (final User primaryUser : primaryUsers) {
            // The owner is kept so the account can still be logged in to afterwards.
            if (!primaryUser.getEmail().equals(getOwnerUsername())) {
                api.deleteUser(aLoggedInUser.getToken(), aLoggedInUser.getId(),
                        primaryUser.getId(), new Callback<SuccessFailureResponse>() {
                            @Override
                            public void success(SuccessFailureResponse successFailureResponse,
                                    Response response) {
                                results.add(true);
                                primaryDeletionLock.countDown();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                results.add(false);
                                primaryDeletionLock.countDown();
                            }
                        });
            }
        }
        primaryDeletionLock.await(60L,
                TimeUnit.SECONDS);
        // Each recorded result must be true; a failed delete fails the test.
        for (Boolean boolResult : results) {
            assertTrue(boolResult);
        }
    }

    /**
     * Creates a location with a set coordinates
     *
     * @param aUser    The user to create the location for
     * @param aName    The location name to use
     * @param aAddress The location address to use
     * @return A created Location
     */
    public Location createLocation(final User aUser, final String aName,
            String aAddress) {

        // Create a new location
        Location newLocation = new Location(aName, aAddress, LOCATION_LATITUDE1, LOCATION_LONGITUDE1);
        // Holds the one response list; it stays empty if the failure callback ran.
        final ArrayList<LocationList> locationLists = new ArrayList<>();
        final CountDownLatch locationLock = new CountDownLatch(1);
        // Set from the response only when a returned location's name equals aName; null otherwise.
        final MutableObject<Location> returnLocation = new MutableObject<>();

        // Ensure the location exists on the API
        CynoVioRestAdapter.getApi().createLocation(aUser.getToken(), aUser.getId(),
                newLocation, new Callback<LocationList>() {
                    @Override
                    public void success(LocationList locationList, Response response) {
                        locationLists.add(locationList);
                        locationLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {

                        locationLock.countDown();
                    }
                }
        );

        // Synchro
        try {
            locationLock.await(60L,
                    TimeUnit.SECONDS);
            // Needs a successful response: with an empty list, get(0) throws
            // IndexOutOfBoundsException. The reply's single-location map is searched by name
            // rather than taken whole.
            Map<Long, Location> locations = locationLists.get(0).getSingleLocation();
            // The last location with a matching name is kept.
            for (Location l : locations.values()) {
                if (l.getName().equals(aName)) {
                    returnLocation.set(l);
                }
            }
        } catch (InterruptedException e1) {
            // Interruption is logged and swallowed, so the method returns null and
            // ensureLocationCreated's assertion fails.
            Log.e(LOGTAG, "Interrupted while trying to create location with name: " +
                            aName + ", and address: " + aAddress
            );
        }
        // Null when no returned location had the requested name or the call was interrupted.
        return returnLocation.get();
    }

    /**
     * Fetches one location by id; returns null on error or timeout.
     */
    protected Location getLocationById(final User aLoggedInUser, long aLocationId)
            throws InterruptedException {

        final CountDownLatch getLocationLock = new CountDownLatch(1);
        final MutableObject<Location> retVal = new MutableObject<>();
        // Runs on a new thread and delivers on the main thread, while this thread waits on the
        // latch.
        CynoVioRestAdapter
                .getApi()
                .getLocationById(aLoggedInUser.getToken(), aLoggedInUser.getId(), aLocationId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Location>() {
                    @Override
                    public void call(Location location) {

                        retVal.set(location);
                        getLocationLock.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        Log.e(LOGTAG, "Unable to get location", throwable.getCause());
                        getLocationLock.countDown();
                    }
                });

        getLocationLock.await(60L, TimeUnit.SECONDS);
        return retVal.get();
    }

    /**
     * Replaces a location by id and returns the server's copy, or null on failure or timeout.
     */
    protected Location updateLocation(User aLoggedInUser, long aLocationId, Location aNewLocation)
            throws InterruptedException {

        final CountDownLatch locationUpdateLock = new CountDownLatch(1);
        final MutableObject<Location> retVal = new MutableObject<>();
        CynoVioRestAdapter.getApi().updateLocation(aLoggedInUser.getToken(),
                aLoggedInUser.getId(), aLocationId, aNewLocation, new Callback<Location>() {
                    @Override
                    public void success(Location location, Response response
                    ) {

                        retVal.set(location);
                        locationUpdateLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        locationUpdateLock.countDown();
                    }
                }
        );

        // No assertion here; callers check the returned value.
        locationUpdateLock.await(60L, TimeUnit.SECONDS);
        return retVal.get();
    }

    /**
     * Deletes each location in aLocations except the one named Default and asserts that each
     * delete succeeded. The latch is sized for one fewer callback than the collection size, for
     * the single Default entry that is skipped.
     */
    protected void deleteLocationsForUser(User aUser, Collection<Location> aLocations)
            throws InterruptedException {

        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        final CountDownLatch deleteLock = new CountDownLatch(aLocations.size() - 1);
        final ArrayList<Boolean> results = new ArrayList<>();
        for (Location loc : aLocations) {

            // The Default location stays, which is why deleteAllLocations then expects one
            // location per account.
            if (!loc.getName().equals("Default")) {
                long locationId = loc.getId();
                api.deleteLocation(
                        aUser.getToken(), aUser.getId(), locationId,
                        new Callback<SuccessFailureResponse>() {
                            @Override
                            public void success(SuccessFailureResponse successFailureResponse,
                                    Response response) {
                                results.add(true);
                                deleteLock.countDown();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                results.add(false);
                                deleteLock.countDown();
                            }
                        }
                );
            }
        }
        // The wait ends when all expected callbacks ran or after 60 seconds.
        deleteLock.await(60L, TimeUnit.SECONDS);
        for (Boolean testVal : results) {
            assertTrue(testVal);
        }
    }

    /**
     * Removes all non-Default locations from both accounts and checks that exactly one location
     * remains on each.
     */
    private void deleteAllLocations() throws InterruptedException {

        LoginRequestBody login = new LoginRequestBody(getOwnerUsername(), getOwnerPassword());
        // Logins happen before the try block, so only failures while listing locations become a
        // fail() call.
        User firstUser = loginAndGetPrimaryAdminUser(login);
        User secondUser = loginAndGetSecondaryAdminUser(login);

        try {

            // Dummy locations to delete
            Collection<Location> firstAccountLocations;
            firstAccountLocations = getAllLocationsForUser(firstUser);
            deleteLocationsForUser(firstUser, firstAccountLocations);
            Collection<Location> secondAccountLocations = getAllLocationsForUser(secondUser);
            deleteLocationsForUser(secondUser, secondAccountLocations);

            // The default account location will now be the only one
            assertEquals(1, getAllLocationsForUser(firstUser).size());
            // Fails when more than one location survives, such as a second location also named
            // Default.
            assertEquals(1, getAllLocationsForUser(secondUser).size());
        } catch (RemoteTestFailureException e) {

            // We really should not throw this exception
            fail("Should not have encountered a remote exception while trying to retrieve locations");
        }
    }

    /**
     * Returns the first location whose name equals aLocationName exactly, or null if none matches.
     */
    public Location getLocation(final User aUser, String aLocationName)
            throws RemoteTestFailureException {

        // A remote failure while listing propagates as RemoteTestFailureException rather than
        // returning null.
        Collection<Location> allLocations = getAllLocationsForUser(aUser);
        for (Location location : allLocations) {
            if (location.getName().equals(aLocationName)) {
                return location;
            }
        }
        return null;
    }

    /**
     * Lists all locations of the user's account. Errors and interruption become
     * RemoteTestFailureException; the result is the values view of the response's location map.
     */
    public Collection<Location> getAllLocationsForUser(User aUser) throws RemoteTestFailureException {

        // Storage
        final ArrayList<LocationList> locationLists = new ArrayList<>();
        final CountDownLatch locationLock = new CountDownLatch(1);
        final List<String> errors = new ArrayList<>();

        // Wait for event
        CynoVioRestAdapter.getApi().listLocations(
                aUser.getToken(), aUser.getId(), new Callback<LocationList>() {
                    @Override
                    public void success(LocationList locationList, Response response) {
                        locationLists.add(locationList);
                        locationLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        errors.add(error.getMessage());
                        locationLock.countDown();
                    }
                }
        );
        try {
            locationLock.await(60L,
                    TimeUnit.SECONDS);
            // Error messages are logged one by one before the single exception is thrown.
            if (!errors.isEmpty()) {

                for (String error : errors) {
                    Log.e(LOGTAG, "Encountered error: " + error);
                }
                // Only the failure callback fills errors, so a successful call never gets here.
                throw new RemoteTestFailureException(
                        "Error encountered while trying to get all locations");
            }
        } catch (InterruptedException e1) {
            // Interruption is wrapped so callers handle one checked type for remote problems.
            throw new RemoteTestFailureException(
                    "Interrupted while trying to retrieve locations", e1);
        }
        // On timeout with no response the list is empty and get(0) throws
        // IndexOutOfBoundsException.
        return locationLists.get(0).getLocations().values();
    }

    /**
     * Lists positions and returns the first whose name equals aPositionName, or null when none
     * matches or the call fails.
     */
    public Position getPosition(User aLoggedInUser, final String aPositionName)
            throws InterruptedException {

        final MutableObject<Position> retVal = new MutableObject<>();
        final CountDownLatch positionRetrievalLock = new CountDownLatch(1);
        CynoVioRestAdapter.getApi().listPositions(aLoggedInUser.getToken(),
                aLoggedInUser.getId(), new Callback<PositionList>() {
                    @Override
                    public void success(PositionList positionList, Response response) {
                        // A null list leaves the result null but still releases the latch.
                        if (positionList != null) {
                            // Break keeps the first match if names repeat.
                            for (Position p : positionList.getPositions()) {
                                if (p.getName().equals(aPositionName)) {
                                    retVal.set(p);
                                    break;
                                }
                            }
                        }
                        positionRetrievalLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        positionRetrievalLock.countDown();
                    }
                }
        );
        positionRetrievalLock.await(60L,
                TimeUnit.SECONDS);
        return retVal.get();
    }

    /**
     * Creates a position and then looks it up again by name, so the return value is whatever
     * getPosition finds for that name, not the creation reply.
     */
    public Position createPosition(User aLoggedInUser, String aPositionName)
            throws InterruptedException {

        Position newPosition = new Position(aPositionName);
        final CountDownLatch positionCreationLock = new CountDownLatch(1);
        final List<String> errors = new ArrayList<>();
        // The success body is ignored; only errors are recorded.
        CynoVioRestAdapter.getApi()
                .createPosition(aLoggedInUser.getToken(), aLoggedInUser.getId(), newPosition,
                        new Callback<PositionList>() {
                            @Override
                            public void success(PositionList positionList,
                                    Response response) {
                                positionCreationLock.countDown();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                errors.add(error.getMessage());
                                positionCreationLock.countDown();
                            }
                        });
        positionCreationLock.await(60L,
                TimeUnit.SECONDS);
        // Failures are only logged; the lookup below then usually returns null, which
        // ensurePositionCreated asserts against.
        if (!errors.isEmpty()) {
            for (String message : errors) {
                Log.e(LOGTAG,
                        "Failed to create position due to error: " + message
                                + ";This will likely result in a null return value.");
            }
        }
        // A second round trip; with duplicate names this returns the first position listed.
        return getPosition(aLoggedInUser, aPositionName);
    }

    /**
     * Replaces a position by id and returns the server's copy, or null on failure or timeout.
     */
    public Position updatePosition(User aLoggedInUser, long aPositionId, Position aNewPosition)
            throws InterruptedException {

        final CountDownLatch updateLock = new CountDownLatch(1);
        final MutableObject<Position> retVal = new MutableObject<>();
        CynoVioRestAdapter.getApi().updatePosition(aLoggedInUser.getToken(),
                aLoggedInUser.getId(), aPositionId, aNewPosition, new Callback<Position>() {
                    @Override
                    public void success(Position position, Response response) {
                        retVal.set(position);
                        updateLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.e(LOGTAG,
                                "Encountered failure while trying to update shift: " + error
                                        .getMessage());
                        updateLock.countDown();
                    }
                }
        );

        updateLock.await(60L, TimeUnit.SECONDS);
        return retVal.get();
    }

    /**
     * Deletes one position by id and asserts the server reported success.
     */
    protected void deletePosition(User aLoggedInUser, Position aDeletablePosition)
            throws InterruptedException {

        final CountDownLatch positionDeletionLock = new CountDownLatch(1);
        final MutableObject<Boolean> result = new MutableObject<>();
        CynoVioRestAdapter.getApi().deletePosition(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), aDeletablePosition
                        .getId(), new Callback<SuccessFailureResponse>() {
                    @Override
                    public void success(SuccessFailureResponse successFailureResponse,
                            Response response) {
                        result.set(true);
                        positionDeletionLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        result.set(false);
                        positionDeletionLock.countDown();
                    }
                }
        );
        positionDeletionLock.await(60L,
                TimeUnit.SECONDS);
        positionDeletionLock.countDown();
        assertTrue(result.get());
    }

    /**
     * Fetches one position by id through Rx; returns null on error or timeout.
     */
    protected Position getPositionById(final User aLoggedInUser, long aId)
            throws InterruptedException {

        // Fails fast when the user has no token instead of sending an unauthenticated request.
        assertNotNull("User must be authenticated", aLoggedInUser.getToken());

        final CountDownLatch positionRetrievalLock = new CountDownLatch(1);
        final MutableObject<Throwable> errors = new MutableObject<>();
        final MutableObject<Position> retVal = new MutableObject<>();
        CynoVioRestAdapter.getApi()
                .getPositionById(aLoggedInUser.getToken(), aLoggedInUser.getId(), aId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Position>() {
                    @Override
                    public void call(Position position) {

                        retVal.set(position);
                        positionRetrievalLock.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        Log.e(LOGTAG, "Unable to get position", throwable.getCause());
                        positionRetrievalLock.countDown();
                    }
                });

        positionRetrievalLock.await(60L,
                TimeUnit.SECONDS);
        return retVal.get();
    }

    /**
     * Lists the account's sites and returns the first whose name equals aSiteName, or null.
     */
    protected Site getSite(User aLoggedInUser, final String aSiteName)
            throws InterruptedException {

        final CountDownLatch siteRetrievalLock = new CountDownLatch(1);
        final MutableObject<Site> retVal = new MutableObject<>();
        CynoVioRestAdapter.getApi().listSites(aLoggedInUser.getToken(), aLoggedInUser.getId(),
                new Callback<SiteList>() {
                    @Override
                    public void success(SiteList siteList, Response response) {

                        // A failure callback skips this loop and leaves the result null.
                        for (Site s : siteList.getSites()) {
                            if (s.getName().equals(aSiteName)) {
                                retVal.set(s);
                                break;
                            }
                        }
                        siteRetrievalLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        siteRetrievalLock.countDown();
                    }
                });
        siteRetrievalLock.await(60L,
                TimeUnit.SECONDS);

        return retVal.get();
    }

    /**
     * Creates a site and returns the result of getSite for its name, so the value comes from a
     * second listing call.
     */
    protected Site createSite(User aLoggedInUser, String aSiteName, String aSiteAddress,
            float aSiteLat, float aSiteLong) throws InterruptedException {

        final CountDownLatch siteCreationLock = new CountDownLatch(1);
        final MutableObject<Site> retVal = new MutableObject<>();
        Site toCreate = new Site(aSiteName, aSiteAddress, aSiteLat, aSiteLong);

        CynoVioRestAdapter.getApi().createSite(aLoggedInUser.getToken(), aLoggedInUser.getId(),
                toCreate, new Callback<SiteList>() {
                    @Override
                    public void success(SiteList siteList, Response response) {

                        if (!siteList.getSites().isEmpty()) {
                            Site retSite = siteList.getSites().get(0);
                            retVal.set(retSite);
                        }
                        siteCreationLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.e(LOGTAG,
                                "Unable to create site due to exception: " + error.getMessage());
                        siteCreationLock.countDown();
                    }
                });

        siteCreationLock.await(60L,
                TimeUnit.SECONDS);
        // With duplicate site names this returns the first one listed.
        return getSite(aLoggedInUser, aSiteName);
    }

    /**
     * Replaces a site by id and returns the server's copy, or null on failure or timeout.
     */
    protected Site updateSite(User aLoggedInUser, long aSiteId, Site aNewSite)
            throws InterruptedException {
        final CountDownLatch siteUpdateLock = new CountDownLatch(1);
        final MutableObject<Site> retVal = new MutableObject<>();

        CynoVioRestAdapter.getApi().updateSite(aLoggedInUser.getToken(), aLoggedInUser.getId(),
                aSiteId, aNewSite, new Callback<Site>() {
                    @Override
                    public void success(Site site, Response response) {

                        retVal.set(site);
                        siteUpdateLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.e(LOGTAG,
                                "Unable to update site due to exception: " + error.getMessage());
                        siteUpdateLock.countDown();
                    }
                });
        siteUpdateLock.await(60L,
                TimeUnit.SECONDS);
        return retVal.get();
    }

    /**
     * Deletes one site by id and asserts the server reported success.
     */
    protected void deleteSite(User aLoggedInUser, Site aDeletableSite)
            throws InterruptedException {

        final CountDownLatch siteDeletionLock = new CountDownLatch(1);
        final MutableObject<Boolean> result = new MutableObject<>();
        CynoVioRestAdapter.getApi().deleteSite(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), aDeletableSite
                        .getId(), new Callback<SuccessFailureResponse>() {
                    @Override
                    public void success(SuccessFailureResponse successFailureResponse,
                            Response response) {
                        result.set(true);
                        siteDeletionLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        result.set(false);
                        siteDeletionLock.countDown();
                    }
                }
        );

        siteDeletionLock.await(60L,
                TimeUnit.SECONDS);
        assertTrue(result.get());
    }

    /**
     * Fetches one site by id through Rx; returns null on error or timeout.
     */
    protected Site getSiteById(final User aLoggedInUser, long aSiteId)
            throws InterruptedException {

        final CountDownLatch getSiteLock = new CountDownLatch(1);
        final MutableObject<Site> retVal = new MutableObject<>();
        CynoVioRestAdapter.getApi()
                .getSiteById(aLoggedInUser.getToken(), aLoggedInUser.getId(), aSiteId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Site>() {
                    @Override
                    public void call(Site aSite) {

                        retVal.set(aSite);
                        getSiteLock.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(LOGTAG, "Unable to get site", throwable.getCause());
                        getSiteLock.countDown();
                    }
                });

        getSiteLock.await(60L, TimeUnit.SECONDS);
        return retVal.get();
    }

    /**
     * Returns a copy of all shift blocks for the account; a failure callback fails the assertion.
     */
    protected List<Block> getAllShiftBlocks(final User aLoggedInUser)
            throws InterruptedException {

        final CountDownLatch blockLock = new CountDownLatch(1);
        final List<Block> blocks = new ArrayList<>();
        final MutableObject<String> errorMessage = new MutableObject<>();
        CynoVioRestAdapter.getApi().listBlocks(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), new Callback<BlockList>() {
                    @Override
                    public void success(BlockList blockList, Response response) {
                        // Copied into a local list so callers do not hold the response object.
                        for (Block b : blockList.getBlocks()) {
                            blocks.add(b);
                        }
                        blockLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        errorMessage.set(error.getMessage());
                        blockLock.countDown();
                    }
                }
        );

        blockLock.await(60L,
                TimeUnit.SECONDS);
        // A timeout leaves both holders empty, so an empty list is returned rather than a failure.
        assertNull(errorMessage.get());
        return blocks;
    }

    /**
     * Returns the blocks whose start and end strings equal the given times formatted as HH:mm:ss.
     * Example: LocalTime 08:00 formats to 08:00:00 and matches only a block whose getStartTime()
     * is exactly that string.
     */
    protected List<Block> getShiftBlocksByStartAndEndTime(User aLoggedInUser,
            LocalTime aStartTime, LocalTime aEndTime) throws InterruptedException {

        List<Block> retVal = new ArrayList<>();
        List<Block> allBlocks = getAllShiftBlocks(aLoggedInUser);
        for (Block b : allBlocks) {
            // Both times must match; break hours are not compared.
            if (aStartTime.toString("HH:mm:ss").equals(b.getStartTime()) &&
                    aEndTime.toString("HH:mm:ss").equals(b.getEndTime())) {
                retVal.add(b);
            }
        }
        return retVal;
    }

    /**
     * Builds a Block from the two times in HH:mm:ss form and the break hours, uploads it, and
     * returns the Block built here, or null if the server reported an error.
     */
    public Block createBlock(User aLoggedInUser, LocalTime aStartTime, LocalTime aEndTime,
            double aBreakHours) throws InterruptedException {

        // Create the block
        Block newBlock = new Block(aStartTime.toString("HH:mm:ss"), aEndTime.toString(
                "HH:mm:ss"), aBreakHours);

        // Upload it
        final CountDownLatch blockLock = new CountDownLatch(1);
        final MutableObject<String> errorMessage = new MutableObject<>();
        CynoVioRestAdapter.getApi().createBlock(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), newBlock,
                new Callback<BlockList>() {
                    @Override
                    public void success(BlockList blockList, Response response) {
                        blockLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        errorMessage.set(error.getMessage());
                        blockLock.countDown();
                    }
                }
        );

        blockLock.await(60L,
                TimeUnit.SECONDS);
        // Only the failure callback sets this, so a timeout still returns the local block.
        if (errorMessage.get() != null) {
            newBlock = null;
        }
        return newBlock;
    }

    /**
     * Deletes one block by id and asserts the server reported success.
     */
    protected void deleteBlock(User aLoggedInUser, Block aBlock)
            throws InterruptedException {

        final CountDownLatch blockDeletionLock = new CountDownLatch(1);
        final MutableObject<Boolean> result = new MutableObject<>();
        CynoVioRestAdapter.getApi().deleteBlock(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), aBlock
                        .getId(), new Callback<SuccessFailureResponse>() {
                    @Override
                    public void success(SuccessFailureResponse successFailureResponse,
                            Response response) {
                        result.set(true);
                        blockDeletionLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        result.set(false);
                        blockDeletionLock.countDown();
                    }
                }
        );

        blockDeletionLock.await(60L,
                TimeUnit.SECONDS);
        assertTrue(result.get());
    }

    /**
     * Deletes each listed block one call at a time; the first failed delete fails the test.
     */
    protected void deleteShiftBlocksForAccount(User aLoggedInUser)
            throws InterruptedException {

        List<Block> blocks = getAllShiftBlocks(aLoggedInUser);
        for (Block b : blocks) {
            deleteBlock(aLoggedInUser, b);
        }
    }

    /**
     * Clears shift blocks on both accounts with admin users taken by index 0 and 1.
     */
    protected void deleteAllShiftBlocks() throws InterruptedException {

        LoginRequestBody loginBody = new LoginRequestBody(getOwnerUsername(), getOwnerPassword());
        User primaryAdmin = loginAndGetPrimaryAdminUser(loginBody);
        User secondaryAdmin = loginAndGetSecondaryAdminUser(loginBody);
        deleteShiftBlocksForAccount(primaryAdmin);
        deleteShiftBlocksForAccount(secondaryAdmin);
    }

    /**
     * Keeps shifts by their isOpen flag. Example: include-open true, include-assigned false keeps
     * only open shifts; both true keeps all; both false returns an empty list.
     */
    protected List<Shift> filterShifts(List<Shift> aShifts, boolean aIncludeOpen,
            boolean aIncludeAssigned) {

        List<Shift> returnList = new ArrayList<>();
        for (Shift s : aShifts) {

            // Assigned means not open; each shift falls into exactly one branch.
            if (aIncludeAssigned && !s.isOpen()) {
                returnList.add(s);
            } else if (aIncludeOpen && s.isOpen()) {
                returnList.add(s);
            }
        }
        return returnList;
    }

    /**
     * Linear search returning the first shift with the given id, or null.
     */
    protected Shift getShiftInListById(long aShiftId, List<Shift> aAllShifts) {

        for (Shift shift : aAllShifts) {
            if (aShiftId == shift.getId()) {
                return shift;
            }
        }
        return null;
    }

    /**
     * Open shifts only, from the full range listing.
     */
    protected List<Shift> getOpenShiftsForRange(final User aLoggedInUser, Date aSince, Date aUntil)
            throws InterruptedException {

        return filterShifts(getAllShiftsForRange(aLoggedInUser, aSince, aUntil),
                true, false);
    }

    /**
     * Assigned shifts only, from the full range listing.
     */
    protected List<Shift> getAssignedShiftsForRange(final User aLoggedInUser, Date aSince,
            Date aUntil) throws InterruptedException {

        return filterShifts(getAllShiftsForRange(aLoggedInUser, aSince, aUntil),
                false, true);
    }

    /**
     * Lists shifts between aSince and aUntil for the account; a failure fails the first assertion
     * and a timeout fails the second.
     */
    protected List<Shift> getAllShiftsForRange(final User aLoggedInUser, Date aSince, Date aUntil)
            throws InterruptedException {

        final CountDownLatch shiftLock = new CountDownLatch(1);
        final MutableObject<ShiftList> response = new MutableObject<>();
        final MutableObject<String> error = new MutableObject<>();

        // The four boolean flags go to listAllShifts unchanged.
        CynoVioRestAdapter.getApi().listAllShifts(aLoggedInUser.getToken(),
                aLoggedInUser.getId(), aSince, aUntil, true, true, true, true,
                new Callback<ShiftList>() {
                    @Override
                    public void success(ShiftList aShiftList, Response aResponse) {
                        response.set(aShiftList);
                        shiftLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError aError) {
                        error.set(aError.getMessage());
                        shiftLock.countDown();
                    }
                }
        );

        shiftLock.await(60L,
                TimeUnit.SECONDS);

        // The list is read only after both checks pass.
        assertNull(error.get());
        ShiftList shiftList = response.get();
        assertNotNull(shiftList);
        return shiftList.getShifts();
    }

    /**
     * Creates a shift for aUser at aLocation between the given times and returns the one shift in
     * the reply; null arguments, a failure or a reply without exactly one shift fail the test.
     */
    public Shift createAssignedShiftForUser(
            final User aLoggedInUser, User aUser, Location aLocation,
            Date aStartTime, Date aEndTime
    )
            throws InterruptedException {

        assertNotNull(aLoggedInUser);
        assertNotNull(aUser);
        assertNotNull(aLocation);
        // The Shift constructor takes int ids, so location and user ids must fit in an int to
        // survive the cast.
        Shift newShift = new Shift(aStartTime, aEndTime, (int) aLocation.getId(), (int) aUser
                .getId());
        final MutableObject<ShiftList> createdShift = new MutableObject<>();
        final CountDownLatch shiftLock = new CountDownLatch(1);
        CynoVioRestAdapter
                .getApi()
                .createShift(aLoggedInUser.getToken(), aLoggedInUser.getId(), newShift,
                        new Callback<ShiftList>() {
                            @Override
                            public void success(ShiftList shiftList, Response response) {

                                createdShift.set(shiftList);
                                shiftLock.countDown();
                            }

                            @Override
                            public void failure(RetrofitError error) {

                                shiftLock.countDown();
                            }
                        }
                );
        shiftLock.await(60L,
                TimeUnit.SECONDS);

        ShiftList singleShiftList = createdShift.get();
        assertNotNull(singleShiftList);
        // The reply's single-shift list, not the general shift list, holds the created shift.
        List<Shift> returnedShifts = singleShiftList.getSingleShift();
        assertNotNull(returnedShifts);
        // More or fewer than one returned shift fails the test.
        assertEquals(1, returnedShifts.size());
        return returnedShifts.get(0);
    }

    /**
     * Creates an assigned four-hour shift starting one calendar day from now and returns the
     * created shift.
     */
    public Shift createAssignedShiftForTomorrowForUser(final User aLoggedInUser, User aUser,
            Location aLocation) throws InterruptedException {

        // Create a calendar instance with tomorrow's date
        Calendar cal = Calendar.getInstance();
        // Date values are instants, so the start is the current time of day on the next calendar
        // day.
        cal.add(Calendar.DAY_OF_MONTH, 1); // Remember, do all the shift
        // stuff in GMT-6
        cal.setTimeZone(TimeZone.getTimeZone("GMT-6"));
        Date startTime = cal.getTime();
        // The end is four hours after the start.
        cal.add(Calendar.HOUR, 4);
        cal.setTimeZone(TimeZone.getTimeZone("GMT-6"));
        Date endTime = cal.getTime();
        Log.d(LOGTAG, "Creating shift for user: " + aUser.getEmail() + " for Date/Time: " +
                startTime + " - " + endTime
        );
        return createAssignedShiftForUser(aLoggedInUser, aUser, aLocation, startTime, endTime);
    }

    /**
     * Creates an open shift, one with no user, three days ahead lasting four hours, and returns
     * the created shift after asserting a non-empty reply.
     */
    public Shift createOpenShift(final User aLoggedInUser, Location aLocation)
            throws InterruptedException {

        // Create a calendar instance with the date three days from now
        Calendar cal = Calendar.getInstance();
        // Start is the current time of day three calendar days ahead, later than the assigned
        // shift made for tomorrow.
        cal.add(Calendar.DAY_OF_MONTH, 3); // Remember, do all the shift
        // stuff in GMT -6
        cal.setTimeZone(TimeZone.getTimeZone("GMT-6"));
        Date startTime = cal.getTime();
        cal.add(Calendar.HOUR, 4);
        cal.setTimeZone(TimeZone.getTimeZone("GMT-6"));
        Date endTime = cal.getTime();

        // Create a new shift that is open
        Shift newShift = new Shift(startTime, endTime, (int) aLocation.getId());

        // Create an open shift
        final List<ShiftList> shiftLists = new ArrayList<>();
        // The failure callback logs and records the message; the assertions below then fail
        // because no list was added.
        final CountDownLatch openShiftLock = new CountDownLatch(1);
        final MutableObject<String> errorMessage = new MutableObject<>();
        CynoVioRestAdapter.getApi()
                .createShift(aLoggedInUser.getToken(), aLoggedInUser.getId(), newShift,
                        new Callback<ShiftList>() {
                            @Override
                            public void success(ShiftList shiftList, Response response) {
                                shiftLists.add(shiftList);
                                openShiftLock.countDown();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                errorMessage.set(error.getMessage());
                                Log.e(LOGTAG,
                                        "Failure encountered while running createShift() REST call",
                                        error);
                                openShiftLock.countDown();
                            }
                        }
                );

        // Wait for our shift to be created
        openShiftLock.await(60L, TimeUnit.SECONDS);
        assertNotNull(shiftLists);
        assertNotSame(0, shiftLists.size());
        assertNotNull(shiftLists.get(0));
        // The created shift is read from the reply's single-shift list.
        List<Shift> singleShiftList = shiftLists.get(0).getSingleShift();
        assertNotNull(singleShiftList);
        assertNotSame(0, singleShiftList.size());
        Shift openShift = singleShiftList.get(0);
        assertNotNull(openShift);
        return openShift;
    }

    /**
     * Sends aNewShift for aShiftId; failures are only logged and nothing is returned, so callers
     * must re-read the shift to verify it.
     */
    protected void updateShift(final User aLoggedInUser, long aShiftId, Shift aNewShift)
            throws InterruptedException {

        final CountDownLatch updateLock = new CountDownLatch(1);
        CynoVioRestAdapter.getApi().updateShift(aLoggedInUser.getToken(),
                aLoggedInUser.getId(), aShiftId, aNewShift, new Callback<ShiftList>() {
                    @Override
                    public void success(ShiftList shiftList, Response response) {
                        updateLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.e(LOGTAG,
                                "Encountered failure while trying to update shift: " +
                                        error.getMessage());
                        updateLock.countDown();
                    }
                }
        );

        updateLock.await(60L, TimeUnit.SECONDS);
    }

    /**
     * Sends an acknowledge call for the shift with a new empty
     * LimitedAccessShiftModificationRequest body; failures are only logged.
     */
    protected void acknowledgeShift(final User aLoggedInUser, Shift aShift)
            throws InterruptedException {

        final CountDownLatch ackLock = new CountDownLatch(1);
        // Built with the no-argument constructor, so no fields are set on it here.
        LimitedAccessShiftModificationRequest request = new LimitedAccessShiftModificationRequest();
        CynoVioRestAdapter.getApi().acknowledgeShift(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), aShift.getId(), request,
                new Callback<ShiftList>() {
                    @Override
                    public void success(ShiftList shiftList, Response response) {
                        ackLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ackLock.countDown();
                        Log.e(LOGTAG, "Encountered exception while trying to acknowledge shift: " +
                                        error.getMessage()
                        );
                    }
                }
        );

        ackLock.await(60L, TimeUnit.SECONDS);
    }

    /**
     * Publishes the given shift ids in one call; failures are only logged.
     */
    protected void publishShifts(final User aLoggedInUser, long[] aShiftIds)
            throws InterruptedException {

        final CountDownLatch publishLock = new CountDownLatch(1);
        // The raw id array is wrapped in ShiftIDList to form the request body.
        ShiftIDList idList = new ShiftIDList(aShiftIds);
        CynoVioRestAdapter.getApi().publishShifts(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), idList,
                new Callback<SuccessFailureResponse>() {
                    @Override
                    public void success(SuccessFailureResponse successFailureResponse,
                            Response response) {
                        publishLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        publishLock.countDown();
                        Log.e(LOGTAG, "Encountered a failure when attempting to publish shifts: " +
                                        error.getMessage()
                        );
                    }
                }
        );

        publishLock.await(60L,
                TimeUnit.SECONDS);
    }

    /**
     * Deletes one shift by id and asserts the server reported success.
     */
    protected void deleteShift(final User aLoggedInUser, Shift aShift)
            throws InterruptedException {

        final CountDownLatch shiftDeleteLock = new CountDownLatch(1);
        final MutableObject<Boolean> result = new MutableObject<>();

        CynoVioRestAdapter.getApi()
                .deleteShift(aLoggedInUser.getToken(), aLoggedInUser.getId(), aShift.getId(),
                        new Callback<SuccessFailureResponse>() {
                            @Override
                            public void success(
                                    SuccessFailureResponse successFailureResponse,
                                    Response response) {
                                result.set(true);
                                shiftDeleteLock.countDown();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                result.set(false);
                                shiftDeleteLock.countDown();
                            }
                        });

        shiftDeleteLock.await(60L,
                TimeUnit.SECONDS);
        assertTrue(result.get());
    }

    /**
     * Lists shifts from yesterday to one month ahead and deletes them one by one; shifts outside
     * that window stay.
     */
    protected void deleteShiftsForAccount(final User aLoggedInUser)
            throws InterruptedException {

        final Calendar cal = Calendar.getInstance();
        // Going back one day reaches shifts that started earlier today.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        final Date yesterday = cal.getTime();
        Calendar cal2 = Calendar.getInstance();
        // Example: run on the 10th, the window ends on the 10th of next month, covering shifts
        // made one and three days ahead.
        cal2.add(Calendar.MONTH, 1);
        final Date oneMonthFromNow = cal2.getTime();
        // Assigned and open shifts alike are returned and deleted.
        List<Shift> shifts = getAllShiftsForRange(aLoggedInUser, yesterday, oneMonthFromNow);
        for (Shift s : shifts) {
            deleteShift(aLoggedInUser, s);
        }
    }

    /**
     * Deletes shifts in that window on both accounts.
     */
    protected void deleteAllShifts() throws InterruptedException {

        LoginRequestBody loginBody = new LoginRequestBody(getOwnerUsername(), getOwnerPassword());
        User primaryAdmin = loginAndGetPrimaryAdminUser(loginBody);
        User secondaryAdmin = loginAndGetSecondaryAdminUser(loginBody);
        deleteShiftsForAccount(primaryAdmin);
        deleteShiftsForAccount(secondaryAdmin);
    }

    /**
     * Gets a list of all swaps
     *
     * @param aLoggedInUser The logged-in user
     * @return The list of all swaps available
     * @throws InterruptedException If this lock was interrupted during execution
     */
    public List<Swap> getAllSwaps(final User aLoggedInUser) throws InterruptedException {

        // Incoming lock
        final CountDownLatch swapLock = new CountDownLatch(1);

        // Return list
        final List<Swap> retVal = new ArrayList<>();
        // Set only by the error callback and checked after the wait.
        final MutableObject<String> errorMessage = new MutableObject<>();

        // Call the API
        CynoVioRestAdapter.getApi().listSwaps(aLoggedInUser.getToken(), aLoggedInUser.getId())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SwapList>() {
                    @Override
                    public void call(SwapList swapList) {
                        // All swaps from the reply are copied into the return list.
                        retVal.addAll(swapList.getSwaps());
                        swapLock.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        Log.e(LOGTAG, "Unable to retrieve swaps", throwable.getCause());
                        errorMessage.set(throwable.getMessage());
                        swapLock.countDown();
                    }
                });

        // Wait for the response
        swapLock.await(60L, TimeUnit.SECONDS);
        // Errors fail the test; a timeout returns an empty list.
        assertNull(errorMessage.get());

        // Return the swaps
        return retVal;
    }

    /**
     * Asks the server for users who could take over aShift and returns the set, or null on error
     * or timeout.
     */
    protected UserSet getDropCandidates(final User aLoggedInUser, Shift aShift)
            throws InterruptedException {

        // Incoming lock
        final CountDownLatch candidateLock = new CountDownLatch(1);

        final MutableObject<UserSet> candidatesMutableObject = new MutableObject<>();

        // Start/end dates
        DateTime start = new DateTime(aShift.getStartDate());
        start.plusDays(14);

        // Only the shift id is sent; no date range goes into this call.
        CynoVioRestAdapter.getApi().getUserCandidatesForSwap(aLoggedInUser.getToken(),
                aLoggedInUser.getId(), aShift.getId())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserSet>() {
                    @Override
                    public void call(UserSet userSet) {

                        candidatesMutableObject.set(userSet);
                        candidateLock.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        Log.e(LOGTAG, "Unable to retrieve drop candidates", throwable.getCause());
                        candidateLock.countDown();
                    }
                });
        candidateLock.await(60L, TimeUnit.SECONDS);
        return candidatesMutableObject.get();
    }

    /**
     * Asks the server for shifts that could be swapped with aShift and returns them, or null on
     * error or timeout.
     */
    protected ShiftSwapCandidatesList getSwapCandidates(final User aLoggedInUser, Shift aShift)
            throws InterruptedException {

        final CountDownLatch candidateLock = new CountDownLatch(1);
        final MutableObject<ShiftSwapCandidatesList> candidatesMutableObject = new MutableObject<>();
        DateTime start = new DateTime(aShift.getStartDate());
        DateTime end = start.plusDays(14);
        // Only the shift id is sent with the user's credentials.
        CynoVioRestAdapter
                .getApi()
                .getShiftCandidatesForSwap(aLoggedInUser.getToken(), aLoggedInUser.getId(),
                        aShift.getId())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShiftSwapCandidatesList>() {
                    @Override
                    public void call(ShiftSwapCandidatesList shiftSwapCandidatesList) {
                        candidatesMutableObject.set(shiftSwapCandidatesList);
                        candidateLock.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(LOGTAG, "Unable to retrive swap candidates", throwable.getCause());
                        candidateLock.countDown();
                    }
                });

        candidateLock.await(60L,
                TimeUnit.SECONDS);
        return candidatesMutableObject.get();
    }

    /**
     * Creates a swap
     *
     * @param aLoggedInUser The user to use to create the swap
     * @param aDesiredShift The shift that aLoggedInUser would like
     * @param aAssignedShift The shift that will be swapped for aDesiredShift
     * @return The created swap
     * @throws InterruptedException If this lock is interrupted
     */
    public Swap createSwap(User aLoggedInUser, Shift aDesiredShift, Shift aAssignedShift) throws
            InterruptedException {


        // Validate authentication
        assertNotNull(aLoggedInUser.getToken());
        // The user list sent with the swap holds only the logged-in user's id.
        long[] users = {aLoggedInUser.getId()};
        Swap newSwap;

        // If we don't have a desired shift, we need to post a drop
        if (aDesiredShift == null) {
            // With no desired shift the request is a Drop of the assigned shift.
            newSwap = new Drop(aLoggedInUser, aAssignedShift, users);
        } else {

            // New swap request
            long[] shifts = {aDesiredShift.getId()};
            // TYPE_SWAP offers aAssignedShift in exchange for the one desired shift id.
            newSwap = new Swap(aLoggedInUser, aAssignedShift,
                    Swap.SwapType.TYPE_SWAP, shifts, users);
        }

        // Values
        final CountDownLatch swapLock = new CountDownLatch(1);
        // The created swap from the reply is stored but not returned; the method looks the swap up
        // again below.
        final MutableObject<Swap> finalSwap = new MutableObject<>();
        final MutableObject<String> errorMessage = new MutableObject<>();

        // Create the swap on the server
        CynoVioRestAdapter.getApi().createSwap(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), newSwap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SwapBundle>() {
                    @Override
                    public void call(SwapBundle aSwapBundle) {
                        finalSwap.set(aSwapBundle.getSwap());
                        swapLock.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        Log.e(LOGTAG, "Unable to create swap", throwable.getCause());
                        errorMessage.set(throwable.getMessage());
                        swapLock.countDown();
                    }
                });

        // Block till we hear
        swapLock.await(60L, TimeUnit.SECONDS);

        // Grab our swap
        List<Swap> employeeSwaps = getAllSwaps(aLoggedInUser);
        // Returns the first listed swap whose shift id equals the assigned shift's id, or null;
        // with several swaps on that shift, list order decides.
        for (Swap swap : employeeSwaps) {
            if (swap.getShiftId() == aAssignedShift.getId()) {
                return swap;
            }
        }
        return null;
    }

    /**
     * Lists the account's swaps and deletes each one, waiting for each delete and asserting
     * success before the next.
     */
    public void deleteAllSwapsForAccount(User aLoggedInUser) throws InterruptedException {

        // Get the swaps
        List<Swap> swaps = getAllSwaps(aLoggedInUser);
        for (Swap swap : swaps) {

            // Pending Drop Delete
            long swapId = swap.getId();

            // A fresh latch and holder per swap keep each delete's result separate.
            final CountDownLatch swapDeletionLock = new CountDownLatch(1);
            final MutableObject<Boolean> result = new MutableObject<>();

            // Delete after creating
            CynoVioRestAdapter.getApi().deleteSwap(aLoggedInUser.getToken(),
                    aLoggedInUser.getId(), swapId)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<SuccessFailureResponse>() {
                        @Override
                        public void call(SuccessFailureResponse aSuccessFailureResponse) {
                            result.set(true);
                            swapDeletionLock.countDown();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.e(LOGTAG, "Unable to delete swaps", throwable.getCause());
                            result.set(false);
                            swapDeletionLock.countDown();
                        }
                    });

            // Block till we hear
            swapDeletionLock.await(60L,
                    TimeUnit.SECONDS);

            // A failed delete fails the test and leaves later swaps in place.
            assertTrue(result.get());
        }
    }

    /**
     * Clears swaps on both accounts with admin users taken by index 0 and 1.
     */
    public void deleteAllSwaps() throws InterruptedException {
        LoginRequestBody loginBody = new LoginRequestBody(getOwnerUsername(), getOwnerPassword());
        User primaryAdmin = loginAndGetPrimaryAdminUser(loginBody);
        User secondaryAdmin = loginAndGetSecondaryAdminUser(loginBody);
        deleteAllSwapsForAccount(primaryAdmin);
        deleteAllSwapsForAccount(secondaryAdmin);
    }

    /**
     * Lists the account's requests and returns them; an error fails the test, a timeout returns an
     * empty list.
     */
    public List<Request> getAllRequests(User aLoggedInUser) throws InterruptedException {

        // Incoming values
        final CountDownLatch requestLock = new CountDownLatch(1);

        // Return list
        final List<Request> retVal = new ArrayList<>();

        // Possible error msg
        final MutableObject<String> errorMessage = new MutableObject<>();

        // Call the API
        CynoVioRestAdapter.getApi().listRequests(
                aLoggedInUser.getToken(),
                aLoggedInUser.getId())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RequestBundle>() {
                    @Override
                    public void call(RequestBundle aRequestBundle) {
                        // All requests in the bundle are copied into the return list.
                        retVal.addAll(aRequestBundle.getRequests());
                        requestLock.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(LOGTAG, "Unable to retrieve requests", throwable.getCause());
                        errorMessage.set(throwable.getMessage());
                        requestLock.countDown();
                    }
                });

        // Wait for the response
        requestLock.await(60L, TimeUnit.SECONDS);
        // Only the error callback fills this, so a silent timeout passes.
        assertNull(errorMessage.get());

        // Return requests
        return retVal;
    }

    /**
     * Creates a time-off request from midnight three months ahead to the next midnight. Example:
     * run on the 10th, it spans the 10th three months later from 00:00 to the 11th at 00:00; from
     * the 31st into a 30-day month Calendar clamps the day to the 30th.
     */
    public Request createAllDayRequestThreeMonthsFromNow(User aLoggedInUser) throws
            InterruptedException {

        // Authenticated user?
        assertNotNull("User must have an authentication token", aLoggedInUser.getToken());

        // Create a start/end range in three months
        Calendar startCal = Calendar.getInstance();
        // Month is added before the time is cleared, so the date is set first.
        startCal.add(Calendar.MONTH, 3);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        // And finish date
        Calendar endCal = Calendar.getInstance();
        endCal.add(Calendar.MONTH, 3);
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);
        // One day after the start, making a 24-hour span.
        endCal.add(Calendar.DAY_OF_MONTH, 1);

        return createRequest(aLoggedInUser, startCal, endCal);
    }

    /**
     * Creates a time-off request seven days ahead on one date, with the start before the end, so
     * the span is 12 hours.
     */
    public Request createRequestFromEightPmToEightAm(User aLoggedInUser) throws
            InterruptedException {

        // Authenticated user?
        assertNotNull("User must have an authentication token", aLoggedInUser.getToken());

        // Create a start/end range seven days from now, from 08:00 to 20:00
        Calendar startCal = Calendar.getInstance();
        // Both calendars add the same seven days, so start and end fall on the same date.
        startCal.add(Calendar.DAY_OF_MONTH, 7);
        startCal.set(Calendar.HOUR_OF_DAY, 8);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        // And finish date
        Calendar endCal = Calendar.getInstance();
        endCal.add(Calendar.DAY_OF_MONTH, 7);
        endCal.set(Calendar.HOUR_OF_DAY, 20);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);

        return createRequest(aLoggedInUser, startCal, endCal);
    }

    /**
     * Creates a TYPE_TIMEOFF request for the user over the given calendars, asserts the server
     * returned a non-zero id, attaches a message under that id, and returns the object built here.
     */
    public Request createRequest(User aLoggedInUser, Calendar aStartTime, Calendar aEndTime)
            throws InterruptedException {

        // Calendar values become Joda DateTime objects through their Date instants.
        Request newRequest = new Request(
                aLoggedInUser.getId(), Request.RequestType.TYPE_TIMEOFF,
                new DateTime(aStartTime.getTime()), new DateTime(aEndTime.getTime()));

        // Store results
        final MutableObject<Long> requestId = new MutableObject<>();
        final CountDownLatch requestLock = new CountDownLatch(1);
        final MutableObject<String> errorMessage = new MutableObject<>();

        // Call the API
        CynoVioRestAdapter.getApi().createRequest(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), newRequest, new Callback<Request>() {
                    @Override
                    public void success(Request request, Response response) {
                        requestId.set(request.getId());
                        requestLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        errorMessage.set(error.getMessage());
                        requestLock.countDown();
                    }
                });

        // And block
        requestLock.await(60L, TimeUnit.SECONDS);
        assertNull(errorMessage.get());
        // A missing id means the call failed or timed out.
        assertNotNull(requestId.get());
        // Unboxed only after the null check, avoiding a NullPointerException.
        long requestIdPrim = requestId.get();
        // Zero is rejected as an id before a message is attached to it.
        assertTrue(requestIdPrim != 0);

        // Attach a message to the new request
        createMessageForRequest(aLoggedInUser, requestIdPrim);

        // Return the request
        return newRequest;
    }

    /**
     * Cancels all of the user's requests, then lists them again and deletes each one, waiting for
     * each delete in turn.
     */
    public void deleteAllRequestsForAccount(User aLoggedInUser) throws InterruptedException {

        // Authenticated user?
        assertNotNull("User must have an authentication token", aLoggedInUser.getToken());

        // Cancel all the requests first
        cancelAllRequestsForUser(aLoggedInUser);

        // Get all the requests
        List<Request> requests = getAllRequests(aLoggedInUser);
        // The list is fetched after the cancellations, so it reflects their updated state.
        for (Request request : requests) {

            // Request ID
            long requestId = request.getId();

            // Locks/storage
            final CountDownLatch requestDeletionLock = new CountDownLatch(1);
            final MutableObject<Boolean> result = new MutableObject<>();

            // Delete after creating
            CynoVioRestAdapter.getApi().deleteRequest(
                    aLoggedInUser.getToken(), aLoggedInUser.getId(), requestId,
                    new Callback<SuccessFailureResponse>() {
                        @Override
                        public void success(SuccessFailureResponse successFailureResponse,
                                Response response) {
                            result.set(true);
                            requestDeletionLock.countDown();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            result.set(false);
                            requestDeletionLock.countDown();
                        }
                    });

            // Block till we hear
            requestDeletionLock.await(60L,
                    TimeUnit.SECONDS);
        }
    }

    /**
     * Cancels and deletes requests on both accounts with admin users taken by index 0 and 1.
     */
    public void deleteAllRequests() throws InterruptedException {
        LoginRequestBody loginBody = new LoginRequestBody(getOwnerUsername(), getOwnerPassword());
        User primaryAdmin = loginAndGetPrimaryAdminUser(loginBody);
        User secondaryAdmin = loginAndGetSecondaryAdminUser(loginBody);
        deleteAllRequestsForAccount(primaryAdmin);
        deleteAllRequestsForAccount(secondaryAdmin);
    }

    /**
     * Marks each listed request as canceled and sends it back as an update, one at a time;
     * failures are only logged.
     */
    public void cancelAllRequestsForUser(User aLoggedInUser) throws InterruptedException {

        // Authenticated user?
        assertNotNull("User must have an authentication token", aLoggedInUser.getToken());

        // Get all the requests
        List<Request> requests = getAllRequests(aLoggedInUser);
        for (Request request : requests) {

            // Switch state to canceled
            Request updatedRequest = request;
            // The fetched object itself is changed, so the list from getAllRequests now holds
            // canceled requests.
            updatedRequest.setCanceled();
            long requestId = request.getId();

            // The blocking mechanism
            final CountDownLatch requestCancellationLock = new CountDownLatch(1);

            // Call for updating
            CynoVioRestAdapter.getApi().updateRequest(
                    aLoggedInUser.getToken(), aLoggedInUser.getId(), requestId, updatedRequest
            )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((requestBundle) -> {
                        // The reply is not inspected; receiving it only releases the wait.
                        requestCancellationLock.countDown();
                    }, (throwable) -> {
                        Log.e(LOGTAG, "Unable to cancel request: " + throwable.getMessage());
                        requestCancellationLock.countDown();
                    });

            // And block while we run the Rx call
            requestCancellationLock.await(60L,
                    TimeUnit.SECONDS);
        }
    }

    /**
     * Lists messages for a request id and returns them; a missing bundle after the wait fails the
     * test.
     */
    public List<Message> getAllMessagesByRequestId(User aLoggedInUser, long aRequestId) throws
            InterruptedException {

        // If we have a user, assume we have a valid token
        assertNotNull("User must have an authentication token", aLoggedInUser.getToken());

        // Result storage and lock
        final MutableObject<MessageBundle> result = new MutableObject<>();
        final CountDownLatch messageLock = new CountDownLatch(1);
        final MutableObject<String> errorMessage = new MutableObject<>();

        // Call the API
        CynoVioRestAdapter.getApi().listMessagesByRequestId(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), aRequestId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageBundle>() {
                    @Override
                    public void call(MessageBundle aMessageBundle) {
                        result.set(aMessageBundle);
                        messageLock.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        Log.e(LOGTAG, "Unable to retrieve messages", throwable.getCause());
                        errorMessage.set(throwable.getMessage());
                        messageLock.countDown();
                    }
                });

        // And block until we hear a response
        messageLock.await(60L, TimeUnit.SECONDS);
        // Covers both an error and a timeout, since either leaves the bundle unset.
        assertNotNull(result.get());

        // Return messages
        return result.get().getMessages();
    }

    /**
     * Sends a message with the fixed title and body for aRequestId from the logged-in user,
     * asserts no error, and returns the message built here.
     */
    public Message createMessageForRequest(User aLoggedInUser, long aRequestId) throws
            InterruptedException {

        // If we have a user, assume we have a valid token
        assertNotNull("User must have an authentication token", aLoggedInUser.getToken());
        // Sender is the logged-in user's id and the third argument ties the message to the
        // request.
        Message newMsg = new Message(aLoggedInUser.getId(), 0L, aRequestId, MESSAGE_TITLE,
                MESSAGE_CONTENT);

        // Results and locks
        final CountDownLatch messageLock = new CountDownLatch(1);
        final MutableObject<String> errorMessage = new MutableObject<>();

        // Call the API
        CynoVioRestAdapter.getApi().createMessage(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), newMsg,
                new Callback<MessageBundle>() {
                    @Override
                    public void success(MessageBundle aMessageBundle, Response response) {
                        messageLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        errorMessage.set(error.getMessage());
                        messageLock.countDown();
                    }
                });

        // And block until we have a response
        messageLock.await(60L, TimeUnit.SECONDS);
        // The error text is placed in the assertion message so a failure shows the server's
        // reason.
        assertNull("Expected no errors, but saw: " + errorMessage.get(), errorMessage.get());
        // The object built locally is returned, not a copy from the reply.
        return newMsg;
    }

    /**
     * Fetches one availability by id; returns null on failure or timeout.
     */
    protected Availability getAvailabilityById(final User aLoggedInUser, long aId)
            throws InterruptedException {

        assertNotNull("User must be authenticated", aLoggedInUser.getToken());

        final CountDownLatch availabilityRetrievalLock = new CountDownLatch(1);
        final MutableObject<String> errorMsg = new MutableObject<>();
        final MutableObject<Availability> retAvab = new MutableObject<>();

        CynoVioRestAdapter.getApi().getAvailabilityById(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), aId,
                new Callback<Availability>() {
                    @Override
                    public void success(Availability availability, Response response) {

                        retAvab.set(availability);
                        availabilityRetrievalLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {

                        errorMsg.set(error.getMessage());
                        availabilityRetrievalLock.countDown();
                    }
                });
        availabilityRetrievalLock.await(60L,
                TimeUnit.SECONDS);
        // The error message is kept but not checked, so callers see only null.
        return retAvab.get();
    }

    /**
     * Lists the user's availabilities from now through five years ahead; an error fails the test.
     */
    protected List<Availability> getAllAvailabilitiesForUser(User aLoggedInUser) throws
            InterruptedException {
        // Authenticated?
        assertNotNull("User must be authenticated", aLoggedInUser.getToken());

        // Return data
        final MutableObject<String> errorMsg = new MutableObject<>();
        final List<Availability> avabList = new ArrayList<>();

        // Create a request list
        long[] userIds = {aLoggedInUser.getId()};

        // Now and five years postdated
        DateTime now = new DateTime();
        // Availabilities ending before now, or starting more than five years out, may fall outside
        // this window.
        DateTime endWindow = now.withFieldAdded(DurationFieldType.years(), 5);

        // Lock
        final CountDownLatch availabilityRetrievalLock = new CountDownLatch(1);

        // Query the server and store the result
        CynoVioRestAdapter.getApi().listAvailability(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), userIds,
                now, endWindow,
                new Callback<AvailabilityList>() {
                    @Override
                    public void success(
                            AvailabilityList availabilityList,
                            Response response) {
                        avabList.addAll(availabilityList.getAvailabilities());
                        availabilityRetrievalLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        errorMsg.set(error.getMessage());
                        availabilityRetrievalLock.countDown();
                    }
                });

        // And block till we're done
        availabilityRetrievalLock.await(60L,
                TimeUnit.SECONDS);
        assertNull(errorMsg.get());
        return avabList;
    }

    /**
     * Builds an availability with a Sunday and a Monday item, creates it, and returns the server's
     * reply.
     */
    public Availability createAvailabilityPreferenceForUser(final User aLoggedInUser, String aTitle,
            String aDescription, DateTime aStartDate, DateTime aEndDate, boolean aOngoing,
            AvailabilityRepetitionOption aRepeat) throws InterruptedException {

        assertNotNull("User must be authenticated", aLoggedInUser.getToken());

        // Owned by the logged-in user with the given dates, ongoing flag and repetition.
        Availability availabilityInfo = new Availability(aLoggedInUser.getId(), aTitle, aDescription,
                aStartDate, aEndDate, aOngoing, aRepeat);
        // Sunday item using the start and end constants that parse to the same midnight.
        availabilityInfo.addAvailabilityItem(
                DayOfWeek.SUNDAY, 2, EMPLOYEE_AVAILABILITY_ITEM_START_TIME1,
                EMPLOYEE_AVAILABILITY_ITEM_END_TIME1
        );
        // Monday item from 16:00 to 21:00.
        availabilityInfo.addAvailabilityItem(
                DayOfWeek.MONDAY, 1, EMPLOYEE_AVAILABILITY_ITEM_START_TIME2,
                EMPLOYEE_AVAILABILITY_ITEM_END_TIME2
        );

        // Blocks on the Observable with toBlocking().first(), so a failed call throws a runtime
        // exception instead of returning null.
        return CynoVioRestAdapter.getApi().createAvailability(aLoggedInUser.getToken(),
                aLoggedInUser.getId(), new AvailabilityUpdateBody(availabilityInfo)).toBlocking()
                .first();
    }

    /**
     * Deletes one availability by id and asserts the server reported success.
     */
    protected void deleteAvailability(
            final User aLoggedInUser, Availability aAvab) throws InterruptedException {

        final CountDownLatch avabDeleteLock = new CountDownLatch(1);
        final MutableObject<Boolean> result = new MutableObject<>();

        CynoVioRestAdapter.getApi().deleteAvailability(
                aLoggedInUser.getToken(), aLoggedInUser.getId(), aAvab.getId(),
                new Callback<SuccessFailureResponse>() {
                    @Override
                    public void success(SuccessFailureResponse successFailureResponse,
                            Response response) {
                        result.set(true);
                        avabDeleteLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        result.set(false);
                        avabDeleteLock.countDown();
                    }
                }
        );

        avabDeleteLock.await(60L, TimeUnit.SECONDS);
        assertTrue(result.get());
    }

    /**
     * Deletes each availability the windowed listing returns, one call at a time.
     */
    protected void deleteAllAvailabilitiesForUser(final User aLoggedInUser)
            throws InterruptedException {

        List<Availability> avabs = getAllAvailabilitiesForUser(aLoggedInUser);
        for (Availability userAvab : avabs) {

            deleteAvailability(aLoggedInUser, userAvab);
        }
    }

    /**
     * Retrieves the token of a specific admin account by its number in the given list.
     *
     * @param aLogin         The login to authenticate the request
     * @param aAccountTokenNumber The position in the list of accounts to search
     * @return The token of the admin account
     * @throws InterruptedException If this method is interrupted
     */
    protected String loginAndGetAdminAccountToken(final LoginRequestBody aLogin,
                                                  final int aAccountTokenNumber)
            throws InterruptedException {

        // Check the token cache to keep round trips to the API to a minimum.
        String hashKey = aLogin.getUsername() + "-" + aAccountTokenNumber;
        // Synchronized on this instance so reads and writes of the HashMap do not overlap.
        synchronized (this) {
            if (mTokenCache.containsKey(hashKey)) {
                String token = mTokenCache.get(hashKey);
                // A cached null is treated as a miss and triggers a new login.
                if (token != null) {
                    return token;
                }
            }
        }

        boolean found = true;
        // One login call with the owner credentials from aLogin.
        final CountDownLatch loginLock = new CountDownLatch(1);
        final List<LoginResponse> accounts = new ArrayList<>();
        Callback<LoginResponse> accountCallback = new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse userAccount, Response response) {

                accounts.add(userAccount);
                loginLock.countDown();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e(LOGTAG, error.getMessage());
                loginLock.countDown();
            }
        };
        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        api.login(MockCynoVioBaseApplication.getInstance().getAppKey(), aLogin, accountCallback);
        loginLock.await(60L, TimeUnit.SECONDS);
        // Fails when login failed or timed out, since no response was stored.
        assertTrue(accounts.size() > 0);
        // The users list is what the account-presence check measures.
        List<User> allUsers = accounts.get(0).getAllUsers();

        // Check for proper account presence
        assertTrue("Cannot retrieve account #" + (aAccountTokenNumber + 1) +
                ", because it doesn't exist. You may need to reorder your creation statements. " +
                "Ensure ALL accounts are created before anything else.", allUsers.size() <=
                aAccountTokenNumber ? !found : found);

        // Return the appropriate token
        String token = accounts.get(0).getToken();

        // Cache it
        synchronized (this) {
            // The token comes from the login response as a whole; the index only enters the cache
            // key and the presence check. Null tokens are not cached.
            if (token != null) {
                mTokenCache.put(hashKey, token);
            }
        }
        // Returned even when null, leaving the caller to handle a missing token.
        return token;
    }

    /**
     * Retrieves the primary admin account token
     *
     * @param aLogin The login to authenticate the request
     * @return The primary admin account login token
     * @throws InterruptedException If this method is interrupted
     */
    protected String loginAndGetPrimaryAdminAccountToken(
            final LoginRequestBody aLogin) throws InterruptedException {

        // Index 0 selects the first account's entry.
        return loginAndGetAdminAccountToken(aLogin, 0);
    }

    /**
     * Get the secondary admin account token
     *
     * @param aLogin The login to authenticate the request
     * @return The secondary admin account login token
     * @throws InterruptedException If this method is interrupted
     */
    protected String loginAndGetSecondaryAdminAccountToken(
            final LoginRequestBody aLogin) throws InterruptedException {

        // Index 1 selects the second account's entry.
        return loginAndGetAdminAccountToken(aLogin, 1);
    }

    /**
     * Retrieves a user for a specific admin account by its number in the given list.
     *
     * @param aLogin         The login to authenticate the request
     * @param aAccountNumber The position in the list of accounts to search
     * @return A logged in user
     * @throws InterruptedException If this method is interrupted
     */
    protected User loginAndGetAdminAccountUser(final LoginRequestBody aLogin, final int aAccountNumber)
            throws InterruptedException {

        // Lock and storage
        final CountDownLatch loginLock = new CountDownLatch(1);
        // Holds the one login response; stays empty if the failure callback ran.
        final List<LoginResponse> accounts = new ArrayList<>();

        // Get the list of users
        Callback<LoginResponse> accountCallback = new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse userAccount, Response response) {

                accounts.add(userAccount);
                loginLock.countDown();
            }

            @Override
            public void failure(RetrofitError error) {

                Log.e(LOGTAG, error.getMessage());
                loginLock.countDown();
            }
        };

        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        api.login(MockCynoVioBaseApplication.getInstance().getAppKey(), aLogin, accountCallback);

        loginLock.await(60L, TimeUnit.SECONDS);

        // Fails when login failed or did not answer within 60 seconds.
        assertTrue(accounts.size() > 0);
        // Users appear in the order the server lists them, and index 0 and 1 are read from that
        // order.
        List<User> allUsers = accounts.get(0).getAllUsers();

        // Check for proper account presence
        assertTrue("Cannot retrieve account #" + (aAccountNumber + 1) +
                ", because it doesn't exist. You may need to reorder your creation statements. " +
                "Ensure ALL accounts are created before anything else.", allUsers.size() >
                aAccountNumber);

        // Keep track of our token
        String token = accounts.get(0).getToken();

        // Return the appropriate token and assign it to the returned user
        User adminUser = allUsers.get(aAccountNumber);
        // The response token is copied onto the chosen user so it can be passed to other helpers
        // as a logged-in user.
        adminUser.setToken(token);
        return adminUser;
    }

    /**
     * Returns the first admin user for an account
     *
     * @param aLogin The account to authenticate the request
     * @return A logged in User
     * @throws InterruptedException If this method is interrupted
     */
    protected User loginAndGetPrimaryAdminUser(final LoginRequestBody aLogin)
            throws InterruptedException {

        // Admin user at index 0 of the login's user list.
        return loginAndGetAdminAccountUser(aLogin, 0);
    }

    /**
     * Returns the second admin user for an account
     *
     * @param aLogin The account to authenticate the request
     * @return A logged in User
     * @throws InterruptedException If this method is interrupted
     */
    protected User loginAndGetSecondaryAdminUser(final LoginRequestBody aLogin)
            throws InterruptedException {

        // Admin user at index 1; needs the second account to exist.
        return loginAndGetAdminAccountUser(aLogin, 1);
    }

    /**
     * Looks the location up by name and creates it only when missing; a failed creation leaves
     * null and fails the assertion.
     */
    private void ensureLocationCreated(User aUser, String aLocationName, String aLocationAddress)
            throws InterruptedException, RemoteTestFailureException {

        Location loc = getLocation(aUser, aLocationName);
        if (loc == null) {
            loc = createLocation(aUser, aLocationName, aLocationAddress);
        }
        assertNotNull(loc);
    }

    /**
     * Ensures one named location per account; both admin users come from one owner login each.
     */
    private void ensureAllLocationsCreated() throws InterruptedException, RemoteTestFailureException {

        // User credentials
        LoginRequestBody login = new LoginRequestBody(getOwnerUsername(), getOwnerPassword());
        final User primaryAdmin = loginAndGetPrimaryAdminUser(login);
        final User secondaryAdmin = loginAndGetSecondaryAdminUser(login);
        ensureLocationCreated(primaryAdmin, LOCATION_NAME1, DataHarness.LOCATION_ADDRESS1);
        ensureLocationCreated(secondaryAdmin, LOCATION_NAME2, LOCATION_ADDRESS2);
    }

    /**
     * Looks the position up by name and creates it only when missing, asserting that one exists
     * afterwards.
     */
    private void ensurePositionCreated(User aLoggedInUser, String aName)
            throws InterruptedException {

        Position pos = getPosition(aLoggedInUser, aName);
        if (pos == null) {
            pos = createPosition(aLoggedInUser, aName);
        }
        assertNotNull(pos);
    }

    /**
     * Ensures POSITION_NAME1 on the primary account and POSITION_NAME2 on the secondary.
     */
    private void ensureAllPositionsCreated() throws InterruptedException {

        // User credentials
        LoginRequestBody login = new LoginRequestBody(getOwnerUsername(), getOwnerPassword());
        final User primaryAdmin = loginAndGetPrimaryAdminUser(login);
        final User secondaryAdmin = loginAndGetSecondaryAdminUser(login);

        // Make sure the default positions are created
        ensurePositionCreated(primaryAdmin, POSITION_NAME1);
        ensurePositionCreated(secondaryAdmin, POSITION_NAME2);
    }

    /**
     * Looks the site up by name and creates it only when missing, asserting that one exists
     * afterwards.
     */
    private void ensureSiteCreated(User aLoggedInUser, String aSiteName, String aSiteAddress,
            float aSiteLat, float aSiteLong) throws InterruptedException {

        Site site = getSite(aLoggedInUser, aSiteName);
        if (site == null) {
            site = createSite(aLoggedInUser, aSiteName, aSiteAddress, aSiteLat, aSiteLong);
        }
        assertNotNull(site);
    }

    /**
     * Ensures one site per account with the matching name, address and coordinate constants.
     */
    private void ensureAllSitesCreated() throws InterruptedException {

        // User credentials
        LoginRequestBody login = new LoginRequestBody(getOwnerUsername(), getOwnerPassword());
        final User firstUser = loginAndGetPrimaryAdminUser(login);
        final User secondUser = loginAndGetSecondaryAdminUser(login);
        ensureSiteCreated(
                firstUser, SITE_NAME1, SITE_ADDRESS1, SITE_LATITUDE1, SITE_LONGITUDE1);
        ensureSiteCreated(
                secondUser, SITE_NAME2, SITE_ADDRESS2, SITE_LATITUDE2, SITE_LONGITUDE2);
    }

    /**
     * Parses the two times, reuses the first block whose times match exactly, and creates a new
     * block only when none does. Break hours are not part of the match, so an existing block with
     * the same times but another break is reused.
     */
    private void ensureShiftBlockCreated(User aLoggedInUser, String aStartTime, String aEndTime,
            double aBreakHours) throws InterruptedException {

        // Create a formatter and parse out our time
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder().appendPattern(
                "HH:mm:ss");
        // The pattern must match the constant strings; an input such as 08:00 without seconds
        // throws during parsing.
        DateTimeFormatter formatter = builder.toFormatter();
        LocalTime startTime = formatter.parseLocalTime(aStartTime);
        LocalTime endTime = formatter.parseLocalTime(aEndTime);

        // Check for existing a block's existence
        List<Block> blocks = getShiftBlocksByStartAndEndTime(aLoggedInUser, startTime, endTime);
        Block b;
        // The first matching block is reused, so duplicates do not cause another creation.
        if (!blocks.isEmpty()) {
            b = blocks.get(0);
        } else {
            b = createBlock(aLoggedInUser, startTime, endTime, aBreakHours);
        }
        assertNotNull(b);
    }

    /**
     * Ensures the 08:00 to 16:00 block on the primary account and the 16:00 to 21:00 block on the
     * secondary.
     */
    private void ensureAllShiftBlocksCreated() throws InterruptedException {

        // User credentials
        LoginRequestBody login = new LoginRequestBody(getOwnerUsername(), getOwnerPassword());
        final User primaryAdmin = loginAndGetPrimaryAdminUser(login);
        final User secondaryAdmin = loginAndGetSecondaryAdminUser(login);
        ensureShiftBlockCreated(
                primaryAdmin, SHIFT_BLOCK_START_TIME1, SHIFT_BLOCK_END_TIME1, SHIFT_BLOCK_BREAK1);
        ensureShiftBlockCreated(
                secondaryAdmin, SHIFT_BLOCK_START_TIME2, SHIFT_BLOCK_END_TIME2,
                SHIFT_BLOCK_BREAK2);
    }

    /**
     * Asks the server to start password retrieval for the first employee's email and returns true
     * only when a response arrived and reported success.
     */
    public boolean initiatePasswordRetrieval() throws InterruptedException {

        final CountDownLatch waitLock = new CountDownLatch(1);
        // Uses getEmployeeUsername, so a subclass that overrides it changes the target address.
        PasswordRetrievalBody body = new PasswordRetrievalBody(getEmployeeUsername());
        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        final MutableObject<SuccessFailureResponse> mutResp = new MutableObject<>();
        api.retrievePassword(((CynoVioBaseApplication) getApplication()).getAppKey(), body,
                new Callback<SuccessFailureResponse>() {
                    @Override
                    public void success(SuccessFailureResponse successFailureResponse,
                            Response response) {

                        mutResp.set(successFailureResponse);
                        waitLock.countDown();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        waitLock.countDown();
                    }
                }
        );
        waitLock.await(60L, TimeUnit.SECONDS);
        // A count still above zero means no callback came within 60 seconds, which fails the test
        // rather than returning false.
        assertEquals(0L, waitLock.getCount());
        // A failure callback leaves the holder null, so false is returned without calling
        // isSuccess.
        return mutResp.get() != null && mutResp.get()
                .isSuccess();
    }

    /**
     * Maps the two known employee emails to their passwords and throws NoSuchAccountException for
     * any other email.
     */
    protected String getPasswordForUser(User aUser) throws NoSuchAccountException {

        String employeePassword;
        if (aUser.getEmail().equals(getEmployeeUsername())) {
            employeePassword = getEmployeePassword();
        } else if (aUser.getEmail().equals(DataHarness.EMPLOYEE_EMAIL2)) {
            employeePassword = EMPLOYEE_PASSWORD2;
        } else {
            throw new NoSuchAccountException("Unable to find user with username: " + aUser
                    .getEmail()
            );
        }
        return employeePassword;
    }

    /**
     * Null until setUp runs, then a new value for each test.
     */
    public String getOwnerUsername() {

        return mOwnerUsername;
    }

    /**
     * Fixed owner password used for account creation and every owner login.
     */
    public String getOwnerPassword() {

        return "tradewinds";
    }

    public String getOwnerFirstName() {

        return "Admin";
    }

    public String getOwnerLastName() {

        return "User";
    }

    /**
     * Returns the class-wide EMPLOYEE_EMAIL1, which stays the same across tests in one process.
     */
    public String getEmployeeUsername() {

        return EMPLOYEE_EMAIL1;
    }

    /**
     * Used both to create the first employee and to log in as them, so both must return the same
     * value.
     */
    public String getEmployeePassword() {

        return "123qwe" + "456";
    }

    public String getEmployeeFirstName() {

        return "Dana";
    }

    public String getEmployeeLastName() {

        return "Scully";
    }
}
