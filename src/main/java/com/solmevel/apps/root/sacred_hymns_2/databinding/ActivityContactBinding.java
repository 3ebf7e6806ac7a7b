/*
 * Binds a CoordinatorLayout screen with a text view, two image buttons and a toolbar, all of them
 * required. The inflate methods build the tree, and bind verifies the children in a fixed order
 * before constructing the binding. A missing child aborts with an exception that names its id.
 */
package com.solmevel.apps.root.sacred_hymns_2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevel.apps.root.sacred_hymns_2.R;

public final class ActivityContactBinding implements ViewBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageButton ib1;
    @NonNull
    public final ImageButton ib2;
    @NonNull
    public final Toolbar toolbar;

    public ActivityContactBinding(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextView textView, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton1,
            @NonNull Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.textView = textView;
        this.ib1 = imageButton;
        this.ib2 = imageButton1;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same root as getRoot, typed as CoordinatorLayout so callers skip a cast.
     */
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
    public static ActivityContactBinding inflate(@NonNull LayoutInflater li) {
        return inflate(li, null, false);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater li, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = li.inflate(R.layout.c, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactBinding bind(@NonNull View rootView) {
        // The about binding reads R.id.r as an optional ImageButton, but here it is required along
        // with R.id.w; the id chain makes the message name whichever of the four lookups fails
        // first.
        int id = R.id.o;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.r;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton != null) {
                id = R.id.w;
                ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
                if (imageButton1 != null) {
                    id = R.id.at;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new ActivityContactBinding((CoordinatorLayout) rootView, textView, imageButton,
                                imageButton1, toolbar);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // the error is thrown as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
