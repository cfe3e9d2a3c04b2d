/*
 * Shows a fixed list of time ranges and returns the one the user taps to the screen that opened
 * it. onCreate inflates and binds the views. initView then builds the RecyclerView and adapter
 * over the still empty months list and wires the listeners. initData fills that same list and
 * refreshes the adapter. Tapping a row puts the chosen text under "chooseMonth" and finishes with
 * result code 200, while the back header finishes without setting a result.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

public class MonthChooseActivity extends BaseActivity implements View.OnClickListener {
  private Context mContext;
  @BindView(R.id.iv_header_left) ImageView ivHeaderLeft;
  @BindView(R.id.tv_header_left) TextView tvHeaderLeft;
  @BindView(R.id.ll_header_left) LinearLayout llHeaderLeft;
  @BindView(R.id.tv_header_center) TextView tvHeaderCenter;
  @BindView(R.id.tv_header_right) TextView tvHeaderRight;
  @BindView(R.id.list_month) RecyclerView listMonth;
  private MonthChooseListAdapter monthAdapter;
  private String chooseMonth = "";
  private String from;

  /**
   * Shared by reference with the adapter: initData adds to this list after the adapter is built,
   * so it must stay the same instance and never be replaced.
   */
  private List<SubjectChooseBean> months = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_month_choose);
    ButterKnife.bind(this);
    initView();
    initData();
  }

  private void initView() {
    mContext = this;
    tvHeaderCenter.setText(getResources().getText(R.string.find_month));
    // Read before the adapter is constructed so the adapter receives the value the caller passed.
    // It is null if the caller sent none.
    chooseMonth = getIntent().getStringExtra("chooseMonth");
    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    listMonth.setLayoutManager(manager);
    monthAdapter = new MonthChooseListAdapter(mContext, months, chooseMonth);
    listMonth.setAdapter(monthAdapter);
    from = getIntent().getStringExtra("from");
    // Must follow adapter creation, since bindListener registers a listener on monthAdapter.
    bindListener();
  }

  private void initData() {
    months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_month)));
    months.add(new SubjectChooseBean(UiUtil.getString(R.string.three_month)));
    months.add(new SubjectChooseBean(UiUtil.getString(R.string.half_year)));
    months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_year)));
    months.add(new SubjectChooseBean(UiUtil.getString(R.string.beyond_one_year)));
    // Tells the adapter about the five entries added, in this order, after it was attached to the
    // list.
    monthAdapter.notifyDataSetChanged();
  }

  private void bindListener() {
    llHeaderLeft.setOnClickListener(this);

    monthAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
      @Override
      public void onClick(int position, String monthStr) {
        chooseMonth = monthStr;
        // Reuses the launching intent rather than a new one, so the result carries the caller's
        // original extras along with "chooseMonth". Code 200 is not RESULT_OK, so the caller has
        // to test for 200 itself.
        Intent intent = getIntent();
        intent.putExtra("chooseMonth", chooseMonth);
        setResult(200, intent);
        finish();
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_header_left:
        finish();
        break;

      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
