package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.List;

/**
 * The representation of the body of a response to an account search.
 */
public class FindAccountResponse extends GsonBase {

    @SerializedName("accounts")
    private List<AccountSearchResult> mAccounts;

    /**
     * Null when "accounts" is missing; unlike the list wrappers, there is no empty default.
     */
    public List<AccountSearchResult> getAccounts() {
        return mAccounts;
    }
}
