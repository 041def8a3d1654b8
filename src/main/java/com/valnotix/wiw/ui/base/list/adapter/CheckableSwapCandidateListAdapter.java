/*
 * Shows swap candidates grouped into sections by the date of their replacement shift, with one
 * checkable row per candidate. The section key is the replacement shift's start date formatted in
 * the current user's time zone, so candidates on the same day share a pinned header. Each row
 * shows the shift time, colour, assigned user, position and avatar, and greys out shifts that have
 * already started. The site name is fetched from the REST API on a new thread and written into the
 * row on the main thread only if the row still shows the same candidate.
 */
package com.valnotix.wiw.ui.base.list.adapter;

import android.content.res.Resources;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.SwapCandidate;
import com.valnotix.core.model.User;
import com.valnotix.core.util.formatting.TemporalFormatter;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.util.CircleTransformation;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheckableSwapCandidateListAdapter extends CheckableBaseItemListAdapter<SwapCandidate> {

  private static final String LOGTAG = CheckableSwapCandidateListAdapter.class.getSimpleName();

  public CheckableSwapCandidateListAdapter(List<Long> aCheckedIds) {
    super(aCheckedIds);
  }

  @Override
  public void addItem(SwapCandidate data) {
    User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
    // Converts the start to the user's time zone before formatting, so a shift near midnight lands
    // under the user's local date rather than the server's.
    DateTime candidateStartTime = data.getReplacementShift().getStartDate().toDateTime(DateTimeZone.forTimeZone(currentUser.getTimeZone()));
    String key = TemporalFormatter.getFullyQualifiedFormattedDate(candidateStartTime);
    addItem(key, data);
  }

  @Override
  public View getPinnedView(int position, View aConvertView, ViewGroup parent) {

    Pair<ViewHolder, View> holderViewPair = getViewHolder(aConvertView);
    final ViewHolder holder = holderViewPair.first;
    View view = holderViewPair.second;

    SwapCandidate info = (SwapCandidate) getItem(position);
    final Shift candidateShift = info.getReplacementShift();

    // Rows are recycled from the user list layout, which hides these views, so every bind sets
    // them visible again.
    holder.bottom_row.setVisibility(View.VISIBLE);
    holder.color.setVisibility(View.VISIBLE);
    holder.details_user.setVisibility(View.VISIBLE);
    holder.details_position.setVisibility(View.VISIBLE);
    holder.details_site_or_location.setVisibility(View.VISIBLE);

    Resources res = getContext().getResources();
    int invalidShiftTextColor = res.getColor(R.color.invalid_shift_candidate_text);
    int validShiftTextColor = res.getColor(R.color.valid_shift_candidate_text);

    User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
    final String rawSiteString = getContext().getResources().getString(R.string.at_site);
    final SwapCandidate candidate = info;
    final long siteId = candidate.getReplacementShift().getSiteId();
    // Marks which candidate this row now shows, so a lookup started for an earlier candidate is ignored.
    holder.details_site_or_location.setTag(candidate);
    // A site id of 0 means no site, so the location name is shown straight away instead of calling
    // the API.
    if (siteId != 0) {
      CynoVioRestAdapter.getApi().getSiteById(currentUser.getToken(), currentUser.getId(), siteId)
              .subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Action1<Site>() {
                @Override
                public void call(Site aSite) {
                  // The row may have been rebound to another candidate while the request ran; the
                  // tag set above is compared by identity to drop stale results.
                  if (holder.details_site_or_location.getTag() != candidate) {
                    return;
                  }
                  // If the site has no name, the candidate's location name fills the same at_site
                  // format.
                  if (aSite.getName() != null) {
                    holder.details_site_or_location.setText(String.format(rawSiteString, aSite.getName()));
                  } else {
                    holder.details_site_or_location.setText(String.format(rawSiteString, candidate.getLocation().getName()));
                  }
                }
              }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                  // On failure the site line is hidden, but only while the row still belongs to
                  // this candidate.
                  CrashlyticsLog.e(LOGTAG, "Unable to retrieve site with id: " + siteId + " defaulting to no site display", throwable);
                  if (holder.details_site_or_location.getTag() != candidate) {
                    return;
                  }
                  holder.details_site_or_location.setVisibility(View.GONE);
                }
              });
    } else {
      holder.details_site_or_location.setText(String.format(rawSiteString, candidate.getLocation().getName()));
    }
    // Runs before either callback, since they are delivered later on the main thread, so a failure
    // can still hide the line afterwards.
    holder.details_site_or_location.setVisibility(View.VISIBLE);

    // A shift whose start is earlier than now can no longer be taken, so its text uses the invalid
    // colour.
    if ((new Date()).getTime() > candidateShift.getStartDate().getMillis()) {
      holder.time.setTextColor(invalidShiftTextColor);
      holder.details_user.setTextColor(invalidShiftTextColor);
      holder.details_position.setTextColor(invalidShiftTextColor);
      holder.details_site_or_location.setTextColor(invalidShiftTextColor);
    } else {
      holder.time.setTextColor(validShiftTextColor);
      holder.details_user.setTextColor(validShiftTextColor);
      holder.details_position.setTextColor(validShiftTextColor);
      holder.details_site_or_location.setTextColor(validShiftTextColor);
    }

    DateTime start = candidateShift.getStartDate();
    DateTime end = candidateShift.getEndDate();
    String swapFormattedTimeRange = TemporalFormatter.formatTimeRange(start, end);
    holder.time.setText(swapFormattedTimeRange);

    holder.color.setBackgroundColor(candidateShift.getColor());

    updateViewHolderDetailsString(holder, info.getAssignedUser(), info.getPosition());

    // user avatar
    Picasso.with(getContext()).load(info.getAssignedUser().getAvatar().getUrlForGivenSize(90)).transform(new CircleTransformation()).placeholder(R.drawable.user_image_empty).error(R.drawable.user_image_empty).transform(new CircleTransformation()).into(holder.avatar);


    if (!shouldShowChecks()) {
      holder.check.setVisibility(View.GONE);
    } else {
      holder.check.setVisibility(View.VISIBLE);
    }

    // Check-all overrides the stored ids; otherwise the row is checked when the replacement
    // shift's id, not the candidate's own, is in the checked list.
    if (shouldCheckAll()) {
      holder.check.setChecked(true);
    } else {
      holder.check.setChecked(getCheckedIds().contains(candidateShift.getId()));
    }

    return view;
  }
}
