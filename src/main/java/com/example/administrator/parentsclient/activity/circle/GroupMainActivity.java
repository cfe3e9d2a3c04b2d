/*
 * Holds one static map that belongs to the class, not to any instance, so its entries last for the
 * whole process.
 */
package com.example.administrator.parentsclient.activity.circle;

import com.example.administrator.parentsclient.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天主界面; 只用到它的 personMap: 联系人的环信id -> uid (好友列表 GroupFragmentr3 每次加载后重建)
 */
public class GroupMainActivity extends BaseActivity {
    public static Map<String, String> personMap = new HashMap<>();
}
