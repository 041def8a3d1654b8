/*
 * Shows the first screen of the login flow: email signup, Google login, email sign-in, an intro
 * video and the app version. Every tap except the video goes to the hosting activity through
 * GetStartedListener, which is cast from getActivity() in onCreateView. The host must implement
 * that interface, otherwise the cast throws. The version label doubles as the button for choosing
 * an environment, and only part of the sign-in sentence is made clickable, through a
 * ClickableSpan.
 */
package com.valnotix.wiw.ui.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnotix.wiw.R;

public class SplashFragment extends Fragment {

  private GetStartedListener mListener;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
    // The cast is done here rather than in onAttach, so the listener is set before onViewCreated
    // wires the click handlers that use it.
    mListener = (GetStartedListener) getActivity();
    return inflater.inflate(R.layout.fragment_splash, container, false);
  }

  @Override
  public void onViewCreated(View root, @Nullable Bundle savedState) {
    super.onViewCreated(root, savedState);

    getActivity().setTitle(R.string.label_login);
    bindUiDataAndListeners(root);
  }

  private void bindUiDataAndListeners(@NonNull View root) {
    root.findViewById(R.id.sign_up_with_email).setOnClickListener(view -> mListener.onSignUpClick());
    root.findViewById(R.id.play_intro_video_image_view).setOnClickListener(mPlayVideoListener);

    TextView versionName = (TextView) root.findViewById(R.id.text_version);
    versionName.setOnClickListener(view -> mListener.onEnvironmentChoiceClick());
    versionName.setText(getAppVersion(root.getContext()));

    View.OnClickListener loginListener = view -> mListener.onGoogleLoginClick();
    root.findViewById(R.id.login_with_google).setOnClickListener(loginListener);

    TextView signInTextView = (TextView) root.findViewById(R.id.sign_in_text);
    // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan set below.
    signInTextView.setMovementMethod(LinkMovementMethod.getInstance());

    setSignInTextAsClickableSpan(signInTextView);
  }

  @NonNull
  static String getAppVersion(@NonNull Context context) {
    String appVersion;
    try {
      final PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      appVersion = pInfo.versionName;

    } catch (PackageManager.NameNotFoundException e) {
      appVersion = "";
    }

    return appVersion;
  }

  private void setSignInTextAsClickableSpan(TextView signInTextView) {
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        mListener.onEmailLoginClick();
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(getResources().getColor(R.color.btn_login_email));
      }
    };

    String signInText = getString(R.string.already_have_an_account_sign_in);
    SpannableString signInSpan = new SpannableString(signInText);
    // The clickable part starts two characters after the first "?" and ends before the final
    // character. For "Hello? Go." that is indices 7 to 9, which covers "Go". If there is no "?",
    // indexOf returns -1 and the span starts at index 1.
    int firstSpaceIndex = signInText.indexOf("?") + 2;
    int lastCharacterIndex = signInText.length() - 1;

    signInSpan.setSpan(clickableSpan, firstSpaceIndex, lastCharacterIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    signInTextView.setText(signInSpan);
  }

  /**
   * Opens the video through an ACTION_VIEW intent with the video/mp4 type. startActivity is not
   * wrapped in a try, so if no app can play the video the call throws.
   */
  private View.OnClickListener mPlayVideoListener = view -> {
    Uri uri = Uri.parse("http://media.example/docs/videos/android.mp4");
    startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4"));
  };

  /**
   * Callbacks for the splash screen; the host activity handles every navigation.
   */
  public interface GetStartedListener {
    void onSignUpClick();

    void onEmailLoginClick();

    void onGoogleLoginClick();

    void onEnvironmentChoiceClick();
  }
}
