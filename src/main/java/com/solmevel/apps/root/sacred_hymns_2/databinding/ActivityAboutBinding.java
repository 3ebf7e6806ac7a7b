/*
 * Binds the views of one inflated screen layout to typed fields. The required views are a
 * CoordinatorLayout root, a text view and a toolbar, and an image button, scroll view and button
 * are optional. The inflate overloads build the view tree and pass its root to bind. bind looks
 * each child up by id and either returns a filled binding or throws if a required child is
 * missing.
 */
package com.solmevel.apps.root.sacred_hymns_2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevel.apps.root.sacred_hymns_2.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final TextView textView;
    /**
     * Null when the layout has no child with this id; bind never fails over it, unlike textView
     * and toolbar.
     */
    @Nullable
    public final ImageButton ib;
    @Nullable
    public final ScrollView sv;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    public final Button button;

    public ActivityAboutBinding(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextView textView, @Nullable ImageButton imageButton, @Nullable ScrollView scrollView,
            @NonNull Toolbar toolbar, @Nullable Button button) {
        this.rootView = coordinatorLayout;
        this.textView = textView;
        this.ib = imageButton;
        this.sv = scrollView;
        this.toolbar = toolbar;
        this.button = button;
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
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater li) {
        return inflate(li, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater li, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent still supplies layout
        // params but the inflater returns the layout's own root, which bind needs; attaching is
        // then done by hand, so a null parent with attachToParent true fails at addView.
        View root = li.inflate(R.layout.a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id is set only before required lookups, so the throw names the first required view
        // missing; if the toolbar lookup returns null, id is R.id.at at the throw.
        int id = R.id.o;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, R.id.r);
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.af);
            id = R.id.at;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                Button button = ViewBindings.findChildViewById(rootView, R.id.aw);
                return new ActivityAboutBinding((CoordinatorLayout) rootView, textView, imageButton,
                        scrollView, toolbar, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
