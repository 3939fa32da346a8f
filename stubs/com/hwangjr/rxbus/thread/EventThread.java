// Stand-in for RxBus (com.hwangjr.rxbus 1.x), which is not served: the thread a subscriber runs on.
// Bus delivers MAIN_THREAD and HANDLER on the main Looper, IMMEDIATE and TRAMPOLINE in the posting
// thread, the others on a background executor.
package com.hwangjr.rxbus.thread;

public enum EventThread {
    MAIN_THREAD,
    NEW_THREAD,
    IO,
    COMPUTATION,
    TRAMPOLINE,
    IMMEDIATE,
    EXECUTOR,
    HANDLER
}
