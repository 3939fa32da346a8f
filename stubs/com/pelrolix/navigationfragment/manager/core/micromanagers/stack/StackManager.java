// Stand-in for the navigation-fragment library (com.pelrolix.navigationfragment), which is not served:
// the single-stack IStackManager. Each pushed fragment is added to the manager's container under a new
// tag and the one below is detached; a pop removes the top and attaches the one below again.
package com.pelrolix.navigationfragment.manager.core.micromanagers.stack;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.pelrolix.navigationfragment.fragments.INavigationFragment;
import com.pelrolix.navigationfragment.manager.core.NavigationManagerFragment;
import com.pelrolix.navigationfragment.manager.core.micromanagers.ManagerConfig;
import com.pelrolix.navigationfragment.manager.core.micromanagers.ManagerState;

import java.util.UUID;

public class StackManager implements IStackManager {

    @Override
    public void pushFragment(NavigationManagerFragment pNavMngr, ManagerState pState, ManagerConfig pConfig,
                             INavigationFragment pFrag, int pResIdAnimIn, int pResIdAnimOut) {
        String tag = UUID.randomUUID().toString();
        pFrag.setNavTag(tag);
        FragmentTransaction ft = pNavMngr.getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(pResIdAnimIn, pResIdAnimOut);
        Fragment top = pNavMngr.findStackFragment(pState.getTopTag());
        if (top != null) {
            ft.detach(top);
        }
        Fragment fragment = (Fragment) pFrag;
        ft.add(pConfig.mPushContainerId, fragment, tag);
        ft.commit();
        pState.mNavigationFragmentTags.add(tag);
        pNavMngr.rememberStackFragment(tag, fragment);
    }

    @Override
    public INavigationFragment pushFragment(NavigationManagerFragment pNavMngr, ManagerState pState,
                                            ManagerConfig pConfig, INavigationFragment pFrag, Bundle pBundle) {
        pFrag.setNavBundle(pBundle);
        return pushFragment(pNavMngr, pState, pConfig, pFrag);
    }

    @Override
    public INavigationFragment pushFragment(NavigationManagerFragment pNavMngr, ManagerState pState,
                                            ManagerConfig pConfig, INavigationFragment pFrag) {
        pushFragment(pNavMngr, pState, pConfig, pFrag, pConfig.mPresentAnimationIn, pConfig.mPresentAnimationOut);
        return pFrag;
    }

    @Override
    public void popFragment(NavigationManagerFragment pNavMngr, ManagerState pState, ManagerConfig pConfig,
                            int pResIdAnimIn, int pResIdAnimOut) {
        if (pState.getStackSize() <= pConfig.mMinStackSize) {
            return;
        }
        String topTag = pState.mNavigationFragmentTags.remove(pState.getStackSize() - 1);
        FragmentTransaction ft = pNavMngr.getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(pResIdAnimIn, pResIdAnimOut);
        Fragment top = pNavMngr.findStackFragment(topTag);
        if (top != null) {
            ft.remove(top);
        }
        Fragment below = pNavMngr.findStackFragment(pState.getTopTag());
        if (below != null) {
            ft.attach(below);
        }
        ft.commit();
        pNavMngr.forgetStackFragment(topTag);
    }

    @Override
    public INavigationFragment popFragment(NavigationManagerFragment pNavMngr, ManagerState pState,
                                           ManagerConfig pConfig) {
        popFragment(pNavMngr, pState, pConfig, pConfig.mDismissAnimationIn, pConfig.mDismissAnimationOut);
        return (INavigationFragment) pNavMngr.findStackFragment(pState.getTopTag());
    }

    @Override
    public void clearNavigationStackToPosition(NavigationManagerFragment pNavMngr, ManagerState pState,
                                               int pEndIndex) {
        // Removes every entry above pEndIndex, so the entry at pEndIndex becomes the top; -1 empties the
        // stack. The new top is not attached here: the caller pushes or attaches what comes next.
        if (pState.getStackSize() <= pEndIndex + 1) {
            return;
        }
        FragmentTransaction ft = pNavMngr.getChildFragmentManager().beginTransaction();
        while (pState.getStackSize() > pEndIndex + 1) {
            String tag = pState.mNavigationFragmentTags.remove(pState.getStackSize() - 1);
            Fragment fragment = pNavMngr.findStackFragment(tag);
            if (fragment != null) {
                ft.remove(fragment);
            }
            pNavMngr.forgetStackFragment(tag);
        }
        ft.commit();
    }

    @Override
    public INavigationFragment popFragment(NavigationManagerFragment pNavMngr, ManagerState pState,
                                           ManagerConfig pConfig, Bundle pBundle) {
        INavigationFragment shown = popFragment(pNavMngr, pState, pConfig);
        if (shown != null) {
            shown.setNavBundle(pBundle);
        }
        return shown;
    }
}
