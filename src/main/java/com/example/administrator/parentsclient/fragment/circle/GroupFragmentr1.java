/*
 * Shows the Hyphenate EaseUI conversation list as a child fragment and opens a chat screen for the
 * tapped conversation. The child's HideView callback toggles this fragment's empty-state layout.
 * Item clicks become a GroupInChat launch whose chatType shows whether the conversation is a
 * single chat or a group chat. refresh lets the parent reload the child list.
 */
package com.example.administrator.parentsclient.fragment.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.GroupInChat;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

public class GroupFragmentr1 extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;
    private EaseConversationListFragment conversationListFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_group_r1test, container, false);
        unbinder = ButterKnife.bind(this, view);

        // HideView(true) hides the empty layout and HideView(false) shows it, so the child decides
        // when the placeholder appears.
        conversationListFragment = new EaseConversationListFragment(new EaseConversationListFragment.HideView() {
            @Override
            public void hideView(boolean b) {
                if (b) {
                    noneLl.setVisibility(View.GONE);
                }else {
                    noneLl.setVisibility(View.VISIBLE);
                }
            }
        });
        //需要设置监听器来监听item的点击事件
        getChildFragmentManager().beginTransaction().replace(R.id.id_huanxin_content1, conversationListFragment).commit();
        initView();

        return view;
    }

    private void initView() {
        conversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                if (isFastClick()) {
                    // The conversation id is used as the chat target; a null or empty id shows an
                    // error toast instead of opening the chat.
                    String uid = conversation.conversationId();
                    String type = conversation.getType().toString();
                    if (uid != null && !"".equals(uid)) {
                        Intent intent = new Intent(getActivity(), GroupInChat.class);
                        intent.putExtra("userId", uid);
                        // Type names map Chat to 1 and GroupChat to 2; any other type name
                        // launches the chat without a chatType extra.
                        if ("Chat".equals(type)) {
                            intent.putExtra("chatType", 1);
                        } else if ("GroupChat".equals(type)) {
                            intent.putExtra("chatType", 2);//2是群组
                        }
                        startActivity(intent);
                    } else {
                        ToastUtil.showText("该用户账号不正确！");
                    }

                }
            }
        });

    }

    /**
     * Does nothing before onCreateView has created the child fragment.
     */
    public void refresh() {
        if (conversationListFragment != null) {
            conversationListFragment.refresh();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

}
