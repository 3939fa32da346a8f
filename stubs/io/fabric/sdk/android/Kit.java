// Stand-in for Fabric (io.fabric.sdk.android), the crash-report/analytics service, which is not
// served: one service (kit) handed to Fabric.with. No-op.
package io.fabric.sdk.android;

public abstract class Kit {
}
