// Stand-in for com.valnotix.core.model.SiteList, missing from the tree (this old core library's own class, in no registry): a reply holding a "sites" array or a single "site".
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Wraps either a "sites" array (a listing) or a single "site" object (a create or update). */
public class SiteList extends GsonBase {

    @SerializedName("sites")
    private List<Site> mSites;

    @SerializedName("site")
    private Site mSingleSite;

    /** The listed sites, or the single one as a list of one; never null. */
    public List<Site> getSites() {
        if (mSites != null) {
            return mSites;
        }
        return mSingleSite == null ? new ArrayList<Site>() : new ArrayList<>(Collections.singletonList(mSingleSite));
    }
}
