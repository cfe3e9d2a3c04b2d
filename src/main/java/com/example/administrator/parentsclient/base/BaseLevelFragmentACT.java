/*
 * Activity that hosts several AbstractLevelFragment screens in one container and switches between
 * them. Fragments are kept in states keyed by getRootId. add puts a fragment into the container
 * and makes it current; replace hides every tracked fragment and shows one; both then call the
 * onChange hook. Back asks the current fragment for its previous one and finishes the activity
 * when there is none.
 */
package com.example.administrator.parentsclient.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

/**
 * 多碎片的导航
 *
 */

public abstract class BaseLevelFragmentACT extends BaseActivity {
    /**
     * 碎片导航的状态
     */
    protected SparseArray<AbstractLevelFragment> states = new SparseArray<AbstractLevelFragment>();

    protected AbstractLevelFragment currentFragment;

    /**
     * getRootId keys the map, so a fragment with an existing root id overwrites that entry; add
     * stores it again under the same key.
     */
    public void putFragment(AbstractLevelFragment fragment) {
        states.put(fragment.getRootId(), fragment);
        add(fragment);
    }

    @Override
    public void onBackPressed() {
        AbstractLevelFragment fragment = null;
        if (currentFragment != null) {
            fragment = currentFragment.getPrevious();
        }
        if (fragment == null) {
            finishActivity();
        } else {
            replace(fragment);
        }
    }

    protected void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Read before setContentView, so the container id is ready before initView and
        // initFragment run.
        rootContentId = getRootContentId();
        setContentView(preContentView());
        // Fragments restored by the fragment manager are dropped, since states is a new field on
        // each instance; initFragment then builds the navigation again.
        if (state != null) {
            removeRestoredFragments();
        }
        // Empty here unless initView already added fragments, in which case initFragment is
        // skipped.
        if (states.size() == 0) {
            initFragment();
        }
    }

    private void removeRestoredFragments() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getFragments() == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof AbstractLevelFragment) {
                ft.remove(f);
            }
        }
        ft.commit();
    }

    /**
     * 提前设置contentview
     */
    public abstract int preContentView();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after BaseActivity.setContentView, so the status bar color is set before initView.
        initView();
    }

    protected abstract void initFragment();

    protected abstract void initView();

    private int rootContentId;

    public abstract int getRootContentId();

    public void add(AbstractLevelFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Adds without hiding the other fragments; only replace hides them.
        ft.add(rootContentId, fragment);
        ft.commit();
        currentFragment = fragment;
        states.put(fragment.getRootId(), fragment);
        onChange(fragment.getRootId());
    }

    public void replace(AbstractLevelFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < states.size(); i++) {
            AbstractLevelFragment abstractLevelFragment = states.valueAt(i);
            ft.hide(abstractLevelFragment);
        }
        // show only makes visible a fragment already added to the manager, so the target must have
        // gone through add first.
        ft.show(fragment);
        // Unlike commit, this does not throw if the activity state has already been saved.
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
        states.put(fragment.getRootId(), fragment);
        onChange(fragment.getRootId());
    }

    /**
     * Removes the fragment from the manager only; its entry stays in states and currentFragment is
     * unchanged.
     */
    public void remove(int rootId) {
        if (states.get(rootId) != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(states.get(rootId));
            ft.commit();
        }
    }

    public void replace(int rootId) {
        // Choosing the root that is already current refreshes it instead of switching.
        if (currentFragment != null && currentFragment.getRootId() == rootId) {
            currentFragment.onRefresh();
        } else {
            replace(states.get(rootId));
        }
    }

    /**
     * Hook called after every add or replace with the new current root id; empty by default.
     */
    public void onChange(int rootId) {
    }

    public void appExit() {

    }
}
