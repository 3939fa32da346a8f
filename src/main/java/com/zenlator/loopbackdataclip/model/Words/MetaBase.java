/*
 * Holds one JSON configuration document as Gson maps it: each field takes the value under its
 * @SerializedName key, and many lists reuse shared element types such as mItem and termLabel from
 * this package. Keys absent from the JSON leave lists and strings null and the boolean false, so
 * readers must check for null before iterating.
 */
package com.zenlator.loopbackdataclip.model.Words;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MetaBase {

    @SerializedName("product_config_store_position")
    public ArrayList<mItem> storePositionConfig;

    @SerializedName("front_page_config")
    public ArrayList<featureItem> frontPageConfig;

    @SerializedName("product_config_fengshi")
    public ArrayList<mItem> fengshiProductConfig;

    /**
     * Elements stay untyped, so Gson turns JSON objects here into maps and JSON numbers into
     * doubles, and callers must cast.
     */
    @SerializedName("head_slide")
    public ArrayList<Object> headSlides;

    @SerializedName("order_frame_materials")
    public ArrayList<orderMaterial> orderFrameMaterials;

    @SerializedName("cat")
    public ArrayList<mItem> categories;

    @SerializedName("topic")
    public ArrayList<mItem> topics;

    @SerializedName("shape")
    public ArrayList<mItem> shapes;

    @SerializedName("material")
    public ArrayList<mItem> materials;

    @SerializedName("user_roles")
    public ArrayList<Role> userRoles;

    @SerializedName("app_menu")
    public ArrayList<catItem> appMenu;

    @SerializedName("flag_format")
    public String flagFormat;

    @SerializedName("login_config")
    public ArrayList<loginLocationConfig> loginConfigs;

    @SerializedName("report_error")
    public ArrayList<issue> reportErrors;

    @SerializedName("transaction_livemode")
    public boolean transactionLivemode;

    @SerializedName("share_keywords")
    public ArrayList<termLabel> shareKeywords;

    @SerializedName("share_article_link")
    public String shareArticleLink;

    @SerializedName("share_t0")
    public termLabel shareTitle0;

    @SerializedName("share_t1")
    public termLabel shareTitle1;
}
