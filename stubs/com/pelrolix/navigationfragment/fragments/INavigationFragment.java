// Stand-in for the navigation-fragment library (com.pelrolix.navigationfragment), which is not served:
// what a fragment kept on a navigation manager's stack offers to the manager and to its own screens.
package com.pelrolix.navigationfragment.fragments;

import android.os.Bundle;

import com.pelrolix.navigationfragment.manager.core.NavigationManagerFragment;

public interface INavigationFragment {
    /** Tag under which the manager keeps this fragment in its child fragment manager. */
    String getNavTag();

    void setNavTag(String tag);

    /** Bundle handed over by the manager when the fragment is presented or shown again. */
    Bundle getNavBundle();

    void setNavBundle(Bundle bundle);

    /** The manager whose stack holds this fragment, or null when it is not on a stack. */
    NavigationManagerFragment getNavigationManager();

    /** Pushes a fragment on top of this one. */
    void presentFragment(INavigationFragment fragment);

    /** Pops the top fragment, showing the one below it again. */
    void dismissFragment();

    /** Empties the stack and makes the given fragment its only entry. */
    void replaceRootFragment(INavigationFragment fragment);
}
