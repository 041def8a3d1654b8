/*
 * Binds the environment chooser layout: a RadioGroup, an included default toolbar, and a share-log
 * Button under a RelativeLayout root. inflate builds the views and passes them to bind, which
 * resolves the children in order and throws with the first missing id. The root view is also
 * exposed as rootChooseEnvironment, so the constructor receives the same object twice.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentChooseEnvironmentBinding implements ViewBinding {
    public final RadioGroup chooseEnvironmentButtonGroup;
    public final ToolbarDefaultBinding environmentToolbar;
    /**
     * Always the same instance as rootView, since bind passes the root cast for both arguments.
     */
    public final RelativeLayout rootChooseEnvironment;
    private final RelativeLayout rootView;
    public final Button shareDebugLogFile;

    /**
     * The two RelativeLayout parameters are filled from one object in bind.
     */
    private FragmentChooseEnvironmentBinding(RelativeLayout relativeLayout, RadioGroup radioGroup, ToolbarDefaultBinding toolbarDefaultBinding, RelativeLayout relativeLayout2, Button button) {
        this.rootView = relativeLayout;
        this.chooseEnvironmentButtonGroup = radioGroup;
        this.environmentToolbar = toolbarDefaultBinding;
        this.rootChooseEnvironment = relativeLayout2;
        this.shareDebugLogFile = button;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentChooseEnvironmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when z is true.
     */
    public static FragmentChooseEnvironmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_choose_environment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentChooseEnvironmentBinding bind(View view) {
        // i names the lookup in progress, so the exception reports the first view that was
        // missing.
        int i = R.id.choose_environment_button_group;
        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.choose_environment_button_group);
        if (radioGroup != null) {
            i = R.id.environment_toolbar;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.environment_toolbar);
            if (findChildViewById != null) {
                // The toolbar's nested binding is built immediately, before the share button
                // lookup.
                ToolbarDefaultBinding bind = ToolbarDefaultBinding.bind(findChildViewById);
                // The root itself is used for rootChooseEnvironment rather than looked up as a
                // child.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                i = R.id.share_debug_log_file;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.share_debug_log_file);
                if (button != null) {
                    // relativeLayout is passed for both root parameters.
                    return new FragmentChooseEnvironmentBinding(relativeLayout, radioGroup, bind, relativeLayout, button);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
