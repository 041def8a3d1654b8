/*
 * Supplies the signed-in User, that user's Account, and objects built from them.
 * providesCurrentUser checks CurrentUserProvider first, then the stored login id, then the local
 * users database. If none of these yields a user, it returns a NullUser rather than null.
 * providesAccount resolves the Account from that User in the same way, through
 * CurrentAccountProvider and then AccountsRepository, and returns an InvalidAccountVM when the
 * user is a NullUser. When a user or account is found in storage, it is written back into the
 * in-memory provider that the method checks first. The logger and strategy providers accept the
 * placeholders as normal input.
 */
package com.valnotix.wiw.di;

import android.annotation.SuppressLint;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountImpl;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.account.CurrentAccountProvider;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.data.user.UserEntity;
import com.valnotix.wiw.data.user.UsersDatabase;
import com.valnotix.wiw.launchdarkly.LDClientFactory;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.mercury.MercuryLoggerImpl;
import com.valnotix.wiw.mercury.api.MercuryApi;
import com.valnotix.wiw.mercury.model.MercuryTag;
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.tasks.TaskHideCompletedCache;
import com.valnotix.wiw.util.logging.LoggingUtils;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.AcceptanceBranchEnvironment;
import com.cynovio.core.pref.AcceptanceEnvironment;
import com.cynovio.core.pref.LocalEnvironment;
import com.cynovio.core.pref.StagingBranchEnvironment;
import com.cynovio.core.pref.StagingEnvironment;

import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import timber.log.Timber;

public class UserModule {

  // Placeholder returned when no current user can be found.
  @SuppressLint("ParcelCreator")
  public static class NullUser extends User {
  }

  /**
   * Each path ends in a provider user, a database user or a new NullUser. The database branch
   * calls blockingGet, so the calling thread waits until the read on the io scheduler finishes.
   */
  public User providesCurrentUser(
      CurrentUserProvider currentUserProvider,
      UsersDatabase db,
      AppPreferences prefs) {

    LoggingUtils.logToTrace("UserModule.providesCurrentUser: enter", null, null, null);

    User fetchedFromProvider = currentUserProvider.getCurrentUser();
    if (fetchedFromProvider != null) {
      LoggingUtils.logToTrace("UserModule.providesCurrentUser: got currentUser from CurrentUserProvider", fetchedFromProvider, null, null);
      return fetchedFromProvider;
    }

    long loginId = prefs.getCurrentUserId();
    if (loginId == -1) {
      loginId = prefs.getCurrentUserId();
    }
    // Any negative id means no login is stored, so the database is never queried. For example, -1
    // returns a NullUser at once, while 42 goes on to the lookup.
    if (loginId < 0) {
      return new NullUser();
    }

    LoggingUtils.logToTrace("UserModule.providesCurrentUser: trying to get cached currentUser from database", null, null, null);
    // When no row has this id, defaultIfEmpty supplies a NullUser, so blockingGet yields a value
    // for the check below. The map step converts the stored entity into the User model.
    User fetchedFromDb =
        db.usersDao()
            .getUserByIdMaybe(loginId)
            .subscribeOn(Schedulers.io())
            .map(UserEntity::toLegacyUser)
            .defaultIfEmpty(new NullUser())
            .blockingGet();

    // Only a real database user is stored in CurrentUserProvider and passed to setSentryUser, so a
    // NullUser never replaces the cached user.
    if (fetchedFromDb != null && !(fetchedFromDb instanceof NullUser)) {
      LoggingUtils.logToTrace("UserModule.providesCurrentUser: got currentUser from database", fetchedFromDb, null, null);
      currentUserProvider.setCurrentUser(fetchedFromDb);
      LoggingUtils.setSentryUser(fetchedFromDb);
      return fetchedFromDb;
    }

    LoggingUtils.logToTrace("UserModule.providesCurrentUser: unable to get currentUser, returning NullUser", null, null, null);
    return new NullUser();
  }

