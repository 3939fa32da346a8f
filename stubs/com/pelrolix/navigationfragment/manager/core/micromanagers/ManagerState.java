// Stand-in for the navigation-fragment library (com.pelrolix.navigationfragment), which is not served:
// the changing state of one navigation manager: the tags of its stacked fragments, bottom first.
// It is saved with the manager so a recreated manager finds its restored child fragments again.
package com.pelrolix.navigationfragment.manager.core.micromanagers;

import com.pelrolix.navigationfragment.fragments.INavigationFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class ManagerState implements Serializable {
    public final ArrayList<String> mNavigationFragmentTags = new ArrayList<>();
    /** True until the root fragment has been pushed. */
    public boolean mIsFirstLoad = true;
    /** The fragment to push as the root on first load; not saved (the restored stack replaces it). */
    public transient INavigationFragment mRootFragment;

    public int getStackSize() {
        return mNavigationFragmentTags.size();
    }

    public String getTopTag() {
        return mNavigationFragmentTags.isEmpty() ? null
                : mNavigationFragmentTags.get(mNavigationFragmentTags.size() - 1);
    }
}
