/*
 * Shows a workplace's name, address and first place photo above a content area that each subclass
 * fills with its own layout, and gives subclasses the toolbar and an action button. onAttach keeps
 * the host activity, which serves as the photo cache, and injects the place provider and
 * scheduler. onCreateView builds the shared frame and nests the subclass layout inside it, then
 * onViewCreated fills in the text from getWorkplaceCandidate and fetches the photo. A cached photo
 * is shown at once; otherwise a GooglePlacePhotoLoader runs once the image view has its size, and
 * its photoLoaded callback caches the photo before showing it.
 */
package com.valnotix.wiw.ui.workplaces;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.libraries.places.api.model.PhotoMetadata;
import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.base.places.GooglePlacePhotosCachingActivity;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.TextViewUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Subclasses supply the content layout and the candidate; both are read while the view is created,
 * so they must be ready before onCreateView and onViewCreated run.
 */
public abstract class BaseGooglePlaceImageFragment extends RxFragment implements GooglePlacePhotoLoader.OnPhotoLoadedListener {

    private static final String LOGTAG = BaseGooglePlaceImageFragment.class.getSimpleName();

    private GooglePlacePhotosCachingActivity activity;
    private ImageView placeImage;
    private TextView placeName;
    private TextView attribution;
    private TextView placeAddress;
    private Button actionButton;
    private Toolbar toolbar;
    /**
     * Holds the loader for the download in progress; it stays null when the photo came from the
     * cache or the place has no photo metadata.
     */
    private GooglePlacePhotoLoader photoLoader;

    /**
     * Package-visible so the generated members injector can assign it; it is set during onAttach
     * and handed to each photo loader.
     */
    PlaceProvider placeProvider;

    SchedulerProviderV2 schedulerProviderV2;

    /**
     * This layout is inflated into the workplace_content frame and attached to it, below the
     * shared header views.
     */
    public abstract int getLayoutResourceId();

    /**
     * Called in onViewCreated and must not return null; when its place ID is non-null, getPlace()
     * must also be non-null, because that place's photo metadata is read.
     */
    public abstract WorkplaceCandidate getWorkplaceCandidate();

    @Override
    public void photoLoaded(String placeId, GooglePlacePhotoLoader.AttributedPhoto attributedPhoto) {
        activity.addAttributedPhotoToCache(placeId, attributedPhoto);
        setPhotoAndAttribution(attributedPhoto);
    }

    /**
     * When the attribution is null, the attribution view is left as it is, so it keeps the
     * visibility the layout gives it.
     */
    private void setPhotoAndAttribution(GooglePlacePhotoLoader.AttributedPhoto attributedPhoto) {
        placeImage.setImageBitmap(attributedPhoto.getBitmap());
        CharSequence attributionText = attributedPhoto.getAttribution();
        if (attributionText != null) {
            // The attribution is treated as an HTML string; fromHtml turns its anchors into link
            // spans that the movement method below can act on.
            attribution.setText(Html.fromHtml((String)attributionText));
            attribution.setMovementMethod(LinkMovementMethod.getInstance()); // makes the link clickable
            attribution.setVisibility(View.VISIBLE);
            // This runs after setText because it works on the spans already present in the view's
            // text.
            TextViewUtils.stripUnderlines(attribution);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GooglePlacePhotosCachingActivity)activity;
        Injector.INSTANCE.getUserComponent().inject(this);

        if (activity == null) {
            throw new RuntimeException("This fragment must be loaded into an activity that extends GooglePlacePhotosCachingActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the returned root to the fragment framework, which adds
        // it to the container itself.
        View rootView = inflater.inflate(R.layout.fragment_base_google_place_image, container, false);

        // Find views
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_base_google_place);
        placeImage = (ImageView) rootView.findViewById(R.id.imageview_google_places);
        placeName = (TextView) rootView.findViewById(R.id.textview_google_place_name);
        attribution = (TextView) rootView.findViewById(R.id.textview_google_place_attribution);
        placeAddress = (TextView) rootView.findViewById(R.id.textview_google_place_address);
        actionButton = (Button) rootView.findViewById(R.id.button_base_google_place);

        // Inflate the subclass content layout
        FrameLayout contentArea = (FrameLayout) rootView.findViewById(R.id.workplace_content);
        // Passing true attaches the subclass layout straight into the frame, so the returned view
        // needs no extra step.
        inflater.inflate(getLayoutResourceId(), contentArea, true);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WorkplaceCandidate candidate = getWorkplaceCandidate();
        placeName.setText(candidate.getName());
        placeAddress.setText(candidate.getAddress());

        String placeId = candidate.getPlaceId();
        // Only the first photo metadata entry is used. With a null place ID, null metadata or an
        // empty list, no request is made and the image view keeps its layout default.
        if (placeId != null && candidate.getPlace().getPhotoMetadata() != null
                && !candidate.getPlace().getPhotoMetadata().isEmpty()) {
            PhotoMetadata photoMetadata = candidate.getPlace().getPhotoMetadata().get(0);
            populateGooglePlaceImage(placeId, photoMetadata);
        }
    }

    /**
     * The photo is looked up in the activity's cache by place ID first; only on a miss does a
     * request go to the Places API.
     */
    private void populateGooglePlaceImage(final String placeId, final PhotoMetadata photoMetadata) {
        // Retrieve photo from cache
        GooglePlacePhotoLoader.AttributedPhoto attributedPhoto = activity.getGooglePlacePhotoFromCache(placeId);
        if (attributedPhoto != null) {
            setPhotoAndAttribution(attributedPhoto);
        } else {
            // download from Places API
            placeImage.post(() -> {
                int maxWidth = placeImage.getWidth();
                int maxHeight = placeImage.getHeight();

                GooglePlacePhotoLoader.PlacePhotoDescriptor placePhotoDescriptor = new GooglePlacePhotoLoader.PlacePhotoDescriptor(placeId, photoMetadata, maxWidth, maxHeight);

                // The fragment passes itself as the listener, so the result comes back through
                // photoLoaded.
                photoLoader = new GooglePlacePhotoLoader(BaseGooglePlaceImageFragment.this, placePhotoDescriptor, placeProvider, schedulerProviderV2);

                // Catch the NPE if the GoogleAPIClient is not connected
                try {
                    photoLoader.loadPhoto();
                } catch(NullPointerException e) {
                    CrashlyticsLog.e(LOGTAG, "GoogleAPIClient was null when called from populateGooglePlaceImage()", e);
                }
            });
        }
    }

    /**
     * Returns null until onCreateView has run.
     */
    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Fetching the button makes it visible, so subclasses that never call this leave it with the
     * visibility the layout gives it.
     */
    protected Button getActionButton() {
        if (actionButton.getVisibility() != View.VISIBLE) {
            actionButton.setVisibility(View.VISIBLE);
        }
        return actionButton;
    }
}
