package com.valnotix.wiw.ui.base.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SingleSelector;
import com.bignerdranch.android.multiselector.SwappingHolder;
import com.valnotix.wiw.R;
import com.valnotix.wiw.databinding.ListItemDataListFragmentBinding;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.util.ui.UserUtilsKt;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.NoPosition;
import com.cynovio.core.model.PositionDataModel;
import com.cynovio.core.model.Site;
import com.cynovio.core.model.User;

import rx.functions.Action1;

/**
 * Displays users, positions, sites and locations in a list.
 * Also handles filtering by a query.
 */

public class DataListRecyclerAdapter extends FilterRecyclerViewAdapter<Object, DataListRecyclerAdapter.DataListViewHolder> {

    private Action1<Object> onItemClickAction;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Each adapter owns its selector, which its view holders share; the adapter's constructor
     * decides whether selection is single or multiple.
     */
    private MultiSelector multiSelector;

    /**
     * Inner view holder class with binding for the recycler view
     */
    class DataListViewHolder extends SwappingHolder {
        ListItemDataListFragmentBinding binding;

        private DataListViewHolder(ListItemDataListFragmentBinding binding) {
            // The holder registers with the selector of the adapter that creates it.
            super(binding.getRoot(), multiSelector);
            this.binding = binding;
        }
    }

    public DataListRecyclerAdapter(Context context, Action1<Object> onItemClickAction, boolean singleSelection) {
        this.inflater = LayoutInflater.from(context);
        this.onItemClickAction = onItemClickAction;
        this.context = context;

        // A SingleSelector keeps at most one holder selected at a time, while a MultiSelector
        // tracks each holder independently.
        if (singleSelection) {
            multiSelector = new SingleSelector();
        }
        else {
            multiSelector = new MultiSelector();
        }
    }

    @Override
    public DataListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemDataListFragmentBinding binding =
                ListItemDataListFragmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DataListViewHolder(binding);
    }

    /**
     * Binds Header and Detail only if they are not "" or null, and always binds the ImageView
     */
    @Override
    public void onBindViewHolder(DataListViewHolder holder, int position) {
        // The item is captured here so the click listener below reports the item this row was
        // bound to.
        Object item = getItem(position);

        // Set onclick listener for recycler view
        if(onItemClickAction != null)
            holder.itemView.setOnClickListener((v) -> {

                // Activation is flipped first so the selector records the new state, and only then
                // is the click action told about the item.
                holder.itemView.setActivated(!holder.itemView.isActivated());

                multiSelector.setSelected(holder, holder.itemView.isActivated());

                onItemClickAction.call(item);
            });

        // Bind name to recyclerview item
        String header = getHeaderForItem(item);
        // Empty or null headers hide the view, so a recycled row never shows the previous item's
        // text.
        if (header != null && !header.equals("")) {
            holder.binding.objectHeader.setText(header);
            holder.binding.objectHeader.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.objectHeader.setVisibility(View.GONE);
        }

        // bind detail to recyclerview item
        String detail = getDetailForItem(item);
        if (detail != null && !detail.equals("")) {
            holder.binding.objectDetail.setText(detail);
            holder.binding.objectDetail.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.objectDetail.setVisibility(View.GONE);
        }

        // bind image to recyclerview item
        if (item instanceof User) {
            User user = (User) item;
            // A user with id zero gets a blank round image in the tertiary text color instead of
            // an avatar.
            if (user.getId() == 0) { // blank round image if user id is zero
                int accentColor = Injector.INSTANCE
                        .getApplicationComponent()
                        .app()
                        .getResources()
                        .getColor(R.color.tertiary_text_color);

                final TextDrawable drawable = TextDrawable.builder()
                        .buildRound("", accentColor);
                holder.binding.objectImage.setImageDrawable(drawable);
            }
            else {
                UserUtilsKt.fillAvatarView(user, context, holder.binding.objectImage);
            }
        }
        else {
            // Use header synopsis of the data model to fill in the drawable
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound("", context.getResources().getColor(R.color.shift_default_color));

            if (item instanceof PositionDataModel) {
                // Assumes a non-empty header, because charAt(0) throws on an empty string.
                PositionDataModel PositionDataModel = (PositionDataModel) item;
                drawable = TextDrawable.builder()
                        .buildRound(String.valueOf(PositionDataModel.getHeader().charAt(0)), PositionDataModel.getColorInt());
            }

            if (item instanceof NoPosition) {
                NoPosition noPosition = (NoPosition) item;
                drawable = TextDrawable.builder()
                        .buildRound("", noPosition.getColorInt());
            }

            if (item instanceof Site) {
                Site room = (Site) item;
                drawable = TextDrawable.builder()
                        .buildRound(String.valueOf(room.getHeader().charAt(0)), room.getColorInt());
            }

            if (item instanceof  Location) {
                Location location = (Location) item;
                // If the name is all-locations, show no initial
                if (location.getHeader().equals(context.getString(R.string.all_locations))) {
                    drawable = TextDrawable.builder()
                            .buildRound("", location.getColorInt());
                }
                else {
                    drawable = TextDrawable.builder()
                            .buildRound(location.getHeader().isEmpty() ? "" : String.valueOf(location.getHeader().charAt(0)), location.getColorInt());
                }

            }

            // Non-user items set the background drawable, while users set the image drawable.
            holder.binding.objectImage.setBackgroundDrawable(drawable);
        }
    }


    /**
     * Determines how to filter the recycler view when search bar is being used
     * @param query string entered into the search bar
     * @param item individual item being filtered
     */
    @Override
    protected boolean matchesFilter(String query, Object item) {
        // Case-insensitive substring match on the header, so the query "ann" matches "Joanne
        // Smith". Items without a header never match.
        String filter = getHeaderForItem(item);
        return filter != null && filter.toLowerCase().contains(query.toLowerCase());
    }

    /**
     * Users show their phone number here. Unknown types return null, which hides the detail row.
     */
    private String getDetailForItem(Object object) {
        if (object instanceof User) {
            return ((User) object).getFormattedPhoneNumber();
        } else if (object instanceof PositionDataModel) {
            return ((PositionDataModel) object).getDetail();
        } else if (object instanceof Site) {
            return ((Site) object).getDetail();
        } else if (object instanceof Location) {
            return ((Location) object).getDetail();
        } else {
            return null;
        }
    }

    /**
     * The header is used both as the row title and as the text that filtering matches against.
     */
    private String getHeaderForItem(Object object) {
        if (object instanceof User) {
            return ((User) object).getFullName();
        } else if (object instanceof PositionDataModel) {
            return ((PositionDataModel) object).getHeader();
        } else if (object instanceof Site) {
            return ((Site) object).getHeader();
        }  else if (object instanceof Location) {
            return ((Location) object).getHeader();
        } else {
            return null;
        }
    }
}
