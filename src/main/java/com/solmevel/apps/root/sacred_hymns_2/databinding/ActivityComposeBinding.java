/*
 * Binds the views of an inflated layout that holds a floating action button, two edit texts and a
 * toolbar under a CoordinatorLayout root, all of them required. The inflate methods create the
 * tree and bind checks each child by id. A complete layout yields an immutable set of references,
 * and a missing child ends in an exception that names the first missing id.
 */
package com.solmevel.apps.root.sacred_hymns_2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solmevel.apps.root.sacred_hymns_2.R;

public final class ActivityComposeBinding implements ViewBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final EditText et1;
    @NonNull
    public final EditText et2;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the views as given without any check, so the non-null guarantee holds only when the
     * binding is built through bind.
     */
    public ActivityComposeBinding(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull FloatingActionButton floatingActionButton,
            @NonNull EditText editText1, @NonNull EditText editText, @NonNull Toolbar toolbar) {
        this.rootView = coordinatorLayout;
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

    /**
     * With no parent, the inflated root's own layout attributes get no parent to build layout
     * params from.
     */
    @NonNull
    public static ActivityComposeBinding inflate(@NonNull LayoutInflater li) {
        return inflate(li, null, false);
    }

    @NonNull
    public static ActivityComposeBinding inflate(@NonNull LayoutInflater li, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = li.inflate(R.layout.b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComposeBinding bind(@NonNull View rootView) {
        // Every child is required, so id is stored before each lookup and the nested checks stop
        // at the first null; a missing second EditText makes the message carry the resource name
        // of R.id.an.
        int id = R.id.ae;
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
                        // The cast assumes the bound root is a CoordinatorLayout; any other root
                        // type throws ClassCastException here.
                        return new ActivityComposeBinding((CoordinatorLayout) rootView, floatingActionButton, editText1, editText, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
