// Stand-in for com.valnotix.core.model.RestRequestBody, missing from the tree (this old core library's own class, in no registry): the base of a request body sent as JSON.
package com.valnotix.core.model;

import com.valnotix.core.model.gson.GsonBase;

/** A request body: written to JSON (and to a Parcel) through {@link GsonBase}. */
public abstract class RestRequestBody extends GsonBase {

    protected RestRequestBody() {
        super();
    }
}
