/*
 * Lists help-study records and opens the editor for one of them or for a new one. The list is
 * filled locally in updataAdapter with 15 generated beans, with no network call. Tapping a row
 * puts its title in a Bundle under "bundle", which makes HelpStudyRecordCreateActivity show that
 * title and hide its title input; the header's right button opens the same editor with no bundle,
 * which it treats as a new record.
 */
package com.example.administrator.parentsclient.activity.shortcut.helpstudy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.shortcut.helpstudyrecord.HelpStudyRecordAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.shortcut.helpstudyrecord.HelpStudyRecordBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HelpStudyRecordActivity extends BaseActivity {
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    private List<HelpStudyRecordBean> mListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_study_record);
        ButterKnife.bind(this);
        initView();
        updataAdapter();
    }

    /**
     * Declared below onCreate but still bound by the ButterKnife.bind call there, before initView
     * reads it.
     */
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;

    private void initView() {
        tvHeaderCenter.setText(R.string.P0000_tv_gv_sc_3);
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText(R.string.build);
        tvHeaderRight.setTextColor(getResources().getColor(R.color.base_orange));

    }

    private void updataAdapter() {
        mListData = new ArrayList<>();
        // Produces rows 0 to 14; the index is appended to both the title and the time text.
        for (int i = 0; i < 15; i++) {
            HelpStudyRecordBean bean = new HelpStudyRecordBean();
            Random rand = new Random();
            bean.setTitle("上一学期成绩助学记录一览表" + i);
            bean.setTime("2018/01/" + i);
            // nextInt(10) yields 0 to 9 and only 6, 7, 8 and 9 pass, so each row is shared with a
            // chance of about 4 in 10.
            if (rand.nextInt(10) > 5) {
                bean.setShare(true);
            } else {
                bean.setShare(false);
            }
            mListData.add(bean);
        }
        mListView.setAdapter(new HelpStudyRecordAdapter(this, mListData));

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isFastClick()) {
                    if (mListData != null) {
                        Bundle bundle = new Bundle();
                        // Concatenating with an empty string turns a null title into the text
                        // "null", so the editor always receives a non-null title and takes its
                        // existing-record branch.
                        bundle.putString("title", mListData.get(position).getTitle() + "");
                        Intent intent = new Intent();
                        intent.putExtra("bundle", bundle);
                        intent.setClass(HelpStudyRecordActivity.this, HelpStudyRecordCreateActivity.class);
                        startActivity(intent);
                    }

                }
            }
        });
    }

    @OnClick({R.id.ll_header_left, R.id.tv_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                // No bundle is attached here, so the editor opens in new-record mode.
                if (isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(HelpStudyRecordActivity.this, HelpStudyRecordCreateActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
