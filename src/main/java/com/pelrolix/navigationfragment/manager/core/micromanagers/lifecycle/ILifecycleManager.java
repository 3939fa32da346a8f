/*
 * Lifecycle hooks named after the fragment callbacks they mirror. Each one receives the
 * NavigationManagerFragment, ManagerState or ManagerConfig it needs as arguments, so an
 * implementation does not have to keep references to them. Because the interface extends
 * Serializable, any implementation can itself be serialized.
 */
package com.pelrolix.navigationfragment.manager.core.micromanagers.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrolix.navigationfragment.manager.core.NavigationManagerFragment;
import com.pelrolix.navigationfragment.manager.core.micromanagers.ManagerConfig;
import com.pelrolix.navigationfragment.manager.core.micromanagers.ManagerState;

import java.io.Serializable;

public interface ILifecycleManager extends Serializable {
    void onResume(NavigationManagerFragment pNavMngr, ManagerState pState, ManagerConfig pConfig);
    void onPause(NavigationManagerFragment pNavMngr, ManagerState pState);
    View onCreateView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup, Bundle pBundle);
    void onViewCreated(View pView, ManagerState pState, ManagerConfig pConfig);
}
