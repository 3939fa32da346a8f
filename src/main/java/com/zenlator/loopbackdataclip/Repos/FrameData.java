/*
 * Static helpers that turn frame settings into image_meta.* keys. toBundle copies them, together
 * with the image URLs and basemap id, from a stored LocalBasemap into a Bundle. buildFrameParams
 * packs the six frame values into a request parameter map.
 */
package com.zenlator.loopbackdataclip.Repos;

import android.os.Bundle;

import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;

import java.util.HashMap;

public class FrameData {
    public  static Bundle toBundle(LocalBasemap localBasemap) {
        Bundle bundle=new Bundle();
        // Shadow, width and spacing go in as ints and the colours as strings; the whitespace-width
        // getter feeds the image_meta.frame_spc key.
        bundle.putInt("image_meta.frame_shadow", localBasemap.getFrame_shadow());
        bundle.putInt("image_meta.frame_width", localBasemap.getFrame_width());
        bundle.putInt("image_meta.frame_spc", localBasemap.getFrame_whitespace_width());
        bundle.putString("image_meta.frame_color", localBasemap.getFramecolor());
        bundle.putString("image_meta.backdrop_color", localBasemap.getBackdropcolor());
        bundle.putString("image_meta.frame_spc_color", localBasemap.getFramespacecolor());
        // The image and basemap keys have no image_meta. prefix, unlike the frame keys above.
        bundle.putString("original_small_image",localBasemap.getImage_mid_url());
        bundle.putString("original_image",localBasemap.getOrginal_image_url());
        bundle.putString("id_image_basemap",localBasemap.getBasemap_uuid());
        return bundle;

    }
    /**
     * Uses the same six image_meta keys as toBundle, with the ints boxed as Integer values; each
     * call returns a new map.
     */
    public static HashMap<String,Object> buildFrameParams(String frame_color, String backdrop_color, String frame_spc_color, int frame_shadow, int frame_width, int frame_spc){
        HashMap<String,Object> params=new HashMap<>();
        params.put("image_meta.frame_color", frame_color);
        params.put("image_meta.backdrop_color", backdrop_color);
        params.put("image_meta.frame_shadow", frame_shadow);
        params.put("image_meta.frame_width", frame_width);
        params.put("image_meta.frame_spc", frame_spc);
        params.put("image_meta.frame_spc_color", frame_spc_color);
        return params;

    }
}
