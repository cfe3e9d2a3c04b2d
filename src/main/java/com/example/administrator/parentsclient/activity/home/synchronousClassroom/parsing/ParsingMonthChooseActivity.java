/*
 * Offers five fixed report periods and returns the tapped one to the activity that started it.
 * initData fills months first, reusing SubjectChooseBean with the period label as the name and ids
 * 0 to 4. It must run first because initView hands that list and the caller's current chooseMonth
 * to the adapter. A tap writes chooseMonth and chooseId into the launching intent and finishes
 * with result code 200. The back button finishes without setting a result.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ParsingMonthChooseActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.iv_header_left)
    ImageView            ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView             tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout         llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView             tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView                                    tvHeaderRight;
    @BindView(R.id.list_month)
    RecyclerView                                listMonth;
    private MonthChooseListAdapter              monthAdapter;
    private String                              chooseMonth ="";
    /**
     * Period options in display order; the adapter position indexes this list to find the tapped
     * entry's id.
     */
    private List<SubjectChooseBean>             months      =new ArrayList<>();
    private Context                             mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_choose);
        ButterKnife.bind(this);
        // initData has to run before initView, which builds the adapter over months.
        initData();
        initView();
    }

    private void initData()
    {
        SubjectChooseBean bean1 = new SubjectChooseBean();
        bean1.setSubjectName(UiUtil.getString(R.string.one_month));
        bean1.setSubjectId(0);
        months.add(bean1);
        SubjectChooseBean bean2 = new SubjectChooseBean();
        bean2.setSubjectName(UiUtil.getString(R.string.three_month));
        bean2.setSubjectId(1);
        months.add(bean2);
        SubjectChooseBean bean3 = new SubjectChooseBean();
        bean3.setSubjectName(UiUtil.getString(R.string.half_year));
        bean3.setSubjectId(2);
        months.add(bean3);
        SubjectChooseBean bean4 = new SubjectChooseBean();
        bean4.setSubjectName(UiUtil.getString(R.string.one_year));
        bean4.setSubjectId(3);
        months.add(bean4);
        SubjectChooseBean bean5 = new SubjectChooseBean();
        bean5.setSubjectName(UiUtil.getString(R.string.beyond_one_year));
        bean5.setSubjectId(4);
        months.add(bean5);
    }

    private void initView()
    {
        mContext = this;
        tvHeaderCenter.setText(getResources().getText(R.string.find_month));
        // The caller's current period, passed to the adapter; it is null when the caller sent no
        // such extra.
        chooseMonth = getIntent().getStringExtra("chooseMonth");
        LinearLayoutManager manager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        listMonth.setLayoutManager(manager);
        monthAdapter = new MonthChooseListAdapter(mContext ,months ,chooseMonth);
        listMonth.setAdapter(monthAdapter);
        bindListener();
    }

    private void bindListener()
    {
        llHeaderLeft.setOnClickListener(this);
        monthAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String month) {
                chooseMonth = month;
                // Reuses the launching intent as the result, so the caller's own extras come back
                // along with the new ones.
                Intent intent = getIntent();
                intent.putExtra("chooseMonth", chooseMonth);
                // chooseId is the id of the tapped entry: 0 for the first period up to 4 for the
                // last.
                intent.putExtra("chooseId", months.get(position).getSubjectId());
                // Custom code 200 rather than RESULT_OK, so the caller has to compare against 200.
                setResult(200, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_header_left:
                // No result is set here, so the caller receives RESULT_CANCELED.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        // Only defers to the base class; nothing is released here.
        super.onDestroy();
    }
}
