/*
 * Wraps the inflated activity_main layout, whose root must be a ListView. The private constructor
 * makes inflate the only way to build one.
 */
package com.altavan.importantday.databinding;

import android.view.LayoutInflater;
import android.widget.ListView;

import com.altavan.importantday.R;

/**
 * activity_main 的视图绑定
 */
public final class ActivityMainBinding {
    private final ListView rootView;

    private ActivityMainBinding(ListView rootView) {
        this.rootView = rootView;
    }

    public ListView getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout root comes back unattached; the
        // cast fails if that root isn't a ListView.
        return new ActivityMainBinding((ListView) inflater.inflate(R.layout.activity_main, null, false));
    }
}
