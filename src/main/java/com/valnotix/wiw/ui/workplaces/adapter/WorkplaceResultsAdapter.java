/*
 * A RecyclerView adapter merges two result sources, account search results and place predictions,
 * into one display list. Each source is filtered against pending IDs, and a "not listed" row is
 * appended at the end. Rows expand one at a time on click: the expanded flag lives on the response
 * objects, and every click rebinds the whole list. User actions leave through RxBus, not
 * callbacks. Each setData overload replaces only its own source list and then rebuilds the merged
 * list, so the two calls can arrive in either order.
 */
package com.valnotix.wiw.ui.workplaces.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.databinding.ListItemWorkplaceResultBinding;
import com.valnotix.wiw.places.PlacePrediction;
import com.valnotix.wiw.places.adapter.AbstractPlaceResultsAdapter;
import com.valnotix.wiw.ui.base.places.GooglePlaceSearchResponse;
import com.valnotix.wiw.ui.base.places.PlaceSearchResponse;
import com.valnotix.wiw.ui.base.places.WorkplacePlaceSearchResponse;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceConfirmDialogFragment;
import com.valnotix.wiw.ui.workplaces.WorkplaceNotListedSearchResponse;
import com.valnotix.wiw.util.MapUtils;
import com.valnotix.wiw.util.UIUtils;
import com.cynovio.core.model.AccountSearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class WorkplaceResultsAdapter extends AbstractPlaceResultsAdapter<WorkplaceResultsAdapter.WorkplaceViewHolder> {
  private static final String LOGTAG = "WorkplaceResultsAdapter";

  /**
   * Merged display list that adapter positions index into. It is empty until the first setData, so
   * getItemCount is 0 before then; after any setData its last element is always the not-listed
   * row.
   */
  private List<PlaceSearchResponse> list = new ArrayList<>();
  /**
   * Filtered account results from the latest list setData call, kept so a later place-only update
   * can still merge them.
   */
  private List<AccountSearchResult> accountsList = new ArrayList<>();
  /**
   * Filtered place results from the latest iterator setData call; these same objects are reused on
   * every merge.
   */
  private List<GooglePlaceSearchResponse> placeList = new ArrayList<>();
  private Context context;
  private final int joinOrClaimButtonColor;
  private final int notListedButtonColor;
  private final String workplaceSubdomainSuffix;
  private final String ownerPrefix;
  private final String segmentWorkplaceUnlistedEvent;
  private final int mapHeight;

  public WorkplaceResultsAdapter(Context context) {
    this.context = context;
    this.joinOrClaimButtonColor = ContextCompat.getColor(context, R.color.wiw_green);
    this.notListedButtonColor = ContextCompat.getColor(context, R.color.zircon);
    this.workplaceSubdomainSuffix = context.getString(R.string.workplace_subdomain_suffix);
    this.ownerPrefix = context.getString(R.string.workplace_owner_first_name);
    segmentWorkplaceUnlistedEvent = context.getString(R.string.segment_workplace_picker_not_listed);
    this.mapHeight = context.getResources().getDimensionPixelSize(R.dimen.workplace_map_height);

  }

  @NonNull
  @Override
  public WorkplaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ListItemWorkplaceResultBinding itemBinding =
      ListItemWorkplaceResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

    return new WorkplaceViewHolder(itemBinding);
  }

  @Override
  public void onBindViewHolder(@NonNull final WorkplaceViewHolder holder, int position) {

    final PlaceSearchResponse response = list.get(position);

    // Not-listed rows return early and hide the details wrapper, so regular rows must call
    // showWorkplaceDetails to undo that on a recycled holder.
    if (response instanceof WorkplaceNotListedSearchResponse) {
      showWorkplaceNotListedButton(holder, response);
      return;
    }

    showWorkplaceDetails(holder);

    holder.binding.workplaceName.setText(response.getName());
    // The holder's map flag is set here from whether an address exists, and it must be set before
    // expand or collapse because setMapIfAddressAvailable reads it.
    if (!TextUtils.isEmpty(response.getAddress())) {
      holder.binding.workplaceAddress.setText(response.getAddress());
      holder.binding.workplaceAddress.setVisibility(View.VISIBLE);
      holder.setMapVisible(true);
    } else {
      holder.binding.workplaceAddress.setVisibility(View.GONE);
      holder.setMapVisible(false);
    }

    if (response.isExpanded()) {
      expandListItem(position, response, holder);
    } else {
      collapseListItem(response, holder);
    }

    // onClick
    holder.binding.workplaceContainer.setOnClickListener(view -> {
      if (!response.isExpanded()) {
        // close the other expanded views
        for (int i=0; i<list.size(); i++) {
          PlaceSearchResponse r = list.get(i);
          if (i!=position && r.isExpanded()) {
            r.setExpanded(false);
          }
        }

        // expand only this view
        response.setExpanded(true);
        // The keyboard is hidden only when expanding; collapsing leaves it as it is.
        UIUtils.hideKeyboard(view);
      } else {
        // collapse this view
        response.setExpanded(false);
      }
      WorkplaceResultsAdapter.this.notifyDataSetChanged();
    });
  }

  /**
   * Hides every expanded-only view. The Glide clear cancels any in-flight map load so a recycled
   * row can't show a late image.
   */
  private void collapseListItem(PlaceSearchResponse response, WorkplaceViewHolder holder) {
    holder.binding.workplaceOwner.setVisibility(View.GONE);
    holder.binding.workplaceMap.setVisibility(View.GONE);
    Glide.with(context).clear(holder.binding.workplaceMap);
    holder.binding.requestToJoinButton.setVisibility(View.GONE);
    // For account results the subdomain takes the address slot, overriding the address visibility
    // set in onBindViewHolder.
    if (response instanceof WorkplacePlaceSearchResponse) {
      holder.showSubdomainAsAddress(((WorkplacePlaceSearchResponse) response).getSubdomain());
      holder.binding.workplaceAddress.setVisibility(View.GONE);
    } else {
      holder.binding.workplaceSubdomain.setVisibility(View.GONE);
    }
  }

  /**
   * The button label depends on the concrete response type: account results get "request to join"
   * and place results get "claim".
   */
  private void expandListItem(int position, PlaceSearchResponse response, WorkplaceViewHolder holder) {

    if (response instanceof WorkplacePlaceSearchResponse) {
      WorkplacePlaceSearchResponse workplaceResponse = (WorkplacePlaceSearchResponse)response;

      holder.binding.workplaceOwner.setText(String.format(ownerPrefix, workplaceResponse.getOwnerFirstName()));
      holder.binding.workplaceOwner.setVisibility(View.VISIBLE);

      holder.setSubdomainVisibleWithText(workplaceResponse.getSubdomain());

      holder.binding.requestToJoinButton.setText(R.string.request_to_join_workplace);
    }

    if (response instanceof GooglePlaceSearchResponse) {
      // This runs on every bind of an expanded place row, not only on the click. Any later full
      // rebind sends the event again with the current position.
      RxBus.send(new GPSRRowExpandedEvent(position, (GooglePlaceSearchResponse)response));
      holder.binding.workplaceOwner.setVisibility(View.GONE);
      holder.binding.workplaceSubdomain.setVisibility(View.GONE);
      holder.binding.requestToJoinButton.setText(R.string.claim_workplace);
    }

    holder.binding.requestToJoinButton.setVisibility(View.VISIBLE);
    setMapIfAddressAvailable(holder, response);

    // handle Join button click
    holder.binding.requestToJoinButton.setOnClickListener(view -> RxBus.send(response));

  }

  /**
   * The map view is made INVISIBLE while loading so it keeps its layout space. The listener then
   * switches it to VISIBLE on success or GONE on failure.
   */
  private void setMapIfAddressAvailable(WorkplaceViewHolder holder, PlaceSearchResponse response) {
    if (holder.isMapVisible()) {
      holder.binding.workplaceMap.setVisibility(View.INVISIBLE);
      int width = context.getResources().getDimensionPixelSize(R.dimen.workplace_map_width);
      int height = context.getResources().getDimensionPixelSize(R.dimen.workplace_map_height);
      Glide.with(context)
        .load(MapUtils.getMapUrl(response.getAddress(), 1280, 900, MapUtils.MapZoomLevel.REALLY_CLOSE))
        .fitCenter()
        .centerCrop()
        .addListener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            holder.binding.workplaceMap.setVisibility(View.GONE);
            // Returning true marks the failure as handled, so Glide does not apply an error
            // drawable to the target.
            return true;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            holder.binding.workplaceMap.setVisibility(View.VISIBLE);
            // Returning false lets Glide go on and set the drawable into the view.
            return false;
          }
        })
        .override(width, height)
        .circleCrop()
        .into(holder.binding.workplaceMap);
    } else {
      // A holder with no address may be recycled from one that had a map, so any pending request
      // is cleared.
      Glide.with(context).clear(holder.binding.workplaceMap);
    }
  }

  /**
   * These resets are needed because showWorkplaceNotListedButton changes the shared button's
   * colors on the same recycled holders.
   */
  private void showWorkplaceDetails(WorkplaceViewHolder holder) {
    holder.binding.layoutWorkplaceResultWrapper.setVisibility(View.VISIBLE);

    holder.binding.requestToJoinButton.setBackgroundColor(joinOrClaimButtonColor);
    holder.binding.requestToJoinButton.setTextColor(Color.WHITE);
  }

  /**
   * Only the button is shown for this row. Its click publishes a confirmation event wrapping the
   * response instead of the response itself.
   */
  private void showWorkplaceNotListedButton(WorkplaceViewHolder holder, PlaceSearchResponse response) {
    holder.binding.layoutWorkplaceResultWrapper.setVisibility(View.GONE);
    holder.binding.requestToJoinButton.setVisibility(View.VISIBLE);
    holder.binding.requestToJoinButton.setBackgroundColor(notListedButtonColor);
    holder.binding.requestToJoinButton.setTextColor(Color.BLACK);

    holder.binding.requestToJoinButton.setText(R.string.my_business_isnt_listed);
    holder.binding.requestToJoinButton.setOnClickListener(view -> RxBus.send(new CreateWorkplaceConfirmDialogFragment.CreateWorkplaceConfirmationRequiredEvent(response)));
  }

  @Override
  public synchronized void setData(Iterator<PlacePrediction> googlePlaceResults) {
    String pendingAccountPlaceIds[] = getPendingAccountPlaceIds();
    placeList = new ArrayList<>();
    while (googlePlaceResults.hasNext()) {
      PlacePrediction prediction = googlePlaceResults.next();
      if (Arrays.binarySearch(pendingAccountPlaceIds, prediction.getId()) >= 0) continue;

      List<String> types = prediction.getTypes();

      placeList.add(new GooglePlaceSearchResponse(prediction.getFullText().toString(), prediction.getId(), types));
    }

    mergeDataSets();
  }

  @Override
  public synchronized void setData(List<AccountSearchResult> workplaceResults) {
    long[] pendingAccountIds = getPendingAccountIds();
    accountsList = new ArrayList<>();
    for (AccountSearchResult result : workplaceResults) {
      if (Arrays.binarySearch(pendingAccountIds, result.getId()) >= 0) continue;
      accountsList.add(result);
    }
    mergeDataSets();
  }

  /**
   * The order is fixed: accounts first, then places not already linked to an account, then the
   * not-listed row. For example, account A with place p1, account B with no place, and places p1
   * and p2 give [A, B, p2, not listed]. Account wrappers are created anew here, but place objects
   * are reused, so only places keep their expanded flag across merges.
   */
  private void mergeDataSets() {
    // merge the account and place results in a single list for display
    list = new ArrayList<>();
    for (AccountSearchResult result : accountsList) {
      list.add(new WorkplacePlaceSearchResponse(result, workplaceSubdomainSuffix));
    }

    for (GooglePlaceSearchResponse r : placeList) {
      if (!isGooglePlaceAlreadyListedAsWorkplace(r)) {
        list.add(r);
      }
    }
    list.add(new WorkplaceNotListedSearchResponse());
    notifyDataSetChanged();
  }

  private boolean isGooglePlaceAlreadyListedAsWorkplace(GooglePlaceSearchResponse response) {
    for (AccountSearchResult result: accountsList) {
      // Accounts without an attached place can never match and are passed over.
      if (result.getPlace() != null && result.getPlace().getPlaceId().equals(response.getID())) return true;
    }
    return false;
  }

  @Override
  public int getItemCount() {
    return this.list.size();
  }

  public PlaceSearchResponse getItemAt(int position) {
    // Returns null for a position at or past the end instead of throwing; a negative position
    // still throws from List.get.
    return position>=list.size() ? null : list.get(position);
  }

  /**
   * Holds the row binding plus a per-holder map flag. onBindViewHolder sets that flag on every
   * regular bind, so no stale value survives recycling.
   */
  static class WorkplaceViewHolder extends RecyclerView.ViewHolder {
    private boolean mapVisible = false;
    ListItemWorkplaceResultBinding binding;
    public WorkplaceViewHolder(ListItemWorkplaceResultBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void setSubdomainVisibleWithText(String subdomainText) {
      binding.workplaceSubdomain.setText(subdomainText);
      binding.workplaceSubdomain.setVisibility(View.VISIBLE);
    }

    public void showSubdomainAsAddress(String subdomainText) {
      setSubdomainVisibleWithText(subdomainText);
    }

    public boolean isMapVisible() {
      return mapVisible;
    }

    public void setMapVisible(boolean mapVisible) {
      this.mapVisible = mapVisible;
    }
  }

  /**
   * Bus event posted when a place row binds expanded. It carries the bind-time adapter position so
   * a listener can find the row again.
   */
  public static class GPSRRowExpandedEvent {
    private int adapterPosition;
    private GooglePlaceSearchResponse searchResponse;

    public GPSRRowExpandedEvent(int adapterPosition, GooglePlaceSearchResponse searchResponse) {
      this.adapterPosition = adapterPosition;
      this.searchResponse = searchResponse;
    }

    /**
     * True when the response has no place attached yet.
     */
    public boolean isMissingGooglePlace() {
      return searchResponse.getPlace() == null;
    }

    public String getGooglePlaceId() {
      return searchResponse.getID();
    }

    public int getAdapterPosition() {
      return adapterPosition;
    }
  }
}
