// Stand-in for the navigation-fragment library (com.pelrolix.navigationfragment), which is not served:
// a navigation manager with one stack that starts from a given root fragment. Back pops the stack
// until only the root is left.
package com.pelrolix.navigationfragment.manager;

import com.pelrolix.navigationfragment.fragments.INavigationFragment;
import com.pelrolix.navigationfragment.manager.core.NavigationManagerFragment;
import com.pelrolix.navigationfragment.manager.core.micromanagers.lifecycle.SingleStackLifecycleManager;
import com.pelrolix.navigationfragment.manager.core.micromanagers.stack.StackManager;

public class SingleStackNavigationManagerFragment extends NavigationManagerFragment {

    public SingleStackNavigationManagerFragment() {
        super(new StackManager(), new SingleStackLifecycleManager());
        mConfig.mMinStackSize = 1;
    }

    public static SingleStackNavigationManagerFragment newInstance(INavigationFragment rootFragment) {
        SingleStackNavigationManagerFragment manager = new SingleStackNavigationManagerFragment();
        manager.mState.mRootFragment = rootFragment;
        return manager;
    }
}
