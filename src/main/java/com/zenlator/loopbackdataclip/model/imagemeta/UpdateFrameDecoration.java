/*
 * Frame appearance settings: color strings for the frame, backdrop and frame_spc, and integers
 * frame_width, frame_shadow and frame_spc. Metadata extends this class, so these fields arrive
 * inside the same JSON object.
 */
package com.zenlator.loopbackdataclip.model.imagemeta;

import com.google.gson.annotations.SerializedName;

public class UpdateFrameDecoration {

    @SerializedName("frame_color")
    public String frameColor;

    @SerializedName("frame_width")
    public int frame_width;

    @SerializedName("frame_shadow")
    public int frame_shadow;

    @SerializedName("backdrop_color")
    public String backdropColor;

    @SerializedName("frame_spc")
    public int frameSpc;

    @SerializedName("frame_spc_color")
    public String frameSpcColor;
}
