/*
 * Hosts the web signup form in a WebView and logs the new user in once signup succeeds. On each
 * finished page, JavaScript is injected that hooks the first form's submit and sends its fields as
 * JSON to FormDataInterface, which keeps the email and password in jsonUser and jsonPass. When
 * navigation reaches a URL ending in "thanks" or "approved", SignupWebViewClient stops the load
 * and calls LoginActivity.doLogin with those stored values, so login depends on a form submit
 * having happened first. Links to other hosts, or links that are not https, are handed to an
 * outside app. A single ProgressDialog is shared between the fragment and the client, and the
 * client drops its reference once a page finishes or the view is destroyed.
 */
package com.valnotix.wiw.ui.login.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupFragment extends Fragment {
  public static final String NEW_ACCOUNT_URL = "https://signup.example/signup/app/";
  public static final String NEW_USER_URL = "https://signup.example/signup/app/?current=yes";
  private static final String LOGTAG = SignupFragment.class.getSimpleName();
  /**
   * Argument key; a missing key reads as false, which selects the new-user page.
   */
  public static String IS_BUSINESS_ACCOUNT = "Business Account";
  /**
   * Grabs document.forms[0] and replaces its onsubmit. The new handler copies every element's name
   * and value into an object and passes it as a JSON string to wiw_client.processFormData. The
   * handler returns nothing, so the form still submits normally afterwards.
   */
  private final String jsInjectCode = "var form = document.forms[0];form.onsubmit = function(e) {\t " +
      "var elems = form.elements,\t data={};\t for(var i in elems) {\t\t var item = elems[i];\t\t data[item.name] = item.value;\t }" +
      "    window.wiw_client.processFormData(JSON.stringify(data));};";
  /**
   * When set, onPageFinished also fills the name, email and phone fields from it.
   */
  private PersonalInfo mOwner;
  private SignupWebViewClient mAccountWebClient;
  private ProgressDialog mProgress;
  private WebView mWebView;
  private ActionBar mActionBar;
  private String jsonPass;
  private String jsonUser;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_signup, null);

    // Created before the client because the client keeps and shows this same dialog.
    mProgress = new ProgressDialog(getActivity());

    mAccountWebClient = new SignupWebViewClient(mProgress);
    // Must run before doAccountSignUp, which loads a URL into the mWebView that this call assigns.
    initWebView(view);

    // getArguments() must be non-null, so the fragment has to be created with an arguments bundle.
    boolean isBusinessAccount = getArguments().getBoolean(IS_BUSINESS_ACCOUNT);

    if (isBusinessAccount) {
      getActivity().setTitle(R.string.dialog_signup_new_business);
    } else {
      getActivity().setTitle(R.string.dialog_signup_new_user);
    }

    // Also sets the title, so the title chosen here replaces the one set just above.
    doAccountSignUp(isBusinessAccount);

    return view;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    menu.clear();

    mActionBar = ((LoginActivity) getActivity()).getSupportActionBar();
    mActionBar.show();
    mActionBar.setDisplayShowTitleEnabled(true);
    mActionBar.setHomeButtonEnabled(true);
    mActionBar.setDisplayHomeAsUpEnabled(true);

    mActionBar.setHomeAsUpIndicator(null);
    mActionBar.setDisplayShowHomeEnabled(true);
  }

  public void initWebView(View aView) {
    mWebView = (WebView) aView.findViewById(R.id.web_view);

    // The client has to be installed before loadUrl so that link handling and progress callbacks
    // apply to the first page too.
    mWebView.setWebViewClient(mAccountWebClient);
    mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

    mWebView.getSettings().setJavaScriptEnabled(true);
    // Registers the name that jsInjectCode calls as window.wiw_client. Only methods marked
    // @JavascriptInterface are visible to the page.
    mWebView.addJavascriptInterface(new FormDataInterface(), "wiw_client");

    mWebView.requestFocus(View.FOCUS_DOWN);
    mWebView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Requests focus on touch down and up so the WebView holds focus while the form is used.
        // Returning false lets the WebView still handle the event itself.
        switch (event.getAction()) {

          case MotionEvent.ACTION_DOWN:
          case MotionEvent.ACTION_UP:
            if (!v.hasFocus()) {
              v.requestFocus();
            }
            break;
        }
        return false;
      }
    });
  }

  public void doAccountSignUp(boolean aNewBusinessAccount) {
    if (aNewBusinessAccount) {
      mWebView.loadUrl(NEW_ACCOUNT_URL);
      getActivity().setTitle(getResources().getString(R.string.label_create_account));
    } else {
      mWebView.loadUrl(NEW_USER_URL);
      getActivity().setTitle(getResources().getString(R.string.label_create_user));
    }
  }

  private void initiateLogin(String username, String password) {
    ((LoginActivity) getActivity()).doLogin(username, password, 0L);
  }

  /**
   * Matches only https URLs whose host equals NEW_ACCOUNT_URL's host, ignoring case. For example,
   * an http link to that same host returns false and is opened outside the app.
   */
  private static boolean isSignupUrl(String url) {
    Uri uri = Uri.parse(url);
    String signupHost = Uri.parse(NEW_ACCOUNT_URL).getHost();
    return "https".equalsIgnoreCase(uri.getScheme()) && signupHost != null
        && signupHost.equalsIgnoreCase(uri.getHost());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mActionBar.hide();
    // Clearing the client's reference stops any later WebView callback from showing a dialog for a
    // view that no longer exists.
    if (mAccountWebClient != null) {
      mAccountWebClient.progress = null;
    }
    if (mProgress != null && mProgress.isShowing()) {
      mProgress.dismiss();
    }
  }

  private class PersonalInfo {
    public String id = null;
    public String email = "";
    public String phone = "";
    public String name = "";

    public PersonalInfo(Activity activity) {
    }
  }

  public class SignupWebViewClient extends WebViewClient {

    public ProgressDialog progress;

    public SignupWebViewClient(ProgressDialog progressDialog) {
      this.progress = progressDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning false keeps signup-host pages inside the WebView. Everything else goes to an
      // outside app, and if no app can handle it the link is only logged.
      if (isSignupUrl(url)) {
        return false;
      }
      try {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      } catch (ActivityNotFoundException e) {
        Log.w(LOGTAG, "No activity to open " + url, e);
      }
      return true;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
      // Shows the dialog for resources loaded from the signup site whose URL does not contain
      // "check". Once onPageFinished has nulled progress, this shows nothing more.
      if (!url.contains("check")) {
        if (url.contains("https://signup.example")) {
          if (progress != null && !progress.isShowing()) {
            progress.setMessage("Loading...");
            progress.show();
          }
        }
      }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favico) {
      Log.e("URL", url);
      // A URL ending in "thanks" or "approved" marks a finished signup. Loading is stopped so that
      // page is not shown, and the dialog stays up while login runs with the credentials saved
      // from the last form submit.
      if (url.endsWith("thanks") || url.endsWith("approved")) {
        if (progress != null) {
          progress.dismiss();
        }

        view.stopLoading();
        if (progress != null) {
          progress.setMessage("Loading...");
          progress.show();
        }

        initiateLogin(jsonUser, jsonPass);
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      StringBuilder b = new StringBuilder("");
      // The prefill statements use the form variable declared in jsInjectCode, so they must come
      // after it inside the same function.
      if (mOwner != null) {
        b.append("form.elements['name'].value = '").append(mOwner.name).append("'; ");
        b.append("form.elements['email'].value = '").append(mOwner.email).append("'; ");
        b.append("form.elements['phone_number'].value = '").append(mOwner.phone == null ? "" : mOwner.phone).append("';");
      }

      view.loadUrl("javascript:(function() { " + jsInjectCode + b.toString() + "})()");

      // Dismissing and then nulling progress means the dialog is only shown until the first page
      // finishes.
      if (progress != null) {
        progress.dismiss();
        progress = null;
      }
    }
  }

  private class FormDataInterface {

    /**
     * The WebView calls this from a background thread, not the UI thread. optString gives an empty
     * string for a missing key, and a parse error leaves the earlier jsonUser and jsonPass
     * unchanged.
     */
    @JavascriptInterface
    public void processFormData(String formData) {
      try {
        JSONObject json = new JSONObject(formData);
        jsonPass = json.optString("password");
        jsonUser = json.optString("email");

      } catch (JSONException e) {
        CrashlyticsLog.w(LOGTAG, "Error parsing new Account Json Objects", e);
      }
    }
  }
}
