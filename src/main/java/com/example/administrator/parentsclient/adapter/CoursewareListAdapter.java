/*
 * Fills each courseware row with its name and knowledge point, from a list the caller owns and
 * passes in.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.GetCoursewareOrMicroCourseInfoListResultDataListBean;

import java.util.List;

/**
 * 资源推荐--课件列表: 课件名和它的知识点
 */
public class CoursewareListAdapter extends BaseAdapter {
    private Context context;
    private List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list;

    public CoursewareListAdapter(Context context, List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and reused; both texts are overwritten on every bind, so nothing
        // from an earlier item remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_courseware, parent, false);
        }
        GetCoursewareOrMicroCourseInfoListResultDataListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_courseware_name)).setText(bean.getCoursewareName());
        ((TextView) convertView.findViewById(R.id.tv_knowledge_name)).setText(bean.getKnowledgeName());
        return convertView;
    }
}
