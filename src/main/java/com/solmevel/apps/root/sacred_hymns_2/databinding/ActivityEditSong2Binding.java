/*
 * Binds a small CoordinatorLayout screen made of a toolbar and one image button, both required.
 * inflate builds the tree and delegates to bind, which returns the binding only when both children
 * are found.
 */
package com.solmevel.apps.root.sacred_hymns_2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevel.apps.root.sacred_hymns_2.R;

public final class ActivityEditSong2Binding implements ViewBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageButton ib;

    public ActivityEditSong2Binding(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull Toolbar toolbar, @NonNull ImageButton imageButton) {
        this.rootView = coordinatorLayout;
        this.toolbar = toolbar;
        this.ib = imageButton;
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
    public static ActivityEditSong2Binding inflate(@NonNull LayoutInflater li) {
        return inflate(li, null, false);
    }

    @NonNull
    public static ActivityEditSong2Binding inflate(@NonNull LayoutInflater li, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation passes false for attachToRoot so the returned view is the layout root, not the
        // parent; the optional addView comes after and needs a non-null parent.
        View root = li.inflate(R.layout.e, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditSong2Binding bind(@NonNull View rootView) {
        // The toolbar is checked first, so if both children are missing the message names R.id.at,
        // not R.id.av.
        int id = R.id.at;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.av;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton != null) {
                // The root is cast unchecked to CoordinatorLayout, so a layout with another root
                // type throws ClassCastException here.
                return new ActivityEditSong2Binding((CoordinatorLayout) rootView, toolbar, imageButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
