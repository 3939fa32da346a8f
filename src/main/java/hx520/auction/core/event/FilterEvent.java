/*
 * Carries search filter settings: mode stays -1 until a setter chooses one, and
 * setLocationDistrict switches to district mode and stores the name under "locationdistrict".
 */
package hx520.auction.core.event;

import java.util.HashMap;

public class FilterEvent {
    public int mode = -1;
    public static int MODE_DISTRICT = 1;
    public static int MODE_ALL = 2;
    public HashMap<String, String> params = new HashMap<>();

    /**
     * 地区搜索
     */
    public void setLocationDistrict(String name) {
        this.mode = MODE_DISTRICT;
        params.put("locationdistrict", name);
    }

    public HashMap getParams() {
        return params;
    }
}
