/*
 * Shows a white, scrollable loading screen. The constructor inflates the loading layout into this
 * view, binds its image view and then starts a Glide load of a raw animation resource into that
 * image. If the load fails, the listener puts a static drawable in its place, so the screen is not
 * left blank.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valnotix.wiw.R;

public class LoadingView extends ScrollView {

  /**
   * Set by ButterKnife.bind in the constructor and null before that, so setupAnimation has to run
   * after binding or into() gets a null view.
   */
  @BindView(R.id.workchat_loading_image_view) ImageView imageView;

  public LoadingView(Context context) {
    this(context, null);
  }

  public LoadingView(Context context,
                     AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.workchat_loading, this);
    setBackgroundResource(android.R.color.white);

    ButterKnife.bind(this);
    setupAnimation();
  }

  private void setupAnimation() {
    // Nothing loads yet: the request starts only when into() is called at the end, which also ties
    // it to the image view.
    RequestBuilder<Drawable> builder = Glide.with(getContext()).load(R.raw.workchat_loading);
    builder.listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The static drawable replaces the failed animation; returning true keeps Glide from passing
        // the failure on to the target.
        imageView.setImageResource(R.drawable.ic_workchat_drawable);
        return true;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the loaded drawable on the image view in its normal way.
        return false;
      }
    });
    builder.into(imageView);
  }
}