  /**
   * The NullUser test comes first, so no provider or repository is touched when nobody is signed
   * in. After that, a cached account from CurrentAccountProvider wins over a blocking repository
   * read.
   */
  public Account providesAccount(
      AccountsRepository accountsRepository,
      User currentUser,
      CurrentAccountProvider currentAccountProvider) {

    LoggingUtils.logToTrace("UserModule.providesAccount: enter", currentUser, null, null);

    if (currentUser instanceof NullUser) {
      LoggingUtils.logToTrace("UserModule.providesAccount: app doesn't have a user yet, providing InvalidAccount", null, null, null);
      Timber.d(new Exception("UserModule.providesAccount: app doesn't have a user yet, providing InvalidAccount"));
      return new AccountImpl.InvalidAccountVM();
    }

    Account providedAccount = currentAccountProvider.getAccount();

    if (providedAccount != null) {
      LoggingUtils.logToTrace("UserModule.providesAccount: returning CurrentAccountProvider provided account object, not hitting repo/db", currentUser, providedAccount, null);
      return providedAccount;
    }

    LoggingUtils.logToTrace("UserModule.providesAccount: hitting db for cached account; user.accountId=" + currentUser.getAccountId(), currentUser, null, null);
    Account accountFromDb = accountsRepository.getCurrentAccountBlocking();

    // An invalid repository account is returned without being stored in CurrentAccountProvider, so
    // the provider stays empty.
    if (accountFromDb instanceof AccountImpl.InvalidAccountVM) {
      String message = "UserModule.providesAccount: account object returned by repository was invalid; user.accountId=" + currentUser.getAccountId() + "; user.userId" + currentUser.getId();
      LoggingUtils.logToTrace(message, currentUser, null, null);
      Timber.d(new Throwable(message));
      return accountFromDb;
    }

    LoggingUtils.logToTrace("UserModule.providesAccount: updating current account provider and returning valid account object from database", currentUser, accountFromDb, null);
    currentAccountProvider.setAccount(accountFromDb);
    return accountFromDb;
  }

  @AuthScope
  public FeatureRouter provideFeatureRouter(
      CynoVioApplication app,
      APIEnvironment environment,
      AccountsRepository accountsRepository,
      LDClientFactory ldClientFactory,
      APIEnvironment apiEnvironment) {

    return new FeatureRouter(app, environment, accountsRepository, ldClientFactory, apiEnvironment);
  }

  /**
   * The id strings stay null when the account is missing or invalid or the user is a NullUser. For
   * example, an account with id 7 and a user with id 12 and login id 30 give "7", "12" and "30".
   */
  public MercuryLogger providesMercuryLogger(
      APIEnvironment environment,
      MercuryApi api,
      Account account,
      User user,
      CynoVioApplication app) {

    MercuryTag tag;
    String accountId = null;
    String userId = null;
    String loginId = null;

    if (account != null && !(account instanceof AccountImpl.InvalidAccountVM)) {
      accountId = String.valueOf(account.getId());
    }

    if (!(user instanceof NullUser)) {
      userId = String.valueOf(user.getId());
      loginId = Long.toString(user.getLoginId());
    }

    String token = FirebaseInstanceId.getInstance().getToken();

    // generate an ID for mercury if we don't have an FCM token
    if (token == null) {
      // A new UUID is made on each call, so loggers built without a token each get a different id.
      token = UUID.randomUUID().toString();
    }

    // An environment of any other type, including null because instanceof is false for null, gets
    // the PRODUCTION tag.
    if (environment instanceof StagingEnvironment || environment instanceof StagingBranchEnvironment) {
      tag = MercuryTag.STAGING;
    } else if (environment instanceof LocalEnvironment) {
      tag = MercuryTag.DEVELOPMENT;
    } else if (environment instanceof AcceptanceEnvironment || environment instanceof AcceptanceBranchEnvironment) {
      tag = MercuryTag.ACCEPTANCE;
    } else {
      tag = MercuryTag.PRODUCTION;
    }

    return new MercuryLoggerImpl(api, tag.getTagName(), accountId, loginId, userId, token, app.getUserAgentString());
  }

  @AuthScope
  public TaskHideCompletedCache providesTaskHideCompletedCache() {
    return new TaskHideCompletedCache();
  }

  /**
   * The account and user may be the InvalidAccountVM and NullUser placeholders; they are passed
   * through unchanged.
   */
  public ClairEnablementStrategy providesClairEnablementStrategy(
      Account account,
      User user,
      FeatureRouter featureRouter) {

    return new ClairEnablementStrategy(account, user, featureRouter);
  }
}
