/*
 * Binds a lyrics screen under a CoordinatorLayout root. It mixes required views (a text view, an
 * image button and a toolbar) with optional ones (an AdView, a LinearLayout and a floating action
 * button). bind looks up all six by id and fails only over the required three. The optional fields
 * may therefore be null on a successful binding, and callers must check them before use.
 */
package com.solmevel.apps.root.sacred_hymns_2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solmevel.apps.root.sacred_hymns_2.R;

public final class ActivityNewLyricsBinding implements ViewBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    /**
     * Null when the layout lacks R.id.d; this binding accepts that, while the edit-song binding
     * requires the same view.
     */
    @Nullable
    public final AdView adView;
    @Nullable
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView text;
    @Nullable
    public final FloatingActionButton fab;
    @NonNull
    public final ImageButton ib;
    /**
     * Exposed as tb and bound from R.id.au, while the other toolbar bindings all use R.id.at.
     */
    @NonNull
    public final Toolbar tb;

    public ActivityNewLyricsBinding(@NonNull CoordinatorLayout coordinatorLayout,
            @Nullable AdView adView, @Nullable LinearLayout linearLayout,
            @NonNull TextView text, @Nullable FloatingActionButton floatingActionButton,
            @NonNull ImageButton imageButton, @NonNull Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.adView = adView;
        this.linearLayout = linearLayout;
        this.text = text;
        this.fab = floatingActionButton;
        this.ib = imageButton;
        this.tb = toolbar;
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
    public static ActivityNewLyricsBinding inflate(@NonNull LayoutInflater li) {
        return inflate(li, null, false);
    }

    @NonNull
    public static ActivityNewLyricsBinding inflate(@NonNull LayoutInflater li, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = li.inflate(R.layout.h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewLyricsBinding bind(@NonNull View rootView) {
        // These optional views are looked up before id is first set, and their nulls go straight
        // to the constructor without reaching the throw.
        AdView adView = ViewBindings.findChildViewById(rootView, R.id.d);
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.f);
        int id = R.id.j;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            // The optional button uses R.id.n and leaves id alone; if the image button is then
            // missing, id has moved to R.id.ai and the message names that.
            FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, R.id.n);
            id = R.id.ai;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton != null) {
                id = R.id.au;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    return new ActivityNewLyricsBinding((CoordinatorLayout) rootView, adView,
                            linearLayout, text, floatingActionButton, imageButton, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
