/*
 * Fills the three annotated view fields of a VerticalConjunctiveOptionsDivider by id lookup under
 * a source view and clears them again on unbind. The one-argument constructor uses the divider
 * itself as the source.
 */
package com.valnotix.wiw.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class VerticalConjunctiveOptionsDivider_ViewBinding implements Unbinder {
    private VerticalConjunctiveOptionsDivider target;

    public VerticalConjunctiveOptionsDivider_ViewBinding(VerticalConjunctiveOptionsDivider target) {
        this(target, target);
    }

    public VerticalConjunctiveOptionsDivider_ViewBinding(VerticalConjunctiveOptionsDivider target, View source) {
        this.target = target;

        // Required lookups fail with the quoted field description when the id is missing or the
        // view has the wrong type.
        target.conjunctionText = Utils.findRequiredViewAsType(source, R.id.options_divider_text_view, "field 'conjunctionText'", TextView.class);
        target.leftLine = Utils.findRequiredView(source, R.id.left_line, "field 'leftLine'");
        target.rightLine = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    }

    @Override
    public void unbind() {
        VerticalConjunctiveOptionsDivider target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.conjunctionText = null;
        target.leftLine = null;
        target.rightLine = null;
    }
}
