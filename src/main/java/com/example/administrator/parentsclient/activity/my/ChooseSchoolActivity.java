/*
 * Loads the school list from the server into a ListView and hands the tapped school back to the
 * activity that started this one. The name and id go out as a RESULT_OK result under the extras
 * "schoolName" and "schoolId", and the screen then closes. If meta reports failure, the server
 * message is shown. fail and netError leave the list empty.
 */
package com.example.administrator.parentsclient.activity.my;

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
import com.example.administrator.parentsclient.adapter.my.ChooseSchoolAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.personal.ChooseSchoolBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:选择学校
 */

public class ChooseSchoolActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Rows backing the adapter; onItemClick reads a row by the position ListView reports.
     */
    private List<ChooseSchoolBean.DataBean> datas;
    private ChooseSchoolAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_school);
        ButterKnife.bind(this);
        datas = new ArrayList<>();
        // The request runs once per onCreate, and rows can only be tapped once it has filled the
        // list.
        getChooseSchoolPost();
        lv.setOnItemClickListener(this);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取学校列表
     */
    private void getChooseSchoolPost() {
        new HttpImpl().chooseSchool(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                ChooseSchoolBean schoolBean = gson.fromJson(response, ChooseSchoolBean.class);
                if (schoolBean.getMeta().isSuccess()) {
                    // Appended without clearing, which holds only because the list is loaded once
                    // per activity instance.
                    datas.addAll(schoolBean.getData());
                    adapter = new ChooseSchoolAdapter(datas, ChooseSchoolActivity.this);
                    lv.setAdapter(adapter);
                } else {
                    ToastUtil.showText(schoolBean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //设置ListView条目点击事件
        Intent intent = new Intent(this, AddStudentActivity.class);
        intent.putExtra("schoolName", datas.get(position).getSchoolName());
        intent.putExtra("schoolId", datas.get(position).getId());
        // Set before finish so the starting activity receives RESULT_OK with the school extras.
        setResult(RESULT_OK, intent);
        finish();
    }
}
