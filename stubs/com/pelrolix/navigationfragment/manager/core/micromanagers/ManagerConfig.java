// Stand-in for the navigation-fragment library (com.pelrolix.navigationfragment), which is not served:
// the fixed settings of one navigation manager (stack floor, container id, default animations).
package com.pelrolix.navigationfragment.manager.core.micromanagers;

import java.io.Serializable;

public class ManagerConfig implements Serializable {
    /** Id of the FrameLayout inside the manager's view that holds the stacked fragments. */
    public static final int DEFAULT_CONTAINER_ID = 0x0bad0001;

    /** Back and dismiss never pop the stack below this many entries. */
    public int mMinStackSize = 1;
    public int mPushContainerId = DEFAULT_CONTAINER_ID;
    /** Animation resources (0 = none) for a present (in, out) and a dismiss (in, out). */
    public int mPresentAnimationIn;
    public int mPresentAnimationOut;
    public int mDismissAnimationIn;
    public int mDismissAnimationOut;
}
