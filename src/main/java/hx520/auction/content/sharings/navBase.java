/*
 * Activity base that hosts a single-stack navigation manager fragment in a container and finds it
 * by a random UUID tag kept in navTag. On the first resume it wraps the subclass's root fragment
 * in a new manager and replaces the container's content. Later resumes reattach the manager found
 * under navTag, and each pause detaches it. navTag is saved to and read back from the instance
 * state, so a recreated activity finds its existing manager instead of building another one. Back
 * presses go to the manager's stack first and fall back to the activity's default handling, unless
 * usesNavigationManager is overridden to opt out.
 */
package hx520.auction.content.sharings;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.pelrolix.navigationfragment.fragments.INavigationFragment;
import com.pelrolix.navigationfragment.fragments.NavigationFragment;
import com.pelrolix.navigationfragment.fragments.NavigationListFragment;
import com.pelrolix.navigationfragment.manager.SingleStackNavigationManagerFragment;
import com.pelrolix.navigationfragment.manager.core.NavigationManagerFragment;

import java.util.UUID;

public abstract class navBase extends
        AppCompatActivity implements NavigationManagerFragment.NavigationManagerFragmentListener {
    /**
     * Holds the last manager created here; the fallback branch of setRootFragment places this same
     * instance again.
     */
    private SingleStackNavigationManagerFragment navigationManager;
    /**
     * This is the tag of the manager fragment in the support fragment manager. Null means no
     * manager has been added yet, which makes onResume build a fresh one.
     */
    private String navTag;

    @LayoutRes
    protected abstract int getContentLayoutId();

    @IdRes
    protected abstract int getContainerId();

    protected abstract NavigationFragment createRootFragment();


    protected Toolbar findToolbar(int id) {
        return (Toolbar) findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int contentLayoutId = getContentLayoutId();
        // The layout is set before initViews so that subclasses can look up views there, including
        // through findToolbar.
        setContentView(contentLayoutId);
        initViews();
    }

    protected void initViews() {
    }

    protected boolean usesNavigationManager() {//by default manager is in use unless overriden
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (usesNavigationManager()) {
            // navTag is null only on a fresh start. After recreation it holds the saved tag,
            // because onRestoreInstanceState runs before onResume, so the existing manager is
            // reattached instead of a duplicate being added.
            if (navTag == null) {
                //get the root fragment
                NavigationFragment fragment = prepareFragment(createRootFragment());
                navigationManager = SingleStackNavigationManagerFragment.newInstance(fragment);
                replaceNavigationManager(navigationManager, getContainerId());
            } else {
                reattachFragment(navTag);
            }
        }
    }

    /**
     * Subclasses can override this hook to adjust the root fragment before it is handed to the
     * manager; by default it returns the fragment unchanged.
     */
    protected NavigationFragment prepareFragment(NavigationFragment fragment) {
        return fragment;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (usesNavigationManager()) {
            //detach the navigation manager
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Detaching keeps the fragment registered in the fragment manager under the same tag,
            // so reattachFragment can find it again in onResume.
            ft.detach(getSupportFragmentManager().findFragmentByTag(navTag));
            ft.commit();//tag stay as before
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null navTag is stored as null; on restore, getString's "" default turns that null back
        // into an empty string, which then maps to null.
        outState.putString("NAV_TAG_thx", navTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getString with a "" default turns both a missing key and a stored null into an empty
            // string, and that empty string is mapped back to null so onResume creates a new
            // manager.
            navTag = savedInstanceState.getString("NAV_TAG_thx", "").isEmpty() ?
                    null : savedInstanceState.getString("NAV_TAG_thx", "");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        if (!usesNavigationManager()) {
            //normal behaviour onBackPressed() otherwise
            super.onBackPressed();
        } else {
            //check if we can pop some fragments off the stack
            if (!getNavigationManager().onBackPressed()) {
                //we want to allow normal back pressed behaviour if we run out of fragments
                super.onBackPressed();
            }
        }
    }

    protected SingleStackNavigationManagerFragment getNavigationManager() {
        // The manager is looked up by tag rather than taken from the field, so this returns the
        // instance the fragment manager actually holds, including one restored after recreation.
        return (SingleStackNavigationManagerFragment)
                getSupportFragmentManager().findFragmentByTag(navTag);
    }

    private void replaceNavigationManager(SingleStackNavigationManagerFragment fragment,
                                          int containerId) {
        // Each new manager gets a fresh random tag, so a tag restored from an earlier instance
        // never matches a newly added manager.
        navTag = UUID.randomUUID().toString();//tag = new navigation manager
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes every fragment the container held, including the previous manager,
        // before adding the new one.
        ft.replace(containerId, fragment, navTag);
        ft.commit();
    }

    private void addNavigationManager(SingleStackNavigationManagerFragment fragment,
                                      int containerId) {
        navTag = UUID.randomUUID().toString();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // add leaves the fragments already in the container in place and puts the new manager
        // alongside them.
        ft.add(containerId, fragment, navTag);
        ft.commit();
    }


    private void reattachFragment(String fragmentTag) {
        Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // Only a fragment that exists and is detached is reattached; one that is missing or
        // already attached is left alone.
        if (f != null && f.isDetached()) {
            //reattach the fragment
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.attach(f);
            ft.commit();
        }
    }

    public void setRootFragment(Fragment fragment, @Nullable String title) {
        if (title != null) {
            setTitle(title);
        }


        if (fragment instanceof NavigationFragment) {
            //this pops all current NavigationFragments from the current manager on the stack, and
            // start a new stack in one go.
            navigationManager = SingleStackNavigationManagerFragment.newInstance(
                    (INavigationFragment) fragment);
            replaceNavigationManager(navigationManager, getContainerId());
        } else if (fragment instanceof NavigationListFragment) {
            // List fragments go through add instead of replace, so the previous manager stays in
            // the container under its old tag while navTag moves to the new one.
            navigationManager = SingleStackNavigationManagerFragment.newInstance(
                    (INavigationFragment) fragment);
            addNavigationManager(navigationManager, getContainerId());
        } else {
            // Fragments of any other type are not placed; instead the last manager created here
            // goes back into the container under a new tag.
            replaceNavigationManager(navigationManager, getContainerId());
        }
    }


    @Override
    public void didPresentFragment() {
        //stub
    }

    @Override
    public void didDismissFragment() {
        //stub
    }

}
