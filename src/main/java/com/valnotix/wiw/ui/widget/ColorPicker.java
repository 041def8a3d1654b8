/*
 * A horizontally scrolling row of color swatches that reports the tapped color to a listener. The
 * constructor builds a HorizontalListView backed by ColorListAdapter, fills it from
 * UIUtils.getColorsOld and registers itself as the click handler. Selection lives in
 * mSelectedPosition, an adapter index shared by the outer view and the adapter. The adapter draws
 * a border only on that swatch, and each change to the index is followed by refreshList so the
 * rows are rebound.
 */
package com.valnotix.wiw.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.util.UIUtils;

public class ColorPicker extends FrameLayout implements AdapterView.OnItemClickListener {

	private OnColorSetListener mCallback;
	/**
	 * -1 means no swatch is selected; ArrayAdapter.getPosition also returns -1 for a color that is
	 * not in the list.
	 */
	private int mSelectedPosition = -1;

	/**
	 * Screen density, used to convert the 40 dp swatch size into pixels.
	 */
	private float mDensity;

	private HorizontalListView mListView;
	private ColorListAdapter mAdapter;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDensity = context.getResources().getDisplayMetrics().density;
		mListView = new HorizontalListView(context, null);
		mAdapter = new ColorListAdapter(context);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);

		addView(mListView);
		// Both run after the adapter and list exist, because setColors writes into mAdapter.
		setupList();
		setColors();
	}

	public void setupList() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mListView.setLayoutParams(layoutParams);
	}

	public void setColors() {
		// Clearing first means repeated calls replace the colors rather than append;
		// mSelectedPosition is left unchanged.
		mAdapter.clear();
		for (int color : UIUtils.getColorsOld()) {
			mAdapter.add(color);
		}
		mAdapter.refreshList();
	}

	public void setSelectedColor(int color) {
		// Finds the first index whose Integer equals the color; an unknown color gives -1, so no
		// swatch shows a border.
		mSelectedPosition = mAdapter.getPosition(color);
		mAdapter.refreshList();
	}

	public class ColorListAdapter extends ArrayAdapter<Integer> {

		protected Context context;

		public ColorListAdapter(Context context) {
			super(context, 0);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView colorImageView;
			// A new row gets a wrapping FrameLayout holding a square ImageView with id
			// android.R.id.icon; a recycled row finds it again by that id.
			if (convertView == null) {
				FrameLayout layout = new FrameLayout(context);
				convertView = layout;
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.WRAP_CONTENT,
						AbsListView.LayoutParams.WRAP_CONTENT));

				colorImageView = new ImageView(context);
				// Example: at density 2.0 each side is Math.round(40 * 2.0) = 80 px.
				colorImageView.setLayoutParams(new FrameLayout.LayoutParams(Math.round(40 * mDensity), Math.round(40 * mDensity)));
				colorImageView.setId(android.R.id.icon);
				layout.addView(colorImageView);
			} else {
				colorImageView = (ImageView) convertView.findViewById(android.R.id.icon);
			}

			int color = getItem(position);
			colorImageView.setImageDrawable(new ColorDrawable(color));
			// A recycled row may still carry another position's border, so every row sets its
			// background explicitly.
			if (mSelectedPosition == position) {
				colorImageView.setBackgroundResource(R.drawable.color_selector_border);
			} else {
				// setBackgroundResource can apply padding from the border drawable, so padding is
				// zeroed here as well to keep unselected swatches flush.
				colorImageView.setBackgroundResource(0);
				colorImageView.setPadding(0, 0, 0, 0);
			}
			return convertView;
		}

		public void refreshList() {
			notifyDataSetChanged();
		}
	}

	public interface OnColorSetListener {
		void onColorSet(int color);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Stores the tapped index before refreshing so the border moves, then passes the color at
		// that index on if a listener is set.
		mSelectedPosition = position;
		mAdapter.refreshList();
		if (mCallback != null) {
			mCallback.onColorSet(mAdapter.getItem(position));
		}
	}

	public void setOnColorSetListener(OnColorSetListener listener) {
		mCallback = listener;
	}

}
