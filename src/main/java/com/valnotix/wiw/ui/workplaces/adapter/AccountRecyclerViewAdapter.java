/*
 * Shows a list of workplaces, each a WorkplaceViewModel that pairs an account with its user, and
 * turns row gestures into actions. Rows are bound from the shared list, which addWorkplace and
 * addWorkplaces re-sort so active workplaces come before pending ones. Each row's touch listener
 * either hands the user and account to the AccountSelectListener or calls setOnlyOneLeaveAction,
 * which hides any other row's leave button when it shows one. A visible leave button posts a
 * LeaveWorkplaceEvent on RxBus.
 */
package com.valnotix.wiw.ui.workplaces.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnotix.wiw.R;
import com.valnotix.wiw.account.workgroup.WorkgroupAccountViewModel;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.databinding.ListItemAccountSwitcherBinding;
import com.valnotix.wiw.util.TouchEventsListener;
import com.valnotix.wiw.util.UIUtils;
import com.cynovio.core.model.WorkgroupUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action2;

public class AccountRecyclerViewAdapter extends RecyclerView.Adapter<AccountRecyclerViewAdapter.ViewHolder> {

    private Context context;
    private AccountSelectListener listener;
    private List<WorkplaceViewModel> workplaces = new ArrayList<>();
    /**
     * These three values are cached in onCreateViewHolder and read in every bind, which works
     * because RecyclerView always creates a holder before binding it.
     */
    private String pendingText;
    private int pendingColor;
    private ColorStateList leaveButtonColorStateList;

    public AccountRecyclerViewAdapter(List<WorkplaceViewModel> workplaces, Context context, AccountSelectListener listener) {
        this.context = context;
        this.listener = listener;
        // The caller's list is kept by reference, not copied, so addWorkplace and addWorkplaces
        // also change the list the caller passed in.
        this.workplaces = workplaces;
    }

