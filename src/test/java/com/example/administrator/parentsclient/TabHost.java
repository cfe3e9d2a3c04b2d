/*
 * Builds an activity whose whole content is one FrameLayout with a generated id. It creates the
 * tab fragment by class name from the intent, gives it the root id, and adds it into that layout.
 * Tests build the intent with of() and read the fragment back through tab once the activity has
 * been created.
 */
package com.example.administrator.parentsclient;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.example.administrator.parentsclient.base.AbstractLevelFragment;

import org.robolectric.RuntimeEnvironment;

/** Hosts one tab of MainActivity as MainActivity does: the tab's root id on the fragment, added by a fragment transaction. */
public class TabHost extends AppCompatActivity {
    /**
     * Null until onCreate has run; after that it holds the fragment that was added.
     */
    public AbstractLevelFragment tab;

    /** Opens a tab of the given type with the root id MainActivity gives it. */
    public static Intent of(Class<? extends AbstractLevelFragment> type, int rootId) {
        return new Intent(RuntimeEnvironment.getApplication(), TabHost.class)
                .putExtra("tab", type.getName()).putExtra("rootId", rootId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The transaction adds the fragment by container id, so the layout must have one, and it
        // is set here.
        root.setId(View.generateViewId());
        setContentView(root);
        tab = (AbstractLevelFragment) Fragment.instantiate(this, getIntent().getStringExtra("tab"));
        // A missing extra yields 0, the default passed here.
        tab.setRootId(getIntent().getIntExtra("rootId", 0));
        getSupportFragmentManager().beginTransaction().add(root.getId(), tab).commit();
    }
}
