/*
 * Binds the poster preview layout, whose root is a NightLinearLayout and whose only bound child is
 * a WebView. inflate inflates the layout and hands the root to bind. bind then finds the WebView
 * by ID, or throws a NullPointerException that names the missing resource.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class FragmentPreviewPosterBinding implements ViewBinding {
    @NonNull
    private final NightLinearLayout rootView;

    @NonNull
    public final WebView webView;

    private FragmentPreviewPosterBinding(@NonNull NightLinearLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public NightLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewPosterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns the layout root that bind needs; the root is then added
        // to the parent only when the caller asks.
        View root = inflater.inflate(2131493174, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewPosterBinding bind(@NonNull View rootView) {
        // With a single required view, a plain check replaces the labeled block, and the ID is
        // held in one local for both the lookup and the error message.
        int id = 2131299290;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casts the root, which throws a ClassCastException if the layout root is not a
        // NightLinearLayout.
        return new FragmentPreviewPosterBinding((NightLinearLayout) rootView, webView);
    }
}
