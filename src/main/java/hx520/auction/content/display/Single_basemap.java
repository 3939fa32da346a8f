/*
 * Basemap display fragment that takes its arguments through newInstance and does nothing extra
 * when the basemap is ready.
 */
package hx520.auction.content.display;

import android.os.Bundle;

import com.zenlator.loopbackdataclip.model.Basemap;

import hx520.auction.content.sharings.display_single_basemap;

public class Single_basemap extends display_single_basemap
{

    public static Single_basemap newInstance(Bundle china)
    {
        Single_basemap da = new Single_basemap();
        da.setArguments(china);
        return da;
    }

    @Override protected void onBasemapReady(Basemap raw_basemaps)
    {

    }


}
