/*
 * Checklist row holder for people: a root view, an avatar, one name line and a checkbox, bound
 * when the holder is constructed. It uses the same view ids as the shift row for the views they
 * share.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.R;

class CheckableUserViewHolder extends CheckableItemViewHolder {
    @BindView(R.id.root_checkable_list_item)
    View rootView;
    @BindView(R.id.check_item_avatar)
    ImageView avatar;
    @BindView(R.id.check_item_text)
    TextView name;
    @BindView(R.id.check_item)
    CheckBox check;

    public CheckableUserViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
