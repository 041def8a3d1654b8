package com.valnotix.wiw.ui.base.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnotix.wiw.R;

/**
 * A relatively generic full screen loading view, with a spinner, and some supplied text
 */
public class AnimatedLoadingView extends FrameLayout {

	private View mRootView;

	private String mLoadingText;

	public AnimatedLoadingView(final Context aContext, final AttributeSet aAttrs) {
		super(aContext, aAttrs);
		LayoutInflater inflater = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, then added as the only child at the end of the constructor.
		mRootView = inflater.inflate(R.layout.animated_loading, null);

		String defaultLoadingText = aContext.getResources().getString(R.string.waiting_for_data);
		TypedArray a = aContext.obtainStyledAttributes(aAttrs, R.styleable.AnimatedLoadingView);
		// Index 0 is the first attribute of the AnimatedLoadingView styleable; if it is absent,
		// the waiting_for_data string is used.
		String loadingText = a.getString(0);
		if (loadingText == null) {
			loadingText = defaultLoadingText;
		}
		a.recycle();

		// Works before addView because the message view is looked up through mRootView, not
		// through this view.
		setLoadingText(loadingText);

		addView(mRootView);

	}

	public void startSpinningLogoAnimation() {
		final RotateAnimation anim =
			new RotateAnimation(
				//fromDegrees         toDegrees
				0.0f,                 350.0f,
				//pivotX              pivotY
				15.0f,                15.0f
			);
		anim.setInterpolator( new LinearInterpolator() );
		anim.setRepeatCount( Animation.INFINITE );
		anim.setDuration( 700 );
		ImageView wiwLogo = (ImageView) findViewById(R.id.wiw_logo);
		// The logo spins using the busy_spin animation resource.
		Animation rotationAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.busy_spin);
		wiwLogo.startAnimation(rotationAnimation);
	}

	public void stopSpinningLogoAnimation() {
		ImageView wiwLogo = (ImageView) findViewById(R.id.wiw_logo);
		wiwLogo.setAnimation(null);
	}

	/**
	 * Update the supplied loading text. You probably want to call this before fetching your data, so
	 * that the message is correct and the user understands what was loading if this happens
	 * to be taking some time
	 */
	public void setLoadingText(String aLoadingText) {
		this.mLoadingText = aLoadingText;
		populateMessageTextView();
	}

	/**
	 * Looks up the message view on every call; mRootView must already be inflated.
	 */
	private void populateMessageTextView() {
		TextView message = (TextView) mRootView.findViewById(R.id.empty_message);
		message.setText(mLoadingText);
	}
}
