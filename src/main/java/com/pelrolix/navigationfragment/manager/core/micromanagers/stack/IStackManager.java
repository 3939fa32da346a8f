/*
 * Push and pop operations on a stack of INavigationFragment objects that belongs to a
 * NavigationManagerFragment. Every method receives the manager and its ManagerState. All of them
 * except clearNavigationStackToPosition also receive its ManagerConfig. The overloads differ in
 * their extra input: animation resource IDs (these return nothing), a Bundle, or nothing more.
 */
package com.pelrolix.navigationfragment.manager.core.micromanagers.stack;

import android.os.Bundle;

import com.pelrolix.navigationfragment.fragments.INavigationFragment;
import com.pelrolix.navigationfragment.manager.core.NavigationManagerFragment;
import com.pelrolix.navigationfragment.manager.core.micromanagers.ManagerConfig;
import com.pelrolix.navigationfragment.manager.core.micromanagers.ManagerState;

import java.io.Serializable;

public interface IStackManager extends Serializable {
    void pushFragment(NavigationManagerFragment pNavMngr, ManagerState pState, ManagerConfig pConfig, INavigationFragment pFrag, int pResIdAnimIn, int pResIdAnimOut);
    INavigationFragment pushFragment(NavigationManagerFragment pNavMngr, ManagerState pState, ManagerConfig pConfig, INavigationFragment pFrag, Bundle pBundle);
    INavigationFragment pushFragment(NavigationManagerFragment pNavMngr, ManagerState pState, ManagerConfig pConfig, INavigationFragment pFrag);


    void popFragment(NavigationManagerFragment pNavMngr, ManagerState pState, ManagerConfig pConfig, int pResIdAnimIn, int pResIdAnimOut);
    INavigationFragment popFragment(NavigationManagerFragment pNavMngr, ManagerState pState, ManagerConfig pConfig);

    /**
     * Trims the stack using an end index and takes no config. It is the only method here that
     * returns nothing without taking animation IDs.
     */
    void clearNavigationStackToPosition(NavigationManagerFragment pNavMngr, ManagerState pState, int pEndIndex);

    INavigationFragment popFragment(NavigationManagerFragment pNavMngr, ManagerState pState, ManagerConfig pConfig, Bundle pBundle);

}
