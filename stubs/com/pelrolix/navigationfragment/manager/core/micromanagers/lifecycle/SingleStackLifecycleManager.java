// Stand-in for the navigation-fragment library (com.pelrolix.navigationfragment), which is not served:
// the ILifecycleManager of a single-stack manager: its view is one FrameLayout (the push container),
// and the root fragment is pushed the first time the manager resumes.
package com.pelrolix.navigationfragment.manager.core.micromanagers.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelrolix.navigationfragment.manager.core.NavigationManagerFragment;
import com.pelrolix.navigationfragment.manager.core.micromanagers.ManagerConfig;
import com.pelrolix.navigationfragment.manager.core.micromanagers.ManagerState;

public class SingleStackLifecycleManager implements ILifecycleManager {

    @Override
    public void onResume(NavigationManagerFragment pNavMngr, ManagerState pState, ManagerConfig pConfig) {
        if (pState.mIsFirstLoad && pState.mRootFragment != null) {
            pState.mIsFirstLoad = false;
            pNavMngr.pushFragment(pState.mRootFragment, 0, 0);
            pState.mRootFragment = null;
        }
    }

    @Override
    public void onPause(NavigationManagerFragment pNavMngr, ManagerState pState) {
        // The stack stays as it is; the child fragments pause with the manager.
    }

    @Override
    public View onCreateView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup, Bundle pBundle) {
        FrameLayout container = new FrameLayout(pLayoutInflater.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    @Override
    public void onViewCreated(View pView, ManagerState pState, ManagerConfig pConfig) {
        pView.setId(pConfig.mPushContainerId);
    }
}
