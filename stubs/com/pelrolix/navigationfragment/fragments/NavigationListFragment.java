// Stand-in for the navigation-fragment library (com.pelrolix.navigationfragment), which is not served:
// the list-fragment flavour of NavigationFragment (a support ListFragment on a manager's stack).
package com.pelrolix.navigationfragment.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.pelrolix.navigationfragment.manager.core.NavigationManagerFragment;

public class NavigationListFragment extends ListFragment implements INavigationFragment {
    private static final String KEY_NAV_TAG = "pelrolix.nav.tag";

    private String mNavTag;
    private Bundle mNavBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mNavTag = savedInstanceState.getString(KEY_NAV_TAG, mNavTag);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_NAV_TAG, mNavTag);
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
