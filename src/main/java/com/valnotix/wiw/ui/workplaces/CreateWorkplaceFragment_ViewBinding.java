/*
 * Wires CreateWorkplaceFragment's toolbar, name and address fields and their input layouts to
 * views in the given root, and routes create-button clicks to onButtonCreateClicked. unbind undoes
 * all of this and may be called only once.
 */
package com.valnotix.wiw.ui.workplaces;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;

public class CreateWorkplaceFragment_ViewBinding implements Unbinder {

    private CreateWorkplaceFragment target;
    private View buttonCreate;

    public CreateWorkplaceFragment_ViewBinding(CreateWorkplaceFragment target, View source) {
        this.target = target;

        // Each lookup throws when the view is missing or has the wrong type; the quoted text names
        // the field in that error message.
        this.target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_create_workplace, "field 'toolbar'", Toolbar.class);
        this.target.nameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_company, "field 'nameEditText'", EditText.class);
        this.target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_company_name, "field 'nameInputLayout'", TextInputLayout.class);
        this.target.address = Utils.findRequiredViewAsType(source, R.id.edittext_address, "field 'address'", EditText.class);
        this.target.addressInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_company_address, "field 'addressInputLayout'", TextInputLayout.class);

        // The button itself is kept only so that unbind can remove its listener.
        this.buttonCreate = Utils.findRequiredView(source, R.id.button_create, "method 'onButtonCreateClicked'");
        // The debouncing listener filters out rapid repeated clicks, so a double tap calls
        // onButtonCreateClicked once.
        buttonCreate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCreateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateWorkplaceFragment target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.nameEditText = null;
        target.nameInputLayout = null;
        target.address = null;
        target.addressInputLayout = null;

        // Removing the listener drops the button's reference to the fragment, so the view no
        // longer keeps the fragment alive.
        buttonCreate.setOnClickListener(null);
        buttonCreate = null;
    }
}
