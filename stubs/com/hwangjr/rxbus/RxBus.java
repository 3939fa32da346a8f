// Stand-in for RxBus (com.hwangjr.rxbus 1.x), which is not served: the one shared event bus.
package com.hwangjr.rxbus;

public final class RxBus {

    private static final Bus BUS = new Bus();

    private RxBus() {
    }

    public static Bus get() {
        return BUS;
    }
}
