/*
 * Binds a user's own posts to rows showing the day, year-month, text, up to nine images, and the
 * comment and like counts. Views are looked up by id on every bind, with no holder. Images are
 * filtered by MyDynamicAdapter.images, so empty slots are skipped the same way as in the main
 * feed. A tap on the row reports onDesc. The delete button, shown only when friendFlag is 2,
 * reports onDelete.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.PersonalDynamicBean;
import com.example.administrator.parentsclient.view.MyGridView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人动态列表: 日、年月、内容、图片、评论数、点赞数; 自己的主页 (friendFlag 2) 可以删除动态
 */
public class PersonalDynamicAdapter extends BaseAdapter {
    private Activity activity;
    private List<PersonalDynamicBean.DataBean.ListBean> datas;
    /**
     * 2 is the only value that shows the delete button; every other value hides it.
     */
    private int friendFlag;
    /**
     * Optional; each click checks it for null, so while it is unset, taps do nothing.
     */
    private OnPersonalDynamicListener onPersonalDynamicListener;

    public PersonalDynamicAdapter(Activity activity, List<PersonalDynamicBean.DataBean.ListBean> datas, int friendFlag) {
        this.activity = activity;
        this.datas = datas;
        this.friendFlag = friendFlag;
    }

    public void setOnPersonalDynamicListener(OnPersonalDynamicListener onPersonalDynamicListener) {
        this.onPersonalDynamicListener = onPersonalDynamicListener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are; every child view is looked up again below.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_personal_dynamic, parent, false);
        }
        final PersonalDynamicBean.DataBean.ListBean bean = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_day)).setText(bean.getArticleCreateDay());
        ((TextView) convertView.findViewById(R.id.tv_year_month)).setText(bean.getArticleCreateMonth());
        ((TextView) convertView.findViewById(R.id.tv_desc)).setText(bean.getArticleContent());
        ((TextView) convertView.findViewById(R.id.tv_comment_count)).setText(bean.getReviewsTimer());
        ((TextView) convertView.findViewById(R.id.tv_zan_count)).setText(bean.getPraiseTimer());

        List<String> imgs = MyDynamicAdapter.images(bean.getImg1(), bean.getImg2(), bean.getImg3(), bean.getImg4(),
                bean.getImg5(), bean.getImg6(), bean.getImg7(), bean.getImg8(), bean.getImg9());
        // One LocalMedia per url in the same order as imgs, so grid index i maps to the same
        // picture in both lists.
        List<LocalMedia> medias = new ArrayList<>();
        for (String img : imgs) {
            medias.add(new LocalMedia(img, 0, false, 0, 0, 1));
        }
        MyGridView gv = (MyGridView) convertView.findViewById(R.id.gv);
        // A post with no pictures hides the grid; a fresh ImageGridAdapter is still attached on
        // every bind.
        gv.setVisibility(imgs.isEmpty() ? View.GONE : View.VISIBLE);
        gv.setAdapter(new ImageGridAdapter(imgs, activity, medias));

        TextView tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
        tvDelete.setVisibility(friendFlag == 2 ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind, so the captured position and bean follow the row's
        // current data.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPersonalDynamicListener != null) {
                    onPersonalDynamicListener.onDelete(position, bean);
                }
            }
        });
        // A whole-row tap reports onDesc; the delete button has its own handler, so tapping it is
        // consumed there and does not reach this one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPersonalDynamicListener != null) {
                    onPersonalDynamicListener.onDesc(position, bean);
                }
            }
        });
        return convertView;
    }

    public interface OnPersonalDynamicListener {
        void onDelete(int pos, PersonalDynamicBean.DataBean.ListBean listBean);

        void onDesc(int pos, PersonalDynamicBean.DataBean.ListBean listBean);
    }
}
