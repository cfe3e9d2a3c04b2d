/*
 * Lists membership plans, with each row showing the term and the bargain price, and marks a single
 * choice with an icon. The adapter keeps the chosen index itself. setSelectedPosition stores it
 * and triggers a redraw so every visible row re-evaluates its icon, and getSelectedPosition lets
 * the screen read the choice back. Rows are recycled through a ButterKnife-bound ViewHolder kept
 * in the view tag.
 */
package com.example.administrator.parentsclient.adapter.my;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.personal.PayBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.List;

/**
 * 会员套餐列表: 时长和价格, 单选 (选中的一行显示选中图标)
 */
public class PayAdapter extends BaseAdapter {
    private Activity context;
    private List<PayBean.DataBean> datas;
    /**
     * 选中的套餐, -1 表示还没有选
     */
    private int selectedPosition = -1;

    public PayAdapter(List<PayBean.DataBean> datas, Activity context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pay, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        PayBean.DataBean card = datas.get(i);
        // The term text is the term value followed by the localized term and vip strings; for
        // example, term 3 gives "3" plus both strings. The price line gets the yuan string
        // appended in the same way.
        viewHolder.tvTerm.setText(card.getTerm() + UiUtil.getString(R.string.term) + UiUtil.getString(R.string.vip));
        viewHolder.tvPrice.setText(card.getBargainPrice() + UiUtil.getString(R.string.yuan));
        // The icon is set on every bind, chosen or not, so a recycled row never keeps a stale
        // check mark. While the value is -1, every row shows not_choose.
        viewHolder.ivChoose.setImageResource(selectedPosition == i ? R.mipmap.choose : R.mipmap.not_choose);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_term)
        TextView tvTerm;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Any int is accepted, and a value outside the list marks no row. notifyDataSetChanged
        // redraws the rows so the old and the new choice change their icons together.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
