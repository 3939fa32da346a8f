// Stand-in for the navigation-fragment library (com.pelrolix.navigationfragment), which is not served:
// a support Fragment that hosts a stack of navigation fragments in its own view. Pushes and pops go
// through its IStackManager, its view and resume through its ILifecycleManager; the hosting activity
// hears of each present and dismiss when it implements NavigationManagerFragmentListener.
package com.pelrolix.navigationfragment.manager.core;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrolix.navigationfragment.fragments.INavigationFragment;
import com.pelrolix.navigationfragment.manager.core.micromanagers.ManagerConfig;
import com.pelrolix.navigationfragment.manager.core.micromanagers.ManagerState;
import com.pelrolix.navigationfragment.manager.core.micromanagers.lifecycle.ILifecycleManager;
import com.pelrolix.navigationfragment.manager.core.micromanagers.stack.IStackManager;

import java.util.HashMap;

public abstract class NavigationManagerFragment extends Fragment {
    private static final String KEY_STATE = "pelrolix.nav.manager.state";
    private static final String KEY_CONFIG = "pelrolix.nav.manager.config";

    public interface NavigationManagerFragmentListener {
        void didPresentFragment();

        void didDismissFragment();
    }

    protected ManagerState mState = new ManagerState();
    protected ManagerConfig mConfig = new ManagerConfig();
    private final IStackManager mStackManager;
    private final ILifecycleManager mLifecycleManager;
    private NavigationManagerFragmentListener mListener;
    /** Stacked fragments by tag for this instance, so entries whose add is still pending are found. */
    private final HashMap<String, Fragment> mStackFragments = new HashMap<>();

    protected NavigationManagerFragment(IStackManager stackManager, ILifecycleManager lifecycleManager) {
        mStackManager = stackManager;
        mLifecycleManager = lifecycleManager;
    }

    /** The nearest manager among the parents of the given fragment, or null. */
    public static NavigationManagerFragment findManager(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        while (parent != null && !(parent instanceof NavigationManagerFragment)) {
            parent = parent.getParentFragment();
        }
        return (NavigationManagerFragment) parent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof NavigationManagerFragmentListener) {
            mListener = (NavigationManagerFragmentListener) getParentFragment();
        } else if (context instanceof NavigationManagerFragmentListener) {
            mListener = (NavigationManagerFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            ManagerState state = (ManagerState) savedInstanceState.getSerializable(KEY_STATE);
            ManagerConfig config = (ManagerConfig) savedInstanceState.getSerializable(KEY_CONFIG);
            if (state != null) {
                mState = state;
            }
            if (config != null) {
                mConfig = config;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mLifecycleManager.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLifecycleManager.onViewCreated(view, mState, mConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleManager.onResume(this, mState, mConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifecycleManager.onPause(this, mState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_STATE, mState);
        outState.putSerializable(KEY_CONFIG, mConfig);
    }

    // ---- the stack ----

    public void pushFragment(INavigationFragment fragment) {
        mStackManager.pushFragment(this, mState, mConfig, fragment);
        notifyPresented();
    }

    public void pushFragment(INavigationFragment fragment, int animIn, int animOut) {
        mStackManager.pushFragment(this, mState, mConfig, fragment, animIn, animOut);
        notifyPresented();
    }

    /** Pops the top fragment unless the stack is at its floor; returns the fragment shown now. */
    public INavigationFragment popFragment() {
        boolean popped = canPop();
        INavigationFragment shown = mStackManager.popFragment(this, mState, mConfig);
        if (popped) {
            notifyDismissed();
        }
        return shown;
    }

    /** Removes every fragment of the stack and pushes the given one as the new root. */
    public void replaceRootFragment(INavigationFragment fragment) {
        mState.mIsFirstLoad = false;
        mState.mRootFragment = null;
        mStackManager.clearNavigationStackToPosition(this, mState, -1);
        mStackManager.pushFragment(this, mState, mConfig, fragment, 0, 0);
        notifyPresented();
    }

    /** Pops the top fragment if there is one above the floor; false when there is nothing to pop. */
    public boolean onBackPressed() {
        if (!canPop()) {
            return false;
        }
        popFragment();
        return true;
    }

    private boolean canPop() {
        return mState.getStackSize() > mConfig.mMinStackSize;
    }

    // ---- bookkeeping used by the stack manager ----

    public Fragment findStackFragment(String tag) {
        if (tag == null) {
            return null;
        }
        Fragment fragment = mStackFragments.get(tag);
        if (fragment == null && isAdded()) {
            fragment = getChildFragmentManager().findFragmentByTag(tag);
        }
        return fragment;
    }

    public void rememberStackFragment(String tag, Fragment fragment) {
        mStackFragments.put(tag, fragment);
    }

    public void forgetStackFragment(String tag) {
        mStackFragments.remove(tag);
    }

    private void notifyPresented() {
        if (mListener != null) {
            mListener.didPresentFragment();
        }
    }

    private void notifyDismissed() {
        if (mListener != null) {
            mListener.didDismissFragment();
        }
    }
}
