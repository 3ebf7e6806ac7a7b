/*
 * Binds a list screen under a CoordinatorLayout root, made of a text view, a ListView and a
 * toolbar, all required. The inflate overloads create the tree and pass it to bind. bind checks
 * the three children in order and returns a binding that holds them, or throws naming the first
 * missing id.
 */
package com.solmevel.apps.root.sacred_hymns_2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevel.apps.root.sacred_hymns_2.R;

public final class ActivityNewSongsBinding implements ViewBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final TextView text;
    @NonNull
    public final ListView lv;
    @NonNull
    public final Toolbar toolbar;

    public ActivityNewSongsBinding(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextView text, @NonNull ListView listView, @NonNull Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.text = text;
        this.lv = listView;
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
    public static ActivityNewSongsBinding inflate(@NonNull LayoutInflater li) {
        return inflate(li, null, false);
    }

    @NonNull
    public static ActivityNewSongsBinding inflate(@NonNull LayoutInflater li, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root for bind; attaching to the parent is
        // a separate optional step.
        View root = li.inflate(R.layout.i, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewSongsBinding bind(@NonNull View rootView) {
        // The text view here uses R.id.p, not the R.id.o that the about and contact bindings use;
        // id advances through R.id.p, R.id.x and R.id.at, so a missing ListView alone yields
        // R.id.x in the message.
        int id = R.id.p;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            id = R.id.x;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                id = R.id.at;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The root must be a CoordinatorLayout or this cast throws ClassCastException.
                    return new ActivityNewSongsBinding((CoordinatorLayout) rootView, text, listView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
