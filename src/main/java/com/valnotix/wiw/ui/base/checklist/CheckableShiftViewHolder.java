/*
 * Checklist row holder with a root view, an avatar, two text lines and a checkbox, all bound by
 * Butter Knife in the constructor. The first text line is held as time and the second as details.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.R;

class CheckableShiftViewHolder extends CheckableItemViewHolder {
    @BindView(R.id.root_checkable_list_item)
    View rootView;
    @BindView(R.id.check_item_avatar)
    ImageView avatar;
    @BindView(R.id.check_item_text)
    TextView time;
    @BindView(R.id.check_item_text_second_line)
    TextView details;
    @BindView(R.id.check_item)
    CheckBox check;

    public CheckableShiftViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
