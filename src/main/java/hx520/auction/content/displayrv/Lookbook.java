/*
 * Home screen with a toolbar and a tab strip over a ViewPager whose pages come from FilterTab
 * records. createPagerAdapter reads the tabs from the filter repository and turns each one into a
 * page, using its label as the title and its query map as the page arguments. setupTabs installs
 * that adapter and links the tab layout to the pager, and onViewCreated wires the toolbar's search
 * and scan buttons first. The attach-state listener methods only log.
 */
package hx520.auction.content.displayrv;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.zenlator.loopbackdataclip.Repos.FilterRepos;
import com.zenlator.loopbackdataclip.rmodel.FilterTab;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.zyntauri.gogallery.R;

import hx520.auction.content.displayrv.artworkwall.CatPostFragment;
import hx520.auction.content.displayrv.artworkwall.TrendingPostFragment;
import hx520.auction.core.AppInstance;
import hx520.auction.main.ArgBundles;
import hx520.auction.main.ProSearch;
import hx520.auction.main.ScannerID;

import io.realm.RealmResults;

import java.util.ArrayList;

public class  Lookbook extends NavigationFragment implements View.OnAttachStateChangeListener
{
    private ArrayList<String> tabNames=new ArrayList<>();
    private SmartTabLayout tabLayout;
    private ViewPager viewPager;
    public Lookbook()
    { }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_cat_roll, container, false);
        return view;
    }

    /**
     * For tabs [A, B, C], A becomes a TrendingPostFragment page and B and C become CatPostFragment
     * pages, each with its own filter bundle.
     */
    public FragmentPagerItemAdapter createPagerAdapter() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());

        try {
            // Any failure while reading or adding the tabs is logged. The adapter then keeps
            // only the pages added before the failure, possibly none.
            RealmResults<FilterTab> items = AppInstance.createApiClient().getFilterRepos().getTabs();
            tabNames.clear();
            // With no FilterTab records the adapter has no pages.
            if (items.size() > 0) {
                int count=0;
                for (FilterTab ft : items) {
                    String title = ft.getLabel();
                    Bundle b = ArgBundles.newFilterBundle(FilterRepos.toQueryMap(ft));
                    // Only the first tab, at count 0, uses the trending fragment.
                    creator.add(title, count ==0?TrendingPostFragment.class:CatPostFragment.class, b);
                    ++count;

                }
            }
        } catch (Exception exp) {
            Log.e("Lookbook", "Failed to build filter tabs", exp);
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentPagerItemAdapter a = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());

        return a;
    }
    private void setupToolbar(View view)
    {
        Toolbar toolbar=(Toolbar)view.findViewById(R.id.lylib_toolbar);
        // The search button opens ProSearch, and the scan icon starts the scanner with this
        // fragment as the caller.
        View btn= toolbar.findViewById(R.id.search_bar_button);
        ImageView scan=(ImageView)toolbar.findViewById(R.id.scan_qr_code);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Lookbook.this.getActivity().startActivity(ProSearch.createIntent(getContext()));
            }
        });

        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScannerID.startScanner(Lookbook.this);
            }
        });
    }
    private void setupTabs(View view)
    {
        tabLayout= view.findViewById(R.id.lylib_main_bottom_tab_text);
        viewPager= view.findViewById(R.id.lylib_main_viewpager);
        viewPager.setAdapter(createPagerAdapter());
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        // The listener only logs the tab layout's attach and detach events.
        tabLayout.addOnAttachStateChangeListener(this);
        // Always starts on the first (trending) page.
        viewPager.setCurrentItem(0, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view);
        setupTabs(view);
    }

    @Override
    public void onViewAttachedToWindow(View v) {

        Log.d("smtab","in");
        Log.d("smtab",String.valueOf(v.getId())+":"+v.toString());
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Log.d("smtab","out");
        Log.d("smtab",String.valueOf(v.getId())+":"+v.toString());
    }
}
