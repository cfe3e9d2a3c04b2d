/*
 * Shows a student's exercise statistics for a recent period in a list. onCreateView inflates the
 * layout, binds the views and sets up the adapter and a vertical layout manager. It then requests
 * statistics for a start and end time from DateUtil, using the class, student-teacher and school
 * ids saved at login. Every network callback reports to the DismissLoading listener set by the
 * host. On success, the JSON is parsed with Gson and handed to the adapter. lazyLoad and
 * refreshData are empty, so data loads once per created view unless httpImplMethod is called
 * again.
 */
package com.example.administrator.parentsclient.fragment.individualstudy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.individualstudy.IndividualAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.individualinfo.IndiExerciseStatisticsBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：练习统计
 */
public class IndividualPracticeFragment extends BaseFragment {

    @BindView(R.id.indistudy_rcy)
    RecyclerView indistudyRcy;
    @BindView(R.id.none_ll)
    RelativeLayout noneLl;

    private IndividualAdapter studyAdapter;
    /**
     * The callbacks call this without a null check, so the host must call setDismissLoading before
     * onCreateView starts the request.
     */
    private DismissLoading dismissLoading;

    public void setDismissLoading(DismissLoading dismissLoading) {
        this.dismissLoading = dismissLoading;
    }

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_indistudy, container, false);
        // Views must be bound before initView, because initView uses indistudyRcy.
        unbinder = ButterKnife.bind(this, inflate);
        //初始化控件包括 adapter，适配器，初始化视图
        initView();
        //初始化from数据，包括展示到控件上
        initData();
        return inflate;
    }

    private void initData() {
        // Element 0 is used as the start time and element 1 as the end time of the request.
        String[] dayDateFromStr = DateUtil.getDayDateFromStr("一个月");
        String startTime = dayDateFromStr[0];
        String endTime = dayDateFromStr[1];
        httpImplMethod(startTime, endTime);
    }

    /**
     * Public, so the host can query another time range; it reads the ids from the stored login
     * info on each call.
     */
    public void httpImplMethod(String startTime, String endTime) {
        Map<String, String> requestHeaderMap = new HashMap<>();
        // Only this request sends the stored uid as a header; the learning-statistics call in
        // IndividualStudyFragment sends no header map.
        requestHeaderMap.put("uid", SharePreferenceUtil.getUid());
        String classId = SharePreferenceUtil.getLoginInfo().getClassId();
        String studentTeacherId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String schoolId = SharePreferenceUtil.getLoginInfo().getSchoolId();

        HttpImpl httpImpl = new HttpImpl();
        // schoolId is stored as a string but passed as an int. A non-numeric value would throw
        // NumberFormatException here, before any request is made.
        httpImpl.getExerciseStatistics(studentTeacherId, classId, Integer.parseInt(schoolId),startTime,endTime,requestHeaderMap, new HttpInterface() {
            @Override
            public void success(String data) {
                // The loading indicator is dismissed before parsing, so it closes even when
                // parsing fails.
                dismissLoading.dissmiss();
                try {
                    IndiExerciseStatisticsBean exerciseStatisticsBean = new Gson().fromJson(data, IndiExerciseStatisticsBean.class);
                    // succeed() is reached only when Gson parsing did not throw. On an exception
                    // the error is only logged and the list stays without an adapter.
                    dismissLoading.succeed();
                    // The adapter is attached only after a good parse, so the list shows nothing
                    // until data arrives.
                    indistudyRcy.setAdapter(studyAdapter);
                    studyAdapter.setExerciseStatisticsBean(exerciseStatisticsBean);
                } catch (Exception e) {
                    Log.e("IndividualPracticeFragm", "e:" + e);
                }

            }

            @Override
            public void fail(String data) {
                // A server failure and a network error are handled the same way: dismiss, then
                // fail.
                dismissLoading.dissmiss();
                dismissLoading.fail();
            }

            @Override
            public void netError() {
                dismissLoading.dissmiss();
                dismissLoading.fail();
            }
        });

    }

    private void initView() {
        //初始化Adapter
        /**
         * 判断类型
         *  0 学习特点
         *  1 练习情况
         */
        studyAdapter = new IndividualAdapter(getContext(),1);
        // Items are laid out as a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        indistudyRcy.setLayoutManager(linearLayoutManager);
    }

    /**
     * Implemented by the host. dissmiss() is called on every result, followed by fail() on errors
     * or succeed() after a successful parse.
     */
    public interface DismissLoading {// 对话框消失的回调
        public void dissmiss();

        public void succeed();

        public void fail();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView so the fragment no longer holds the destroyed
        // layout.
        unbinder.unbind();
    }
}
