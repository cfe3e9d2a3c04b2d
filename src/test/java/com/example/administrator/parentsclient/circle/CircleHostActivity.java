package com.example.administrator.parentsclient.circle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.example.administrator.parentsclient.fragment.home.CircleFragment;

/** Hosts the circle tab as MainActivity does (rootId 10031 of tab c1, added by a fragment transaction), for tests. */
public class CircleHostActivity extends AppCompatActivity {
    CircleFragment circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        circle = new CircleFragment();
        circle.setRootId(10031);
        getSupportFragmentManager().beginTransaction().add(root.getId(), circle).commit();
    }
}
