/*
 * Backs a list of students linked to the parent, where each row shows a name and a radio button
 * and at most one row is checked. The checked row is first taken from the data's bind flag.
 * setSelectedPosition can move it later, and that call redraws the list.
 */
package com.example.administrator.parentsclient.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.personal.AddedStudentBean;

import java.util.List;

public class BindStudentAdapter extends BaseAdapter{
    private Context context;
    private List<AddedStudentBean.DataBean> datas;
    /**
     * Index of the checked row; -1 means no row is checked.
     */
    private int selectedPosition=-1;

    public BindStudentAdapter(List<AddedStudentBean.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        // Starts at -1 so the first increment gives index 0. The last student with bind flag 1
        // wins, so flags 0,1,1 give 2.
        int i =-1;
        for (AddedStudentBean.DataBean studentBean:datas){
            i++;
            if (studentBean.getBindFlag()==1){
                selectedPosition=i;
            }
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        BindStudentAdapter.ViewHolder viewHolder=null;
        // A new row gets a holder stored in its tag, and a recycled row reuses it, so the views
        // are looked up once per row.
        if (view==null){
            view=LayoutInflater.from(context).inflate(R.layout.item_bindstudent,viewGroup,false);
            viewHolder=new BindStudentAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder= (BindStudentAdapter.ViewHolder) view.getTag();
        }
        AddedStudentBean.DataBean studentBean=datas.get(i);
        // Every bind sets the check again, so a recycled row never keeps another row's state.
        viewHolder.radioButton.setChecked(selectedPosition==i);
        viewHolder.tvAddStudent.setText(studentBean.getStudentName());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_add_student)
        TextView tvAddStudent;
        @BindView(R.id.rb)
        RadioButton radioButton;

        ViewHolder(View view) {
           ButterKnife.bind(this,view);
        }

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
