/*
 * Holder for a header row with one text view; unlike the checkable holders, it extends the plain
 * RecyclerView holder.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.R;

class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.header_text)
    TextView headerText;

    public DateHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
