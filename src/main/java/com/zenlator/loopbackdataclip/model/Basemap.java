/*
 * Gson model for a base map record. It holds pricing and print-sharing figures, shipping and
 * listing settings, owner, currency and creation time, zoom-level scales, file and folder names,
 * and image metadata. Each field is filled from the JSON key in its SerializedName, so some Java
 * names differ from the wire keys. For example, renameFile reads rename_file and completeness
 * reads complete.
 */
package com.zenlator.loopbackdataclip.model;

import com.zenlator.loopbackdataclip.model.imagemeta.MetaListing;
import com.zenlator.loopbackdataclip.model.imagemeta.Metadata;
import com.zenlator.loopbackdataclip.model.imagemeta.ShipmentCfg;
import com.zenlator.loopbackdataclip.model.mapping.Scale;
import com.google.gson.annotations.SerializedName;
import com.brasavel.model.modelbase;

import java.util.Date;
import java.util.List;

public class Basemap extends modelbase {

    @SerializedName("rename_file")
    public String renameFile;

    @SerializedName("price")
    public int price;

    @SerializedName("license_price")
    public int license_price;

    @SerializedName("shipping")
    public ShipmentCfg shipping;

    @SerializedName("listing")
    public MetaListing listing;

    @SerializedName("print_limit")
    public int print_limit;

    @SerializedName("owner")
    public String owner;

    @SerializedName("factory_shared")
    public float factoryShared;

    @SerializedName("printed_shared")
    public float printedShared;

    @SerializedName("baseprice")
    public int baseprice;

    @SerializedName("currency")
    public String currency;

    @SerializedName("complete")
    public float completeness;

    @SerializedName("createtime")
    public Date createtime;

    /**
     * Filled from total_zoom_levels as a list of Scale objects, not as a count.
     */
    @SerializedName("total_zoom_levels")
    public List<Scale> zoomLevels;

    @SerializedName("secret_base_map_file")
    public String secretBaseMapFile;

    @SerializedName("folder_base_name")
    public String folderBaseName;

    @SerializedName("mid_size")
    public String midSize;

    @SerializedName("image_meta")
    public Metadata imageMeta;

}
