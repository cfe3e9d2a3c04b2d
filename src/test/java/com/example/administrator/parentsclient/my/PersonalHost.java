/*
 * Hosts PersonalFragment in a bare FrameLayout instead of an app layout. Any layout id passed to
 * setContentView is ignored in favour of that container. getRootContentId reports the container's
 * id as the place where putFragment is expected to insert the fragment. Tests reach the tab's
 * views through the personal field.
 */
package com.example.administrator.parentsclient.my;

import android.widget.FrameLayout;

import com.example.administrator.parentsclient.base.BaseLevelFragmentACT;
import com.example.administrator.parentsclient.fragment.home.PersonalFragment;

/** Hosts the "我的" tab as MainActivity does (rootId 10041, putFragment), in a plain container. */
public class PersonalHost extends BaseLevelFragmentACT {
    /**
     * The same id is set on the container and returned by getRootContentId, so the two must stay
     * equal.
     */
    static final int ROOT = 0x7f7f0001;
    PersonalFragment personal;

    @Override
    public int preContentView() {
        // No layout resource is used, and the setContentView override below ignores whatever id it
        // receives.
        return 0;
    }

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout root = new FrameLayout(this);
        root.setId(ROOT);
        // This calls the View overload, not the int overload being overridden, so there is no
        // recursion.
        setContentView(root);
    }

    @Override
    protected void initFragment() {
        personal = new PersonalFragment();
        personal.setRootId(10041);
        // The fragment is kept in the personal field before it is put, so tests can call
        // personal.getView() once the host has started.
        putFragment(personal);
    }

    @Override
    protected void initView() {
    }

    @Override
    public int getRootContentId() {
        return ROOT;
    }
}
