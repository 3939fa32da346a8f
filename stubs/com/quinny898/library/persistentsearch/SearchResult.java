// Stand-in for PersistentSearch (com.quinny898.library.persistentsearch), which is not served: one
// suggestion of a SearchBox, a title with an optional icon.
package com.quinny898.library.persistentsearch;

import android.graphics.drawable.Drawable;

public class SearchResult {
    public String title;
    public Drawable icon;

    public SearchResult(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }
}
