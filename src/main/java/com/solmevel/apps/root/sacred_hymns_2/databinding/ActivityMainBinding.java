/*
 * Binds the main screen, whose root is a DrawerLayout holding a required NavigationView. inflate
 * builds the tree and bind checks for the navigation view. Both the root and drawer fields end up
 * pointing at the same DrawerLayout.
 */
package com.solmevel.apps.root.sacred_hymns_2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.solmevel.apps.root.sacred_hymns_2.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout rootView;
    /**
     * Holds the same object as rootView, because bind passes the one cast root for both
     * constructor arguments.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navigationView;

    public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull NavigationView navigationView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    @NonNull
    public DrawerLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater li) {
        return inflate(li, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater li, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = li.inflate(R.layout.g, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a DrawerLayout throws
        // ClassCastException rather than the missing-view exception.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        int id = R.id.aa;
        NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
        if (navigationView != null) {
            return new ActivityMainBinding(drawerLayout, drawerLayout, navigationView);
        }
        // Reached only when the NavigationView lookup returns null; id is still R.id.aa.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
