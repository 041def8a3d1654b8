/*
 * Builds JSON requests to the current API environment, sends them on an AsyncTask and reports
 * parsed results through OnResultCallback. A Resty gathers URL, method, payload and auth.
 * execute() adds it to a process-wide queue, wraps the caller's callback in a RestTaskCallback and
 * starts a RestTask. RestTask sends the HTTP request in doInBackground and calls onTaskComplete on
 * that worker thread, which parses the body into the requested Response class. onPostExecute then
 * runs on the UI thread, reports onUpdateUI and removes the Resty from the queue. Queue listeners
 * get the queue size after each add and remove. buildBatchParams and BatchRequestParam build the
 * sub-request array for one batch call.
 */
package com.valnotix.wiw.util;

import android.net.Uri;
import android.os.AsyncTask;

import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.pref.APIEnvironment;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.db.models.User;
import com.valnotix.wiw.io.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Resty extends Observable {
	
	private static final String LOGTAG = Resty.class.getSimpleName();

    public enum RequestMethod { GET, POST, PUT, DELETE }

    private String mUrl;
    /**
     * Read once when the object is created; sent as the W-Key header only for requests that carry
     * no user token.
     */
    private String mAppKey = CynoVioBaseApplication.getInstance().getAppKey();
    private RequestMethod mMethod = RequestMethod.GET;
    /**
     * Starts as an empty object, so addParameter(key, value) works without setParameters. An empty
     * object adds no query string and no body.
     */
    private JSONObject mParams = new JSONObject();
    /**
     * When non-null, this array replaces mParams as the payload. addParameter(Object) needs it set
     * first through the constructor or setParameters.
     */
    private JSONArray mParamsArray = null;

    private String mToken;
    private long mUserId;
    
    /**
     * Method, URL and object params joined into one string in the constructor; the later setters
     * don't recompute it.
     */
    private String mHash;

    /**
     * Set true only on the onSuccess path and handed to onUpdateUI once the task ends, so every
     * other outcome reports false.
     */
    private boolean mSuccess = false;

    /**
     * Static, so every in-flight Resty in the process shares it. An entry is added in execute and
     * removed in onPostExecute.
     */
    private static List<Resty> mQueue = new ArrayList<Resty>();

    interface QueueListener {
        void queueUpdated(int count);
    }

    private static List<QueueListener> mListeners = new ArrayList<QueueListener>();
    
    public static int getCount() {
        return mQueue.size();
    }

    public static void addListener(QueueListener toAdd) {
        mListeners.add(toAdd);
    }

    public static void removeListener(QueueListener toRemove) {
        if (mListeners.contains(toRemove)) {
            mListeners.remove(toRemove);
        }
    }

    /**
     * Each listener receives the queue size as it stands after the add or remove that triggered
     * the call.
     */
    public static void notifyListeners() {
        for (QueueListener l : mListeners) {
            l.queueUpdated(getCount());
        }
    }

    /**
     * Builds scheme, host-and-port and a single path segment holding the API version; version 2
     * gives a base ending in /2. RestTask appends each relative URL to this base.
     */
    public static String getApiUrl() {

        APIEnvironment env = CynoVioBaseApplication.getInstance().getCurrentEnvironment();

        Uri.Builder bldr = new Uri.Builder();
        bldr.scheme(env.getProtocol());
        bldr.encodedAuthority(env.getHostAndPort());
        bldr.appendPath(Integer.toString(env.getAPIVersion()));

        return bldr.build().toString();
    }

    public Resty(String url) {
        this(null, url, RequestMethod.GET, null);
    }
    
    public Resty(String url, RequestMethod method) {
        this(null, url, method, null);
    }

    public Resty(String url, RequestMethod method, Object params) {
        this(null, url, method, params);
    }

    public Resty(String ctx, String url, RequestMethod method, Object params) {
    	CrashlyticsLog.d(LOGTAG, "Creating Resty object with url: " + url);
    	
        mUrl = url;
        mMethod = method;
        // A JSONArray becomes the array payload. Any other non-null value is cast to JSONObject
        // and fails the cast if it is another type. Null keeps the empty default object.
        if (params != null) {
            if (params instanceof JSONArray) {
                mParamsArray = (JSONArray)params;
            } else {
                mParams = (JSONObject)params;
            }
        }

        generateHash();
    }
    
    private void generateHash() {
    	mHash = new StringBuilder(mMethod.toString())
    					.append(mUrl)
    					.append(mParams)
    					.toString();
    }


    public Resty setMethod(RequestMethod method) {
        mMethod = method;
        return this;
    }

    /**
     * Unlike the constructor, null is not skipped here: it is not a JSONArray, so mParams becomes
     * null.
     */
    public Resty setParameters(Object params) {
        if (params instanceof JSONArray) {
            mParamsArray = (JSONArray)params;
        } else {
            mParams = (JSONObject)params;
        }
        return this;
    }

    public Resty addParameter(String key, Object value) {
        try {
            mParams.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public Resty addParameter(Object value) {
        mParamsArray.put(value);
        return this;
    }

    /**
     * Once a token is set, RestTask sends W-Token and W-UserId instead of W-Key.
     */
    public Resty setToken(User user) {
        mToken = user.getToken();
        mUserId = user.getId();
        return this;
    }

    public Resty setUserId(long id) {
        mUserId = id;
        return this;
    }

    /**
     * Every method is a no-op, so callers override only what they need. onSuccess, onError,
     * onException and onFinish are called on the AsyncTask worker thread. onUpdateUI is called
     * from onPostExecute on the UI thread.
     */
    public static class OnResultCallback<T extends Response> {
        public void onSuccess(T response) {}
        public void onError(T response) {}
        public void onException(Exception e) {}
        public void onFinish() {}
        public void onUpdateUI(boolean success) {}
    }

    /**
     * With no callback, the response body is read but never parsed, and only the queue bookkeeping
     * runs afterwards.
     */
    public void execute() {
        execute(null, null);
    }

    public RestTask execute(OnResultCallback<Response> callback) {
        return execute(callback, Response.class);
    }

    public <T extends Response> RestTask execute(final OnResultCallback<T> callback, final Class<T> _class) {

        // add to queue
        if (!mQueue.contains(this)) {
            // Observable does not override equals, so contains matches this exact object, and
            // re-executing it doesn't queue it twice.
            mQueue.add(this);
            Resty.notifyListeners();
        }

        // The application's signed-in user is used only when no token was set, so an explicit
        // setToken takes priority.
        if (mToken == null && CynoVioBaseApplication.getInstance().getUser_2() != null) {
            CynoVioBaseApplication app = CynoVioBaseApplication.getInstance();
            User usr = CynoVioBaseApplication.convertUserToDatabaseModel(app.getUser_2());
            setToken(usr);
        }

        // The array payload wins over the object payload when both exist.
        Object request = (mParamsArray != null) ? mParamsArray : mParams;

        // The anonymous callback reads the caller's callback and result class and writes mSuccess
        // on the enclosing Resty.
        RestTask task = new RestTask(mUrl, mMethod, request, new RestTaskCallback() {
            @Override
            public T onTaskComplete(String response, int statusCode) {

                T object = null;

                if (callback != null) {
                    try {
                        // if there is a response, try to convert the result to a Response object
                        object = _class.newInstance();
                        if (StringUtils.isNotEmpty(response)) {
                            // if result starts with '{' it is an object, otherwise array
                            if (response.substring(0,1).equals("{")) {
                                JSONObject json = new JSONObject(response);
                                object.parse(json);
                            } else {
                                JSONArray json = new JSONArray(response);
                                object.parse(json);
                            }
                        }

                        // if there were no errors, set success to true
                        if (object.error == null && statusCode == 200) {
                            mSuccess = true;
                            callback.onSuccess(object);
                        } else {
                            // A non-null error or any status other than 200, including 201, comes
                            // here. Returning early skips the second onFinish below.
                            callback.onError(object);
                            callback.onFinish();
                            return null;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onException(e);
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                        callback.onException(e);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        callback.onException(e);
                    }
                    // Reached after onSuccess or after a caught exception, so each of those paths
                    // gets a single onFinish.
                    callback.onFinish();
                }

                return object;
            }

            @Override
            public void onException(Exception e) {
                if (callback != null) {
                    callback.onException(e);
                    callback.onFinish();
                }
            }
            
            @Override
            public void onPostExecute() {
                if (callback != null) {
                    callback.onUpdateUI(mSuccess);
                }
                
                // remove from queue and notify listeners
                if (mQueue.contains(Resty.this)) {
                    mQueue.remove(Resty.this);
                    Resty.notifyListeners();
                }
            }
        });

        // AsyncTask requires execute to be called on the UI thread and only once per task.
        task.execute();
        
        return task;
    }

    /**
     * Keeps the argument order. syncAll reads the batch results by index, so the order matters.
     */
    public static JSONArray buildBatchParams(BatchRequestParam... requests) {
        JSONArray params = new JSONArray();
        for (int i=0; i<requests.length; i++) {
            params.put(requests[i].toJSON());
        }
        return params;
    }

    public static class BatchRequestParam {
        private String url;
        private RequestMethod method;
        private JSONObject params;

        public BatchRequestParam(String url, RequestMethod method, JSONObject params) {
            this.url = url;
            this.method = method;
            this.params = params;
        }

        public BatchRequestParam(String url, RequestMethod method) {
            this.url = url;
            this.method = method;
            this.params = new JSONObject();
        }

        public JSONObject toJSON() {
            JSONObject obj = new JSONObject();
            try {
                // Prefixes the version path: with version 2, url /users becomes /2/users, the same
                // path getApiUrl builds for direct requests.
                obj.put("url", "/"+Integer.toString(CynoVioBaseApplication.getInstance().getCurrentEnvironment().getAPIVersion())+url);
                obj.put("method", method.name());
                obj.put("params", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj;
        }
    }


    /**
     * A non-static inner class, so its anonymous subclass in execute can reach the enclosing
     * Resty's mSuccess and queue entry.
     */
    public abstract class RestTaskCallback {
        public abstract Response onTaskComplete(String result, int statusCode);
        public abstract void onException(Exception e);
        public abstract void onPostExecute();
    }

    /**
     * An inner class, so doInBackground reads the enclosing Resty's token, user id and app key
     * when it runs, not when the task is built.
     */
    public class RestTask extends AsyncTask<String, String, String> {

        private RestTaskCallback mCallback;
        private String   mRestUrl;
        private RequestMethod mRestMethod;
        private int statusCode = 0;
        private Object mParams;

        public RestTask(String restUrl, RequestMethod restMethod, Object params, RestTaskCallback callback) {
        	
            // The URL is relative: /positions/ becomes the API base followed by /positions/.
            mRestUrl = Resty.getApiUrl() + restUrl;
            
            CrashlyticsLog.d(LOGTAG, "Creating RestTask with url: " + mRestUrl);
            
            mRestMethod = restMethod;
            mCallback = callback;

            mParams = params;
        }

        @Override
        protected String doInBackground(String... params) {

            HttpParams httpParameters = new BasicHttpParams();

            // Set the timeout in milliseconds until a connection is established.
            // The default value is zero, that means the timeout is not used.
            int timeoutConnection = 10000;
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            // Set the default socket timeout (SO_TIMEOUT)
            // in milliseconds which is the timeout for waiting for data.
            int timeoutSocket = 15000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

            DefaultHttpClient client = new DefaultHttpClient(httpParameters);

            HttpUriRequest request = null;
            String url = mRestUrl;
            int paramCount = 0;
            
            // A JSONObject counts its keys. Any JSONArray counts as one, even an empty one, so an
            // array is always sent as the body.
            if (mParams instanceof JSONObject) paramCount = ((JSONObject) mParams).length();
            else if (mParams instanceof JSONArray) paramCount = 1;

            if (mRestMethod == RequestMethod.GET || mRestMethod == RequestMethod.DELETE) {
                // GET and DELETE read the payload as a JSONObject to build the query string.
                JSONObject jparams = (JSONObject) mParams;
                if (paramCount > 0) {
                    String queryString = "?";
                    for (Iterator<?> iter = jparams.keys(); iter.hasNext();) {
                        String key = (String)iter.next();

                        try {
                            // Each value is URL-encoded as UTF-8 and followed by &. With keys a=1
                            // and b="x y", the result is ?a=1&b=x+y, in the iterator's key order.
                            queryString += key + "=" + URLEncoder.encode(jparams.getString(key), "UTF-8") + "&";
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            if (mCallback != null) mCallback.onException(e);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (mCallback != null) mCallback.onException(e);
                        }
                    }
                    // The substring drops the final &.
                    url += queryString.substring(0, queryString.length()-1);
                }
            	if (mRestMethod == RequestMethod.DELETE) request = new HttpDelete(url);
                else request = new HttpGet(url);
            } else {
                if (mRestMethod == RequestMethod.PUT) request = new HttpPut(url);
                else request = new HttpPost(url);

                try {
                    if (paramCount > 0 && (mParams instanceof JSONObject || mParams instanceof JSONArray)) {
                        // The body is the JSON text encoded as UTF-8; no body is attached when
                        // paramCount is 0.
                        ByteArrayEntity sendentity = new ByteArrayEntity(mParams.toString().getBytes("UTF8"));
                        
                        if (mRestMethod == RequestMethod.PUT) ((HttpPut)request).setEntity(sendentity);
                        else ((HttpPost)request).setEntity(sendentity);
                    }
                } catch (UnsupportedEncodingException e) {
                    if (mCallback != null) mCallback.onException(e);
                }
            }
            
            // configure additional properties
            request.removeHeaders("User-Agent");
            // Replaces any default User-Agent with the application's string.
            request.addHeader("User-Agent", CynoVioBaseApplication.getInstance().getUserAgentString());

            APIEnvironment env = CynoVioBaseApplication.getInstance().getCurrentEnvironment();
            // Environment-specific headers are added on top through addHeader.
            Map<String, String> additionalHeaders = env.getEnvironmentSpecificHeaders();
            for (String key : additionalHeaders.keySet()) {
                request.addHeader(key, additionalHeaders.get(key));
            }

            // A user token takes priority. The app key is sent only when there is no token, and
            // neither header is sent when both are null.
            if (mToken != null) {
                request.addHeader("W-Token", mToken);
                request.addHeader("W-UserId", String.valueOf(mUserId));
            } else if (mAppKey != null) {
                request.addHeader("W-Key", mAppKey);
            }

            try {
                HttpResponse response = client.execute(request);
                
                statusCode = response.getStatusLine().getStatusCode();

                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    if (mCallback != null) {
                        // The UTF-8 argument is the fallback charset, used when the entity
                        // declares none.
                        String result = EntityUtils.toString(entity, "UTF-8");
                        mCallback.onTaskComplete(result, statusCode);
                    }
                } else if (mCallback != null) {
                    // A response without an entity is passed on as an empty body, which
                    // onTaskComplete leaves unparsed.
                    mCallback.onTaskComplete("", statusCode);
                }

            } catch (OutOfMemoryError e) {
                // Wrapping the Error in an Exception lets it reach the callback's
                // onException(Exception).
                if (mCallback != null) mCallback.onException(new Exception(e));
            } catch (IOException e) {
                if (mCallback != null) mCallback.onException(e);
            }
            // The return value is not used; results travel through mCallback instead.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread; this is where onUpdateUI fires and the queue entry is
            // removed.
            if (mCallback != null) mCallback.onPostExecute();
        }

    }

}
