/*
 * Binds an editing screen under a CoordinatorLayout root. It holds an AdView, a LinearLayout, a
 * floating action button, two edit texts and a toolbar, all required. The inflate overloads create
 * the tree and bind walks a chain of nested null checks. The binding exists only when all six
 * children are found, and otherwise the exception reports the first id that failed.
 */
package com.solmevel.apps.root.sacred_hymns_2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solmevel.apps.root.sacred_hymns_2.R;

public final class ActivityEditSongBinding implements ViewBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    /**
     * Required here, while the new-lyrics binding treats its ad view lookup on the same R.id.d as
     * optional.
     */
    @NonNull
    public final AdView adView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final EditText et1;
    @NonNull
    public final EditText et2;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Assigns the fields in the order bind passes them; the two EditText parameters map to et1 and
     * et2 respectively.
     */
    public ActivityEditSongBinding(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AdView adView, @NonNull LinearLayout linearLayout,
            @NonNull FloatingActionButton floatingActionButton, @NonNull EditText editText1,
            @NonNull EditText editText, @NonNull Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.adView = adView;
        this.linearLayout = linearLayout;
        this.fab = floatingActionButton;
        this.et1 = editText1;
        this.et2 = editText;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditSongBinding inflate(@NonNull LayoutInflater li) {
        return inflate(li, null, false);
    }

    @NonNull
    public static ActivityEditSongBinding inflate(@NonNull LayoutInflater li, @Nullable ViewGroup parent, boolean attachToParent) {
        // The one-argument inflate reaches this with a null parent and false, so the root is
        // returned detached and addView is skipped.
        View root = li.inflate(R.layout.d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditSongBinding bind(@NonNull View rootView) {
        // Six children are checked in the order adView, linearLayout, fab, et1, et2, toolbar, with
        // id updated before each; if both et2 and the toolbar were missing, the exception names
        // only R.id.an, since the chain stops at the first null.
        int id = R.id.d;
        AdView adView = ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            id = R.id.f;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.ae;
                FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
                if (floatingActionButton != null) {
                    id = R.id.al;
                    EditText editText1 = ViewBindings.findChildViewById(rootView, id);
                    if (editText1 != null) {
                        id = R.id.an;
                        EditText editText = ViewBindings.findChildViewById(rootView, id);
                        if (editText != null) {
                            id = R.id.at;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The cast requires a CoordinatorLayout root; another root type
                                // throws ClassCastException instead of the missing-view exception.
                                return new ActivityEditSongBinding((CoordinatorLayout) rootView, adView,
                                        linearLayout, floatingActionButton, editText1, editText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
