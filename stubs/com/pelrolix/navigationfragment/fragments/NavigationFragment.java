// Stand-in for the navigation-fragment library (com.pelrolix.navigationfragment), which is not served:
// a support Fragment that lives on the single stack of the NavigationManagerFragment it is nested in,
// and pushes, pops or replaces entries of that stack.
package com.pelrolix.navigationfragment.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelrolix.navigationfragment.manager.core.NavigationManagerFragment;

public class NavigationFragment extends Fragment implements INavigationFragment {
    private static final String KEY_NAV_TAG = "pelrolix.nav.tag";
    private static final String KEY_NAV_BUNDLE = "pelrolix.nav.bundle";

    private String mNavTag;
    private Bundle mNavBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mNavTag = savedInstanceState.getString(KEY_NAV_TAG, mNavTag);
            if (mNavBundle == null) {
                mNavBundle = savedInstanceState.getBundle(KEY_NAV_BUNDLE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_NAV_TAG, mNavTag);
        if (mNavBundle != null) {
            outState.putBundle(KEY_NAV_BUNDLE, mNavBundle);
        }
    }

    @Override
    public String getNavTag() {
        return mNavTag;
    }

    @Override
    public void setNavTag(String tag) {
        mNavTag = tag;
    }

    @Override
    public Bundle getNavBundle() {
        return mNavBundle;
    }

    @Override
    public void setNavBundle(Bundle bundle) {
        mNavBundle = bundle;
    }

    @Override
    public NavigationManagerFragment getNavigationManager() {
        return NavigationManagerFragment.findManager(this);
    }

    @Override
    public void presentFragment(INavigationFragment fragment) {
        getNavigationManager().pushFragment(fragment);
    }

    @Override
    public void dismissFragment() {
        getNavigationManager().popFragment();
    }

    @Override
    public void replaceRootFragment(INavigationFragment fragment) {
        getNavigationManager().replaceRootFragment(fragment);
    }
}
