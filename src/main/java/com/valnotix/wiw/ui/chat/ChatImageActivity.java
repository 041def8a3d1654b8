/*
 * Shows one chat image full screen with panning and zoom, loaded by Glide from a URL passed in the
 * intent, and hides a spinner once the load ends either way. Saving goes through the permission
 * dispatcher, shows a blocking progress dialog and hands the URL to ChatImageIntentService. The
 * outcome comes back as a SaveCompletedEvent on RxBus. The event closes the dialog, refreshes the
 * menu so that Save follows the service's isSaving state, and opens the saved image when it has a
 * Uri.
 */
package com.valnotix.wiw.ui.chat;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.bus.SaveCompletedEvent;
import com.valnotix.wiw.chat.services.ChatImageIntentService;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.ui.workplaces.post.viewer.PanningImageViewTouch;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ChatImageActivity extends BaseAppCompatActivity {

    /**
     * Intent extra key for the image URL, read once in setupImageView.
     */
    private static final String EXTRA_URL = "url";

    @BindView(R.id.chat_image_imageview) PanningImageViewTouch imageView;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.toolbar_chat_image) Toolbar toolbar;

    /**
     * Shared by the image load, the Save item's enabled state and the save request; null if the
     * intent had no URL extra.
     */
    private String url;

    /**
     * Made anew on each save and kept after dismissal; dismissing a dialog that is already
     * dismissed does nothing.
     */
    private ProgressDialog progressDialog;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity.
     */
    public static Intent newIntent(Context context, String imageUrl) {
        Intent intent = new Intent(context, ChatImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_URL, imageUrl);
        return intent;
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_image);
        ButterKnife.bind(this);

        Injector.INSTANCE.getApplicationComponent().inject(this);

        setSupportActionBar(toolbar);
        setupProgressBar();
        setupImageView();

        // Only SaveCompletedEvent is handled. Each one refreshes the menu and closes the dialog; a
        // non-null Uri also opens the image with ACTION_VIEW and shows a toast.
        RxBus.listenFor(this, object -> {
            if (object instanceof SaveCompletedEvent) {
                invalidateOptionsMenu();
                dismissProgressDialog();

                SaveCompletedEvent event = (SaveCompletedEvent) object;
                if (event.getUri() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, event.getUri());
                    startActivity(intent);
                    Toast.makeText(this, R.string.image_saved_to_gallery, Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override protected void onDestroy() {
        // Dismissed before super so the dialog is not left attached to the destroyed window.
        dismissProgressDialog();
        super.onDestroy();
    }


    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    private void setupProgressBar() {
        // Tints the spinner white with SRC_IN and shows it until Glide reports success or failure.
        Drawable indeterminateDrawable = progress.getIndeterminateDrawable();
        indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, android.R.color.white),
                PorterDuff.Mode.SRC_IN);
        progress.setVisibility(View.VISIBLE);
    }


    /** Initialize the ImageView to accept touch events. */
    private void setupImageView() {
        imageView.setScrollEnabled(true);
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        imageView.setDoubleTapEnabled(false);

        // Sets url, which onPrepareOptionsMenu and saveImageToGallery both read.
        url = getIntent().getStringExtra(EXTRA_URL);
        RequestBuilder<Drawable> builder = Glide.with(this).load(url);

        // Both callbacks only hide the spinner and return false, so Glide still puts the image or
        // error drawable on the target itself.
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                    boolean isFirstResource) {
                progress.setVisibility(View.GONE);
                return false;
            }


            @Override public boolean onResourceReady(Drawable resource, Object model,
                    Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progress.setVisibility(View.GONE);
                return false;
            }
        });
        builder.into(imageView);
    }


    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_chat_image, menu);
        return true;
    }


    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        // Save is disabled while the service reports a save of this url in progress; this is
        // checked again each time the menu is invalidated.
        MenuItem saveItem = menu.findItem(R.id.menu_save);
        saveItem.setEnabled(!ChatImageIntentService.isSaving(url));
        return super.onPrepareOptionsMenu(menu);
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.menu_save:
                // The item is disabled right away so a second tap does nothing. The bus event or a
                // denial invalidates the menu, and onPrepareOptionsMenu then sets it again.
                ChatImageActivityPermissionsDispatcher.saveImageToGalleryWithPermissionCheck(this);
                item.setEnabled(false);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void saveImageToGallery() {
        // Runs only once storage permission is held, either directly or after a grant. The dialog
        // cannot be cancelled and stays up until a SaveCompletedEvent or onDestroy.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.saving_image));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        ChatImageIntentService.enqueueWork(this, ChatImageIntentService.newSaveImageIntent(this, url));
    }


    /**
     * No save was started, so refreshing the menu enables Save again.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionDenied() {
        invalidateOptionsMenu();
    }


    /**
     * Passes the result to the dispatcher, which saves only if every requested permission was
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ChatImageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
