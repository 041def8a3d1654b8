/*
 * Holds the server's reply to a login: one account or a list of accounts, one user or a list of
 * users, a top-level token and a nested login. The single and list getters derive each other on
 * demand and cache the result in the fields, so a reply carrying only one side still answers both.
 * Id lookups walk the derived lists and throw NoSuchAccountException when nothing matches. A
 * parcel is read back by parsing its next string as JSON.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.test.base.NoSuchAccountException;

import java.util.ArrayList;
import java.util.List;

public class LoginResponse extends GsonBase implements Parcelable {

    @SerializedName("account")
    private Account mAccount;

    @SerializedName("accounts")
    private List<Account> mAllAccounts;

    @SerializedName("user")
    private User mUser;

    @SerializedName("users")
    private List<User> mAllUsers;

    @SerializedName("token")
    private String mToken;

    @SerializedName("login")
    private Login mLogin;

    /**
     * Returns the top-level "token" key, while getToken reads the token inside the nested login
     * and gives null when there is no login.
     */
    @Deprecated
    public String getUserToken() {
        return mToken;
    }

    public String getToken() {
        return (mLogin != null)?mLogin.getToken():null;
    }

    public Login getLogin() {
        return mLogin;
    }

    public Account getAccount() {
        if (mAccount != null) {
            return mAccount;
        }
        // Reached only when no single account was sent; a list of exactly one account is cached as
        // the single account, while zero or several leave it null, so the lookup repeats on every
        // call.
        List<Account> accounts = this.getAllAccounts();
        if (accounts != null && accounts.size() == 1) {
            mAccount = accounts.get(0);
        } else {
            mAccount = null;
        }
        return mAccount;
    }

    /**
     *
     * @param aAccountId the account id of the account to return
     * @return The account having AccountID
     * @throws NoSuchAccountException
     */
    public Account getAccountWithId(long aAccountId) throws NoSuchAccountException {
        // Reads the accounts through getAllAccounts(), which derives the list from a single
        // account.
        for(Account account : getAllAccounts()) {
            // The first account with a matching id wins.
            if (account.getId() == aAccountId) {
                return account;
            }
        }
        throw new NoSuchAccountException("No account having id: "+aAccountId+" was found in the login response");
    }

    /**
     *
     * @param aAccountId the account id for which to find the corresponding user
     * @return The user that belongs to accountID.
     * @throws NoSuchAccountException if the accountID is not found in the login
     */
    public User getUserWithAccountId(long aAccountId) throws NoSuchAccountException {
        Account account = getAccountWithId(aAccountId);
        for (User user : getAllUsers()) {
            // Compares against the account found above, so the account must exist before any user
            // is searched; the first user with that account id is returned.
            if (user.getAccountId() == account.getId()) {
                return user;
            }
        }
        throw new NoSuchAccountException("No user found having account id: "+aAccountId+" in the login response");
    }

    public int getNumAccounts() {
        // The second getAllAccounts call reuses the list cached by the first.
        return getAllAccounts()==null?0:getAllAccounts().size();
    }

    public List<Account> getAllAccounts() {
        if (mAccount == null && mAllAccounts == null) {
            return null;
        } else if (mAllAccounts == null && getAccount() != null) {
                mAllAccounts = new ArrayList<Account>();
                mAllAccounts.add(getAccount());
        }
        return mAllAccounts;
    }

    public int getNumUsers() {
        return getAllUsers()==null?0:getAllUsers().size();
    }

    public User getUser() {
        if (mUser != null) {
            return mUser;
        }
        List<User> users = this.getAllUsers();
        if (users != null && users.size() == 1) {
            mUser = users.get(0);
        } else {
            mUser = null;
        }
        return mUser;
    }

    public List<User> getAllUsers() {
        // Unlike getAllAccounts this never calls getUser, and it returns null when neither "users"
        // nor "user" was sent.
        if (mAllUsers == null && mUser != null) {
            mAllUsers = new ArrayList<User>();
            mAllUsers.add(mUser);
        }
        return mAllUsers;
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {

        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return LoginResponse.fromParcel(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };

    private static LoginResponse fromParcel(Parcel in) {
        return CynoVioGsonHelper.getGson().fromJson(in.readString(), LoginResponse.class);
    }

}
