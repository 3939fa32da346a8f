// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker), which is not served: the
// event bus the picker posts its events on ("rx_event_image_pickerevent_s1" with the clicked Image,
// "rx_event_detect_progress" with a folder's images). It is the application's RxBus.
package com.nguyenhoanglam.imagepicker.helper;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.RxBus;

public final class Pickrx {

    private Pickrx() {
    }

    public static Bus get() {
        return RxBus.get();
    }
}
