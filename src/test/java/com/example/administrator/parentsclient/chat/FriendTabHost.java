package com.example.administrator.parentsclient.chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.example.administrator.parentsclient.fragment.home.FriendFragment;

/** Hosts the friend tab as MainActivity does (its root id, added by a fragment transaction). */
public class FriendTabHost extends AppCompatActivity {
    FriendFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        fragment = new FriendFragment();
        fragment.setRootId(10051);
        getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commit();
    }
}