    /**
     * Sorts in place with active workplaces first, then pending ones, each group ordered by
     * company name ignoring case. For example, active "zeta" comes before pending "Acme", and
     * active "acme" comes before active "Beta".
     */
    public void sort() {
        Collections.sort(workplaces, (o1, o2) -> {
            if (!o1.isPending() && o2.isPending()) return -1;
            if (o1.isPending() && !o2.isPending()) return 1;
            return o1.getCompanyName().compareToIgnoreCase(o2.getCompanyName());
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Upper-cased with the default locale, then shown in brackets after pending company names
        // by WorkplaceViewModel.getNameText.
        pendingText = context.getString(R.string.account_list_pending).toUpperCase();
        pendingColor = ContextCompat.getColor(context, R.color.text_alt_2);
        leaveButtonColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grenadier));
        return new ViewHolder(ListItemAccountSwitcherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        WorkplaceViewModel workplace = getWorkplace(position);
        // The first action toggles this row's leave button through setOnlyOneLeaveAction, and the
        // second passes this row's user and account to the listener. Both capture the position and
        // model that were current at bind time.
        TouchEventsListener touchEventsListener = new TouchEventsListener(
                context,
                () -> AccountRecyclerViewAdapter.this.setOnlyOneLeaveAction(position),
                () -> listener.onAccountSelected(workplace.getUser(), workplace.getAccount())
        );
        holder.itemView.setOnTouchListener(touchEventsListener);

        // Visibility follows the model flag, so the rebind that notifyItemChanged triggers is what
        // shows or hides the button.
        holder.binding.buttonLeaveWorkplace.setVisibility(workplace.isShowingLeaveAction() ? View.VISIBLE : View.GONE);
        holder.binding.buttonLeaveWorkplace.setOnClickListener(view -> RxBus.send(new LeaveWorkplaceEvent(workplace.getAccount())));

        holder.binding.accountDetails.setText(workplace.getSubdomain());
        holder.binding.accountName.setText(workplace.getNameText(pendingText));
        holder.binding.accountName.setTextColor(workplace.getNameTextColor(pendingColor, holder.binding.getRoot().getContext()));
        UIUtils.setButtonTint(holder.binding.buttonLeaveWorkplace, leaveButtonColorStateList);
        holder.loadLogo(workplace.getLogoUrl());
    }

    /**
     * This is a package-visible, non-final field that code in the same package can replace. The
     * toggled model becomes the payload of notifyItemChanged(int, Object).
     */
    Action2<Integer, WorkplaceViewModel> notifyItemChangedAction = this::notifyItemChanged;
    /**
     * Finds the last row whose leave button is showing, defaulting to the touched row. If that row
     * is the touched one, or no row is showing it, only the touched row is toggled. Otherwise both
     * rows are toggled and notified. Example: with rows 0 to 3 and row 2 showing, touching row 0
     * turns row 0 on and row 2 off.
     */
    void setOnlyOneLeaveAction(int targetTouchPosition) {
        int targetLeavePosition;
        int currentLeavePosition = targetTouchPosition;
        for (int i = 0; i < workplaces.size(); i++) {
            final WorkplaceViewModel item = workplaces.get(i);
            if (item.isShowingLeaveAction()) {
                currentLeavePosition = i;
            }
        }
        targetLeavePosition = currentLeavePosition == targetTouchPosition ? targetTouchPosition : currentLeavePosition;

        if (currentLeavePosition != targetTouchPosition) {
            WorkplaceViewModel touchTarget = workplaces.get(targetTouchPosition);
            notifyItemChangedAction.call(targetTouchPosition, touchTarget.toggleLeaveAction());
        }
        WorkplaceViewModel leaveTarget = workplaces.get(targetLeavePosition);
        notifyItemChangedAction.call(targetLeavePosition, leaveTarget.toggleLeaveAction());
    }

    @Override
    public int getItemCount() {
        return workplaces.size();
    }

    public WorkplaceViewModel getWorkplace(int position) {
        return workplaces.get(position);
    }

    public void addWorkplace(WorkplaceViewModel workplace) {
        this.workplaces.add(workplace);
        this.sort();
    }

    public void addWorkplaces(List<WorkplaceViewModel> newWorkplaces) {
        this.workplaces.clear();
        this.workplaces.addAll(newWorkplaces);
        this.sort();
    }

    /**
     * An empty list returns false, so at least one workplace is needed for "all pending".
     */
    public boolean allWorkplacesPending() {
        if (workplaces.isEmpty()) {
            return false;
        }
        for (WorkplaceViewModel workplace : workplaces) {
            if (!workplace.isPending()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a new list of the accounts whose user is not active, in current list order.
     */
    public List<WorkgroupAccountViewModel> getAllPendingAccounts() {
        ArrayList<WorkgroupAccountViewModel> pendingAccounts = new ArrayList<>();
        for (WorkplaceViewModel workplace : workplaces) {
            if (workplace.isPending()) {
                pendingAccounts.add(workplace.getAccount());
            }
        }
        return pendingAccounts;
    }

    public interface AccountSelectListener {
        void onAccountSelected(WorkgroupUser user, WorkgroupAccountViewModel account);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ListItemAccountSwitcherBinding binding;

        public ViewHolder(ListItemAccountSwitcherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setClickable(true);
        }

        /**
         * An empty URL loads the bundled gray logo without a circle crop. Otherwise the remote
         * logo is circle-cropped, and the gray logo is shown while it loads and if it fails. A
         * null URL throws on isEmpty.
         */
        public void loadLogo(String logoUrl) {
            if (logoUrl.isEmpty()) {
                Glide.with(itemView)
                        .load(R.drawable.wiw_logo_gray)
                        .fitCenter()
                        .into(binding.logo);
            } else {
                Glide.with(itemView).load(logoUrl)
                        .placeholder(R.drawable.wiw_logo_gray)
                        .error(R.drawable.wiw_logo_gray)
                        .fitCenter()
                        .circleCrop()
                        .into(binding.logo);
            }
        }
    }

    /**
     * Posted on RxBus by a row's leave button and carries only the account, not the row position.
     */
    public static class LeaveWorkplaceEvent {
        private WorkgroupAccountViewModel account;

        public LeaveWorkplaceEvent(WorkgroupAccountViewModel account) {
            this.account = account;
        }

        public WorkgroupAccountViewModel getAccount() {
            return account;
        }
    }
}
