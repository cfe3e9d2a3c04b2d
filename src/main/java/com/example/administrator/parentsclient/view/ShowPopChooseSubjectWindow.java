/*
 * Fills the same subject popup in two ways. One constructor takes the current child's list from
 * MyApplication at once; the other asks the server for one exam's subjects and fills the grid when
 * the answer comes. Both call initWindow first, which loads the layout, binds the views and
 * installs an empty ArrayAdapter. setSubjects then refills mListSubjects and the adapter together,
 * so grid positions line up with beans, and a tap returns the bean at the tapped position.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.bean.SubjectBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的科目选择框: 科目排成格子, 点一个就把它 (SubjectChooseBean) 交给 OnItemChooseSubject;
 * 弹框由调用方在回调里关闭。点弹框上方的空白处关闭
 */
public class ShowPopChooseSubjectWindow extends ShowPopUpWindow {
    /**
     * Bound by ButterKnife.bind in initWindow; null before that call.
     */
    @BindView(R.id.gridview_subject)
    GridView mGridView;
    @BindView(R.id.layout)
    LinearLayout mLayout;

    private OnItemChooseSubject onItemChooseSubject;
    /**
     * The popup's own copy of the shown subjects, in adapter order; it only ever receives added
     * elements, so the caller's list is not held.
     */
    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();
    /**
     * Created empty in initWindow; ArrayAdapter.add in setSubjects updates the grid as names
     * arrive.
     */
    private ArrayAdapter<String> mAdapter;

    /**
     * 科目取当前孩子的科目列表 (MyApplication.getListSubjects)
     */
    public ShowPopChooseSubjectWindow(Activity context, OnItemChooseSubject onItemChooseSubject) {
        // initWindow must come first, because setSubjects uses mAdapter.
        initWindow(context, onItemChooseSubject);
        setSubjects(MyApplication.getInstance().getListSubjects());
    }

    /**
     * 科目取这场考试的科目, 向服务器要
     */
    public ShowPopChooseSubjectWindow(Activity context, String examId, OnItemChooseSubject onItemChooseSubject) {
        initWindow(context, onItemChooseSubject);
        // The grid stays empty until the server answers.
        getExamSubjectList(examId);
    }

    private void initWindow(Activity context, OnItemChooseSubject onItemChooseSubject) {
        // 基类用 context 加载布局, 所以先设
        setContext(context);
        this.onItemChooseSubject = onItemChooseSubject;
        // 2: 点内容区上方关闭
        initBasePopWindow(R.layout.pop_choose_subject_window, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 2);
        // Needs the view that initBasePopWindow has just loaded, so it must follow that call.
        ButterKnife.bind(this, getView());
        mAdapter = new ArrayAdapter<>(context, R.layout.pop_choose_item);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShowPopChooseSubjectWindow.this.onItemChooseSubject.onChoose(mListSubjects.get(position));
            }
        });
    }

    private void setSubjects(List<SubjectChooseBean> subjects) {
        // Both lists are cleared and then filled in step, so a refill keeps them the same length
        // and order; a null list leaves the grid empty.
        mListSubjects.clear();
        mAdapter.clear();
        if (subjects != null) {
            for (SubjectChooseBean bean : subjects) {
                mListSubjects.add(bean);
                mAdapter.add(bean.getSubjectName());
            }
        }
    }

    private void getExamSubjectList(String examId) {
        // The request carries the logged-in user's getStudentTeacherId and the exam id, passed
        // after the callback.
        new HttpImpl().getSubjectList(new HttpInterface() {
            @Override
            public void success(String response) {
                SubjectBean subjectBean = new Gson().fromJson(response, SubjectBean.class);
                // A missing meta or data part, or a false success flag, leaves the grid as it was.
                if (subjectBean != null && subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess()
                        && subjectBean.getData() != null) {
                    List<SubjectChooseBean> subjects = new ArrayList<>();
                    for (SubjectBean.DataBean dataBean : subjectBean.getData()) {
                        SubjectChooseBean bean = new SubjectChooseBean();
                        // The grid shows the exam's subject name; the id is kept on the bean for
                        // the callback.
                        bean.setSubjectName(dataBean.getExamSubjectName());
                        bean.setSubjectId(dataBean.getSubjectId());
                        subjects.add(bean);
                    }
                    setSubjects(subjects);
                }
            }

            // A failed request, and a network error below, change nothing, so the grid stays as it
            // was and no message is shown.
            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), examId);
    }

    public interface OnItemChooseSubject {
        void onChoose(SubjectChooseBean bean);
    }
}
