/*
 * Lists payment records, one row per PayRecordBean.DataBean with the order name, order code,
 * payment method, amount and pay time. Rows are recycled through a ButterKnife-bound ViewHolder
 * kept in the view tag, and every field is rewritten on each bind. The list is held by reference
 * and must not be null.
 */
package com.example.administrator.parentsclient.adapter.my;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.personal.PayRecordBean;
import com.example.administrator.parentsclient.utils.TimeUtils;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.List;

/**
 * 支付记录列表: 订单名称、订单号、支付方式、金额和支付时间
 */
public class PayRecordAdapter extends BaseAdapter {
    private Activity context;
    private List<PayRecordBean.DataBean> datas;

    public PayRecordAdapter(List<PayRecordBean.DataBean> datas, Activity context) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_pay_record, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        PayRecordBean.DataBean record = datas.get(i);
        viewHolder.tvOrderName.setText(record.getOrder_name());
        viewHolder.tvOrderCode.setText(record.getOrder_code());
        // 支付方式: 1 支付宝 2 微信
        if (record.getPayment_method() == 1) {
            viewHolder.tvPaymentMethod.setText(R.string.pay_alipay);
        } else if (record.getPayment_method() == 2) {
            viewHolder.tvPaymentMethod.setText(R.string.pay_wechat);
        } else {
            // Any other code clears the text, so a recycled row never keeps the previous record's
            // payment method.
            viewHolder.tvPaymentMethod.setText("");
        }
        // The amount always has two decimals followed by the yuan string, so 12.5 becomes "12.50"
        // plus yuan. String.format without a Locale uses the device's default locale, so the
        // decimal separator follows that locale.
        viewHolder.tvPayAmount.setText(String.format("%.2f", record.getPay_amount()) + UiUtil.getString(R.string.yuan));
        // The raw pay date is turned into display text by TimeUtils.parseDate3.
        viewHolder.tvPayDate.setText(TimeUtils.parseDate3(record.getPay_date()));
        return view;
    }

    /**
     * Static, so it holds only the five bound TextViews and no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;
        @BindView(R.id.tv_payment_method)
        TextView tvPaymentMethod;
        @BindView(R.id.tv_pay_amount)
        TextView tvPayAmount;
        @BindView(R.id.tv_pay_date)
        TextView tvPayDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
