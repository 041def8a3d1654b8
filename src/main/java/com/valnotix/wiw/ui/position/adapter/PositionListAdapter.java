/*
 * RecyclerView adapter for positions, built on FilterRecyclerViewAdapter's filtered and unfiltered
 * lists. Each row shows the name and a round badge with its first letter in the position's colour,
 * with the details line hidden. A click passes the row's Position to the supplied action. Adding
 * an item first drops any equal entry from both lists, so re-adding an edited position replaces it
 * instead of duplicating it.
 */
package com.valnotix.wiw.ui.position.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.base.list.adapter.FilterRecyclerViewAdapter;
import com.cynovio.core.model.Position;

import rx.functions.Action1;

public class PositionListAdapter extends FilterRecyclerViewAdapter<Position, PositionListAdapter.PositionViewHolder> {
	private LayoutInflater inflater;
	private Action1<Position> onItemClickAction;

	public PositionListAdapter(final Context context, final Action1<Position> onItemClickAction) {
		inflater = LayoutInflater.from(context);
		this.onItemClickAction = onItemClickAction;
	}

	@Override
	public long getItemId(int position) {
		Position item = getItem(position);
		// Row ids come from the model id, and 0 is used when there is no item at that index.
		return item != null ? item.getId() : 0;
	}

	@Override
	public PositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.list_item_position, parent, false);
		return new PositionViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final PositionViewHolder holder, final int position) {
		final Position item = getItem(position);

		holder.name.setText(item.getName());
		holder.name.setText(item.getName());

		int color = item.getColor();

		// The badge text is the name's first character, so "Cashier" shows "C" on a circle filled
		// with the item's colour.
		TextDrawable drawable = TextDrawable.builder().buildRound(String.valueOf(item.getName().charAt(0)), color);
		holder.color.setBackgroundDrawable(drawable);
		holder.details.setVisibility(View.GONE);

		// With no action given, rows get no click listener; otherwise each bind sets a listener
		// that captures the item bound at that moment.
		if (onItemClickAction != null) {
			holder.itemView.setOnClickListener(v -> onItemClickAction.call(item));
		}
	}

	@Override
	public void addItem(Position item) {
		// remove if it exists already
		// if it doesn't exist, no harm done
		data.remove(item);
		// Both lists are cleared of the item so the filtered view and the full set stay in step;
		// equality here depends on Position.equals.
		dataUnfiltered.remove(item);

		super.addItem(item);
	}

	@Override
	protected boolean matchesFilter(final String constraint, final Position item) {
		// Case-insensitive substring match, so "CASH" matches "Head Cashier", and an empty
		// constraint matches every item.
		return item.getName().toLowerCase().contains(constraint.toLowerCase());
	}

	static class PositionViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.position_name)
		TextView name;
		@BindView(R.id.position_details)
		TextView details;
		@BindView(R.id.imageview_position)
		ImageView color;

		public PositionViewHolder(View view) {
			super(view);
			// Binding fills the three @BindView fields of this holder from its row view.
			ButterKnife.bind(this, view);
		}

	}

}
