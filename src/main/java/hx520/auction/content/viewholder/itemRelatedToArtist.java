/*
 * Shows the Basemaps of one owner as a horizontal list inside a parent PlaceHolderView. The
 * constructor filters the repository by owner and reloads it, with this object as listener.
 * onResult passes the list to addBasemaps, which wraps each Basemap as an item marked for adding
 * and refreshes this view in the parent. On resolve, onResolved applies each mark to the inner
 * placeholder and resets it.
 */
package hx520.auction.content.viewholder;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.brasavel.callbacks.RepoResponseBase;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Animate;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zyntauri.gogallery.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

@Animate(14)
@Layout(R.layout.item_placeholder_v1)
@NonReusable
public class itemRelatedToArtist implements RepoResponseBase {

    @View(R.id.placeholderview)
    private PlaceHolderView placeHolder;

    private Activity activity;
    private BasemapRepository basemapRepository;
    private MetaWordRespository metaWordRepository;
    private PlaceHolderView parentView;

    private final int stateIdle = 0;
    private final int stateAdd = 1;
    private final int stateRemove = 2;

    // pending display action for each item, applied on the next resolve
    private final LinkedHashMap<itemRealBasemap, Integer> stateByBasemap;

    @Override
    public void onResult(Object objects) {
        // This cast is unchecked. A list holding anything other than Basemap fails with
        // ClassCastException inside the loop in addBasemaps.
        List<Basemap> baseList = (List<Basemap>)objects;

        addBasemaps(baseList);
    }

    public itemRelatedToArtist(Activity act, String owner, PlaceHolderView parentDisplay,
                               MetaWordRespository wordRepository, BasemapRepository baseRop){

        activity = act;
        metaWordRepository = wordRepository;
        basemapRepository = baseRop;
        parentView = parentDisplay;

        // The map is created before reload, so it exists even if the listener is called back
        // before the constructor returns.
        stateByBasemap = new LinkedHashMap<>();

        HashMap<String, String> filterMap = new HashMap<>();
        filterMap.put("filter[where][owner]", owner);

        baseRop.setFilters(filterMap);

        baseRop.setResponseListener(this);
        baseRop.reload();
    }

    @Resolve
    private void onResolved() {
        if(placeHolder.getViewResolverCount() == 0) {
            // The horizontal linear layout is set only while the inner view holds no items, so
            // later resolves keep the existing setup.
            placeHolder.getBuilder()
                .setHasFixedSize(false)
                .setItemViewCacheSize(10)
                .setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        }
        for(itemRealBasemap entity : stateByBasemap.keySet()){
            switch(stateByBasemap.get(entity)){
                case stateIdle:
                    // An idle item is added again only while the inner view holds fewer items than
                    // are tracked. For example, with three tracked idle items and an empty inner
                    // view, the counts 0, 1 and 2 are each below 3, so all three are added back in
                    // insertion order.
                    if(placeHolder.getViewResolverCount() < stateByBasemap.keySet().size()){
                        placeHolder.addView(entity);
                    }
                    break;
                case stateAdd:
                    placeHolder.addView(entity);
                    // Resetting the mark to idle stops the next resolve from adding this item
                    // again unconditionally.
                    stateByBasemap.put(entity, stateIdle);
                    break;
                case stateRemove:
                    placeHolder.removeView(entity);
                    stateByBasemap.put(entity, stateIdle);
                    break;
            }
        }
    }

    public void addBasemaps(List<Basemap> basemaps) {
        for(Basemap basemap: basemaps){
            // Each Basemap gets a new wrapper as its key, so receiving the same Basemap twice
            // produces two entries.
            stateByBasemap.put(new itemRealBasemap(activity, basemap), stateAdd);
        }

        parentView.refreshView(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
    }
}
