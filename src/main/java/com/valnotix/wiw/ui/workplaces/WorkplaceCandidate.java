/*
 * Parcelable value describing one workplace option. It can be built from a Google place, a plain
 * name, an account search result, or an existing Account (optionally with a User). The getters
 * resolve the name, address, place and id by falling back through these sources in fixed orders.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them. equals
 * and hashCode use the five data fields but not the duplicate flag.
 */
package com.valnotix.wiw.ui.workplaces;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.AccountSearchResult;
import com.cynovio.core.model.GooglePlace;
import com.cynovio.core.model.GooglePlaceDataModel;
import com.cynovio.core.model.User;

public class WorkplaceCandidate implements Parcelable {
    private AccountSearchResult searchResult;
    private GooglePlaceDataModel place;
    private String workplaceName;
    private Account account;
    private User user;
    /**
     * Set only by the two constructors that take a flag; otherwise false.
     */
    private boolean duplicate = false;

    public static final Creator<WorkplaceCandidate> CREATOR = new Creator<WorkplaceCandidate>() {
        @Override
        public WorkplaceCandidate createFromParcel(final Parcel parcel) {
            return new WorkplaceCandidate(parcel);
        }

        @Override
        public WorkplaceCandidate[] newArray(final int size) {
            return new WorkplaceCandidate[size];
        }
    };

    public WorkplaceCandidate() {
    }

    public WorkplaceCandidate(final GooglePlaceDataModel place) {
        this.place = place;
    }

    public WorkplaceCandidate(final GooglePlaceDataModel place, boolean duplicate) {
        this.place = place;
        this.duplicate = duplicate;
    }

    public WorkplaceCandidate(final String name, boolean duplicate) {
        this.workplaceName = name;
        this.duplicate = duplicate;
    }

    public WorkplaceCandidate(final AccountSearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public WorkplaceCandidate(final Account account) {
        // Copies the account's place and company into the fields that getName and getAddress check
        // first.
        this.account = account;
        this.place = account.getPlace();
        this.workplaceName = account.getCompany();
    }


    public WorkplaceCandidate(final Account account, User user) {
        this.account = account;
        this.user = user;
        this.place = account.getPlace();
        this.workplaceName = account.getCompany();
    }

    /**
     * Must mirror writeToParcel field for field; readValue restores nulls. duplicate comes back
     * boxed and is unboxed here.
     */
    protected WorkplaceCandidate(final Parcel in) {
        searchResult = (AccountSearchResult) in.readValue(AccountSearchResult.class.getClassLoader());
        place = (GooglePlaceDataModel) in.readValue(GooglePlace.class.getClassLoader());
        workplaceName = in.readString();
        account = (Account) in.readValue(Account.class.getClassLoader());
        user = (User) in.readValue(User.class.getClassLoader());
        duplicate = (Boolean)in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Uses the place field if set, then the search result's place; returns null when neither is
     * available.
     */
    public GooglePlaceDataModel getPlace() {
        if (place == null) {
            return searchResult != null && searchResult.getPlace() != null ? searchResult.getPlace() : place;
        }

        return place;
    }


    public String getPlaceId() {
        final GooglePlaceDataModel place = getPlace();
        return place == null ? null : place.getPlaceId();
    }

    /**
     * Order is explicit name, place business name, account company, then search result company.
     * For example, a candidate built only from a GooglePlaceDataModel returns that place's
     * business name. With nothing set, it returns a single space rather than null.
     */
    public String getName() {
        if (workplaceName != null) {
            return workplaceName;
        } else if (place != null) {
            return place.getBusinessName();
        } else if (account != null) {
            return account.getCompany();
        } else if (searchResult != null) {
            return searchResult.getCompany();
        } else {
            return " ";
        }
    }


    /**
     * Takes the address from the place field, then from the search result's place; returns null if
     * neither exists.
     */
    public String getAddress() {
        if (place != null) {
            return place.getAddress();
        }
        if (searchResult == null) {
            return null;
        }

        final GooglePlaceDataModel place = searchResult.getPlace();
        return place != null ? place.getAddress() : null;
    }

    public boolean hasWIWAccount() {
        // && binds tighter than ||, so this is true when the search result reports an account or
        // an Account was given directly.
        return searchResult != null && searchResult.hasAccount() || this.account != null;
    }

    public boolean hasInactiveUser() {
        // Both this and hasInvitedUser are false with no user; otherwise exactly one is true,
        // depending on isActivated.
        return user != null && !user.isActivated();
    }

    public boolean hasInvitedUser() {
        return user != null && user.isActivated();
    }

    /**
     * Prefers the account's id over the search result's id; returns 0 when neither source is set.
     */
    public long getWorkplaceId() {
        if (account != null) {
            return account.getId();
        } else if (searchResult != null) {
            return searchResult.getId();
        } else {
            return 0;
        }
    }

    public User getUser(){
        return user;
    }

    public Account getWorkplace(){
        return account;
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here and the read order in the Parcel constructor must change together, or
     * fields will be read into the wrong slots.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(searchResult);
        dest.writeValue(place);
        dest.writeString(workplaceName);
        dest.writeValue(account);
        dest.writeValue(user);
        dest.writeValue(duplicate);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final WorkplaceCandidate that = (WorkplaceCandidate) obj;

        // Each field is compared null-safely; because duplicate is not compared, two candidates
        // that differ only in that flag are equal.
        if (searchResult != null ? !searchResult.equals(that.searchResult) : that.searchResult != null) {
            return false;
        }
        if (place != null ? !place.equals(that.place) : that.place != null) {
            return false;
        }
        if (workplaceName != null ? !workplaceName.equals(that.workplaceName) : that.workplaceName != null) {
            return false;
        }
        if (account != null ? !account.equals(that.account) : that.account != null) {
            return false;
        }
        return user != null ? user.equals(that.user) : that.user == null;

    }

    @Override
    public int hashCode() {
        // Combines the same five fields with the usual 31 multiplier, so equal candidates get
        // equal hashes.
        int result = searchResult != null ? searchResult.hashCode() : 0;
        result = 31 * result + (place != null ? place.hashCode() : 0);
        result = 31 * result + (workplaceName != null ? workplaceName.hashCode() : 0);
        result = 31 * result + (account != null ? account.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        return result;
    }

    public void setPlace(GooglePlaceDataModel googlePlace) {
       // Replacing the place changes what getName and getAddress return when no explicit name
       // overrides it.
       this.place = googlePlace;
    }
}
