/*
 * Replaces the fragment in a container view through a FragmentManager, tags it with its class's
 * simple name, and can add it to the back stack. The animations field is one-shot shared state.
 * showFragment clears it so nothing animates, setCustomAnimations sets it for the next show,
 * showFragmentAnimated falls back to the defaults if it was cleared, and every replace resets it
 * to the defaults afterwards. Custom animations must therefore be set right before
 * showFragmentAnimated; a showFragment call in between discards them.
 */
package com.valnotix.wiw.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valnotix.wiw.R;

import rx.functions.Func2;

public class FragmentPresenter {

    static Animations DEFAULT_ANIMATIONS = new Animations(
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left,
            R.anim.slide_in_from_left,
            R.anim.slide_out_to_right
    );

    private FragmentManager manager;
    private Context context;
    private Animations animations;
    /**
     * A package-visible, non-final field called with the context and the fragment's class name.
     * Code in the same package can replace it.
     */
    Func2<Context, String, Fragment> fragmentGenerator;

    public FragmentPresenter(Context context, FragmentManager manager) {
        this.context = context;
        this.manager = manager;
        this.animations = DEFAULT_ANIMATIONS;

        // Creates fragments via Fragment.instantiate(final Context context, final String className)
        this.fragmentGenerator = Fragment::instantiate;
    }

    public <T extends Fragment> T showFragment(final Class<T> targetFragment, @Nullable final Bundle args, final boolean addToBackstack, @IdRes final int container) {
        // Intentionally clear previously set animations, so they won't run
        this.animations = null;
        return replaceFragment(targetFragment, args, addToBackstack, container);
    }

    public <T extends Fragment> T showFragment(Fragment fragment, final boolean addToBackstack, @IdRes final int container) {
        // Intentionally clear previously set animations, so they won't run
        this.animations = null;
        return replaceFragment(fragment, addToBackstack, container);
    }

    public <T extends Fragment> T showFragmentAnimated(final Class<T> targetFragment, @Nullable final Bundle args, final boolean addToBackstack, @IdRes final int container) {
        if (this.animations == null) {
            this.animations = DEFAULT_ANIMATIONS;
        }
        return replaceFragment(targetFragment, args, addToBackstack, container);
    }

    public <T extends Fragment> T showFragmentAnimated(Fragment fragment, final boolean addToBackstack, @IdRes final int container) {
        if (this.animations == null) {
            this.animations = DEFAULT_ANIMATIONS;
        }

        return replaceFragment(fragment, addToBackstack, container);
    }

    private <T extends Fragment> T replaceFragment(final Class<T> targetFragment, @Nullable final Bundle args, final boolean addToBackstack, @IdRes final int container) {
        Fragment fragment = fragmentGenerator.call(context, targetFragment.getName());
        if (args != null) {
            fragment.setArguments(args);
        }

        return replaceFragment(fragment, addToBackstack, container);
    }

    private <T extends Fragment> T replaceFragment(final Fragment fragment, final boolean addToBackstack, @IdRes final int container) {
        final FragmentTransaction fragmentTransaction = manager.beginTransaction();

        if (animations != null) {
            fragmentTransaction.setCustomAnimations(animations.enter, animations.exit, animations.popEnter, animations.popExit);
        }

        // The same tag also names the back stack entry, so two classes with the same simple name
        // share a tag.
        String tag = toTag(fragment.getClass());

        fragmentTransaction.replace(container, fragment, tag);
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(tag);
        }

        // commit only schedules the transaction, so the returned fragment is not yet attached when
        // this method returns.
        fragmentTransaction.commit();

        this.animations = DEFAULT_ANIMATIONS;

        // This is an unchecked cast. In the overloads that take a Fragment, T comes from the
        // caller, and a mismatch shows up as a ClassCastException where the result is assigned.
        return (T) fragment;
    }

    /**
     * Returns this for chaining, as in setCustomAnimations(a, b, c, d).showFragmentAnimated(...).
     */
    public FragmentPresenter setCustomAnimations(@AnimRes @AnimatorRes final int enter, @AnimRes @AnimatorRes final int exit, @AnimRes @AnimatorRes final int popEnter, @AnimRes @AnimatorRes final int popExit) {
        this.animations = new Animations(enter, exit, popEnter, popExit);
        return this;
    }

    public static <T extends Fragment> String toTag(final Class<T> clazz) {
        return clazz.getSimpleName();
    }

    /**
     * Holds four animation resource ids; popEnter and popExit run when the transaction is popped
     * off the back stack.
     */
    static class Animations {

        @AnimatorRes
        @AnimRes
        int enter, exit, popEnter, popExit;

        public Animations(
                int enter,
                int exit,
                int popEnter,
                int popExit) {
            this.enter = enter;
            this.exit = exit;
            this.popEnter = popEnter;
            this.popExit = popExit;
        }
    }
}
