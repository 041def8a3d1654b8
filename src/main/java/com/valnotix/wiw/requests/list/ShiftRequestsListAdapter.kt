/*
 * Shows shift requests in a RecyclerView as one flat list of mixed rows built by
 * vm.buildDataList(). Int items are header string resource ids, RequestVM.ShiftRequestVM items are
 * request cards, and LoadOlderRequestsRow items are a row that asks the presenter for older
 * requests. An AdapterDelegatesManager picks the delegate for each position by item type, and view
 * type, creation and binding all go through it. setData swaps in a new view model and redraws
 * every row. A request card hides avatars, the color chip and some names when account privacy is
 * on and the viewer cannot manage, and tapping a card opens the request detail screen for a
 * result.
 */
package com.valnotix.wiw.requests.list

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ViewRequestsListHeaderBinding
import com.valnotix.wiw.databinding.ViewRequestsListItemBinding
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity
import com.valnotix.wiw.util.formatDateToShortLengthYearNoComma
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTimeRangeByZone
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ShiftRequestsListAdapter(
  context: Context,
  private var vm: ShiftRequestsListVM,
  private val featureRouter: FeatureRouter,
  presenter: ShiftRequestsListPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * A snapshot of the view model's rows, replaced only in setData. Changes inside vm are not shown
   * until setData runs.
   */
  private var data: List<Any> = vm.buildDataList()
  private val delegateManager = AdapterDelegatesManager<List<Any>>()

  /**
   * The card delegate keeps the account, current user and 24-hour flag taken from the view model
   * and presenter at construction. setData does not pass new ones to it.
   */
  init {
    delegateManager.addDelegate(HeaderAdapterDelegate(context))
    delegateManager.addDelegate(
      ShiftRequestAdapterDelegate(context, vm.account, presenter.is24HourFormat(), featureRouter, vm.currentUser)
    )
    delegateManager.addDelegate(LoadOlderRequestsAdapterDelegate(context, presenter))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return delegateManager.onCreateViewHolder(parent, viewType)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    delegateManager.onBindViewHolder(data, position, holder)
  }

  override fun getItemViewType(position: Int): Int {
    return delegateManager.getItemViewType(data, position)
  }

  override fun getItemCount(): Int {
    return data.size
  }

  /**
   * notifyDataSetChanged rebinds every row with no diffing, which suits the whole list being
   * rebuilt here.
   */
  fun setData(vm: ShiftRequestsListVM) {
    this.vm = vm
    data = vm.buildDataList()
    notifyDataSetChanged()
  }

  private class HeaderViewHolder(val binding: ViewRequestsListHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

  private class HeaderAdapterDelegate(private val context: Context) :
    AdapterDelegate<List<Any>>() {
    override fun isForViewType(data: List<Any>, position: Int): Boolean {
      // Any Int in the list is taken as a string resource id and rendered as a header.
      return data[position] is Int
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
      return HeaderViewHolder(
        ViewRequestsListHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
      )
    }

    override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
      val header = data[position] as Int
      (holder as HeaderViewHolder).binding.headerText.text = context.getString(header)
    }
  }

  private class LoadOlderRequestsViewHolder(view: View) : RecyclerView.ViewHolder(view)

  private class LoadOlderRequestsAdapterDelegate(
    private val context: Context,
    private val presenter: ShiftRequestsListPresenter
  ) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(data: List<Any>, position: Int): Boolean {
      return data[position] is LoadOlderRequestsRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
      val view = LayoutInflater.from(context).inflate(R.layout.view_requests_load_older, parent, false)
      return LoadOlderRequestsViewHolder(view)
    }

    override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
      // Set on each bind, so a recycled holder replaces its earlier listener instead of adding
      // another.
      holder.itemView.setOnClickListener {
        presenter.onClickLoadOlderRequests()
      }
    }
  }

  private class ShiftRequestViewHolder(val binding: ViewRequestsListItemBinding) :
    RecyclerView.ViewHolder(binding.root)

  private class ShiftRequestAdapterDelegate(
    private val context: Context,
    private val account: Account,
    private val is24HourFormat: Boolean,
    private val featureRouter: FeatureRouter,
    private val currentUser: User
  ) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(data: List<Any>, position: Int): Boolean {
      return data[position] is RequestVM.ShiftRequestVM
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
      return ShiftRequestViewHolder(
        ViewRequestsListItemBinding.inflate(LayoutInflater.from(context), parent, false)
      )
    }

    override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
      val requestVM = data[position] as RequestVM.ShiftRequestVM
      val binding = (holder as ShiftRequestViewHolder).binding
      binding.requestType.text = context.getString(requestVM.getStringResForType())

      // With no shift attached, the time line is left empty.
      binding.requestTime.text = requestVM.shift?.formattedShiftRequestDateRange(is24HourFormat) ?: ""

      val isCreatingUserManagerAndIsPrivacyOn =
        isAccountPrivacyOn() && requestVM.creatingUser?.canManage() == true
      // A null action user makes the `== false` test false, so the attribution name stays shown.
      val isActionUserEmployeeAndIsPrivacyOn =
        isAccountPrivacyOn() && requestVM.getActionUser()?.canManage() == false
      // Hides the request user's name only when privacy is on, that user is not a manager, and
      // that user is not the viewer. Example: an employee viewer, privacy on, and another
      // employee's shift gives details built with show-name false.
      val isRequestUserEmployeeAndIsPrivacyOn =
        isAccountPrivacyOn() && requestVM.userForShift?.canManage() == false && (
          requestVM.userForShift?.id != currentUser.id
        )

      binding.shiftDateAvatar.setIsPresent(false)

      val details =
        requestVM.getUserDetails(
          holder.itemView.resources,
          !isRequestUserEmployeeAndIsPrivacyOn
        )
      binding.userDetail.text = details
      // The detail line is removed when the built text is blank.
      binding.userDetail.setIsPresent(details.isNotBlank())

      // The avatar holder and the spacing view are always opposite, so the layout keeps its width
      // when avatars are hidden.
      binding.avatarHolder.setIsPresent(!isAccountPrivacyOn())
      binding.dynamicSpacing.setIsPresent(isAccountPrivacyOn())
      requestVM.requestUser?.let { it.fillAvatarView(context, binding.userAvatar) }

      val colorRes = ContextCompat.getColor(context, requestVM.getColorResForStatus())
      binding.colorChip.setIsPresent(!isAccountPrivacyOn())
      binding.colorChip.setBackgroundColor(colorRes)

      // mutate() gives this view its own drawable state, so the tint does not spread to other
      // views sharing the same background resource.
      val unwrappedDrawable = binding.requestStatus.background.mutate()
      val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
      DrawableCompat.setTint(wrappedDrawable, colorRes)
      // SRC_IN keeps the background's shape and replaces its color with the status color.
      DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
      binding.requestStatus.text =
        context.getString(requestVM.getStringResForStatus())

      binding.requestStatusDetails.text =
        requestVM.getAttributionDetail(
          context.resources,
          !isActionUserEmployeeAndIsPrivacyOn
        )

      binding.root.setOnClickListener {
        // Requires the adapter to be built with an Activity context, otherwise the tap throws
        // ClassCastException.
        val activity = context as Activity

        // The result comes back to that activity's onActivityResult with request code 21.
        activity.startActivityForResult(
          ShiftRequestDetailActivity.IntentBuilder(
            activity,
            requestVM.requestId
          )
            .requestType(requestVM.type)
            .build(),
          21
        )
      }
    }

    private fun isAccountPrivacyOn(): Boolean {
      // Privacy applies only to viewers who cannot manage. Missing settings or a missing privacy
      // block count as off.
      return currentUser.canManage().not() &&
        account.settings?.privacy?.enabled == true
    }

    private fun ShiftViewModel.formattedShiftRequestDateRange(is24HourFormat: Boolean): String {
      // A shift with no start uses the current time.
      val startTime = this.startDateTime ?: DateTime.now()
      val start = startTime.toDateTime(
        DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(currentUser, account))
      )

      // With no end, only the date in the chosen zone is returned, such as a single date with no
      // time range.
      val end = this.endDateTime ?: return start.formatDateToShortLengthYearNoComma()

      // Produces "date, time range". The range call gets the unconverted startTime along with the
      // user and account, which it uses to pick its zone.
      return "${
        start.formatDateToShortLengthYearNoComma()
      }, ${getFormattedTimeRangeByZone(
          startTime, end,
          is24HourFormat,
          currentUser,
          account
        )}"
    }
  }
}
