/*
 * Lets the user pick a grade from a vertical list built from the "gradeName" and "gradeId"
 * string-list extras. The list, together with the grade currently chosen (the "chooseGrade"
 * extra), is handed to MonthChooseListAdapter. A click on a row returns result code 200 with
 * chooseGradeName and chooseGradeId and closes the screen. The header-left button closes it
 * without setting a result. onCreate's order matters: initView sets mContext before initData uses
 * it, and bindListener needs the adapter that initData creates.
 */
package com.example.administrator.parentsclient.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;

import java.util.ArrayList;
import java.util.List;

public class GradeChooseActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.list_month)
    RecyclerView listMonth;

    private Context                     mContext;
    private MonthChooseListAdapter      monthAdapter;
    private List<SubjectChooseBean>     listSubject;
    /**
     * Starts as "" but initData overwrites it with the "chooseGrade" extra, which is null when
     * absent.
     */
    private String                      chooseGrade = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_choose);
        ButterKnife.bind(this);
        // 初始化界面
        initView();
        // 初始化数据
        initData();
        // 绑定监听
        bindListener();
    }

    private void initView(){
        // Set here because initData passes it to the layout manager and the adapter.
        mContext = this;
        tvHeaderCenter.setText(getResources().getText(R.string.find_month));
    }

    private void initData(){

        chooseGrade = getIntent().getStringExtra("chooseGrade");

        listSubject = new ArrayList<>();
        ArrayList<String> dataGradeName = getIntent().getStringArrayListExtra("gradeName");
        ArrayList<String> dataGradeId = getIntent().getStringArrayListExtra("gradeId");
        // Needs both extras to be present and gradeId to be at least as long as gradeName. Null
        // names are skipped, so positions count only kept rows. For example, names [A, null, B]
        // with ids [1, 2, 3] give A with id 1 at position 0 and B with id 3 at position 1.
        for (int i=0;i<dataGradeName.size();i++){
            if (dataGradeName.get(i)!=null){
                SubjectChooseBean bean = new SubjectChooseBean(dataGradeName.get(i));
                bean.setReportId(dataGradeId.get(i));
                // MonthChooseListAdapter reports getSubjectId() as the clicked position
                bean.setSubjectId(listSubject.size());
                listSubject.add(bean);
            }
        }


        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listMonth.setLayoutManager(manager);
        monthAdapter = new MonthChooseListAdapter(mContext, listSubject, chooseGrade);
        listMonth.setAdapter(monthAdapter);
    }

    private void bindListener(){
        llHeaderLeft.setOnClickListener(this);
        // position indexes listSubject, so it has to be the compacted position assigned in
        // initData.
        monthAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String grade) {
                chooseGrade = grade;
                // The launching intent is reused as the result, so its original extras travel back
                // together with the two new ones.
                Intent intent = getIntent();
                intent.putExtra("chooseGradeName", chooseGrade);
                intent.putExtra("chooseGradeId", listSubject.get(position).getReportId());
                // The caller has to check for the literal code 200, since RESULT_OK is not used
                // here.
                setResult(200,intent);
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the header-left container is registered with this listener.
        switch (v.getId()){
            case R.id.ll_header_left:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
