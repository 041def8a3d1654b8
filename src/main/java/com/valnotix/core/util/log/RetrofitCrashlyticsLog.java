/*
 * Adapts Retrofit's RestAdapter log hook to CrashlyticsLog, sending every message at debug level
 * under a tag that can be changed after construction.
 */
package com.valnotix.core.util.log;

import retrofit.RestAdapter;

public class RetrofitCrashlyticsLog implements RestAdapter.Log {

    private String mTag;

    public RetrofitCrashlyticsLog(String aTag) {
        setTag(aTag);
    }

    public void setTag(String aTag) {
        mTag = aTag;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public void log(String aMessage) {
        CrashlyticsLog.d(getTag(), aMessage);
    }
}
