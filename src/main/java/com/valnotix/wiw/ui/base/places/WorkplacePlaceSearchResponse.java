/*
 * Adapts an account search result to the search response shape used by the picker. The id, company
 * name and address come from the wrapped result, with extra helpers for the subdomain, the owner's
 * first name and the plan flag.
 */
package com.valnotix.wiw.ui.base.places;

import android.text.TextUtils;

import com.valnotix.wiw.account.AccountImpl;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.AccountSearchResult;
import com.cynovio.core.model.GooglePlaceDataModel;

public class WorkplacePlaceSearchResponse implements PlaceSearchResponse {

    private AccountSearchResult workplace;
    private String domain;
    private boolean expanded;

    public WorkplacePlaceSearchResponse(AccountSearchResult workplace, String domain) {
        this.workplace = workplace;
        this.domain = domain;
    }

    @Override
    public String getID() {
        // The numeric id is turned into text, so 42 becomes "42".
        return Long.toString(workplace.getId());
    }

    @Override
    public String getDescription() {
        // There is no description here, so callers must handle null.
        return null;
    }

    @Override
    public String getName() {
        return workplace.getCompany();
    }

    @Override
    public String getAddress() {
        if (workplace.getPlace() != null) {
            return workplace.getPlace().getAddress();
        } else {
            // Returns an empty string rather than null when the workplace has no place.
            return "";
        }
    }

    public String getSubdomain() {
        // The domain is appended with no separator, so a subdomain "a" and a domain ".b" give
        // "a.b"; any dot must come from the domain value.
        return workplace.getSubdomain() + domain;
    }

    public Account getWorkplace() {
        // Builds a new wrapper on every call.
        return new AccountImpl.AccountVM(workplace);
    }

    public GooglePlaceDataModel getPlace() {
        return workplace.getPlace();
    }

    public boolean isOnFreemimPlan() {
        return workplace.isOnUnclaimedPlan();
    }

    public String getOwnerFirstName() {
        String accountHolder = workplace.getAccountHolder();
        if (accountHolder == null) {
            return "";
        }

        // Keeps the text before the first space, so "First Last" gives "First"; an empty holder
        // gives an empty array, which the next check turns into "".
        String[] names = TextUtils.split(accountHolder, " ");
        if (names.length == 0) {
            return "";
        }
        return names[0];
    }
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }
}
