/*
 * Lets the user rename a group. The group id comes from the launching Intent, the header shows a
 * save button, and tapping it sends the trimmed new name to the server. On a successful reply the
 * new name goes back to the caller as result code 200 with the extra newGroupName, and the screen
 * closes; a failed reply only shows a toast.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.common.ResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.google.gson.Gson;

/**
 * 功能：更改群名称界面
 */

public class ChangeGroupNameActivity extends BaseActivity {
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.groupNameNew_EditText)
    EditText groupNameNewEditText;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_group_name);
        ButterKnife.bind(this);

        initData();

    }

    private void initData() {
        // groupId is read once here and sent unchanged with every save request.
        groupId = getIntent().getStringExtra("groupId");
        tvHeaderCenter.setText("修改群名");

        // The right header text is made visible and labelled so that it serves as the save action.
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText("保存");
    }

    @OnClick({R.id.ll_header_left, R.id.ll_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                // Input is trimmed before the check, so a name made only of spaces counts as empty
                // and no request is sent.
                if (StringUtil.isEmpty(groupNameNewEditText.getText().toString().trim())) {
                    Toast.makeText(ChangeGroupNameActivity.this, "请输入新群名", Toast.LENGTH_SHORT).show();
                } else {
                    changegroupname();
                }
                break;
        }
    }

    private void changegroupname() {
        // The name is trimmed again and kept final so that the callback returns exactly the value
        // that was sent.
        final String newGroupName = groupNameNewEditText.getText().toString().trim();
        new HttpImpl().setGroupName(groupId, newGroupName, new HttpInterface() {
            @Override
            public void success(String data) {
                ResultBean resultBean = new Gson().fromJson(data,ResultBean.class);
                if (resultBean.getMeta().isSuccess()){
                    Toast.makeText(ChangeGroupNameActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    // Reusing the launching Intent keeps its groupId extra in the result alongside
                    // newGroupName.
                    Intent intent = getIntent();
                    intent.putExtra("newGroupName",newGroupName);
                    setResult(200,intent);
                    finish();
                }else {
                    Toast.makeText(ChangeGroupNameActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }

            // Request failures and network errors show nothing and leave the screen open.
            @Override
            public void fail(String data) {

            }

            @Override
            public void netError() {

            }
        });
    }
}
