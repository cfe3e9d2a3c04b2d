/*
 * Binds circle posts to list rows. Each row shows the avatar, name, time, text, up to nine images,
 * and the comment and like counts. getView fills a cached ViewHolder from the bean at that
 * position. When a listener is set, every tap goes through one click handler that dispatches on
 * the tapped view's id. Likes are toggled in place by zan, which edits the bean, redraws the list
 * and only then hands a request header map to the listener. The images helper is static and
 * package-visible, so PersonalDynamicAdapter builds its image grid the same way.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.DynamicHomeBean;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.TimeUtils;
import com.example.administrator.parentsclient.view.MyCircleImageView;
import com.example.administrator.parentsclient.view.MyGridView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子动态列表 (广场/班级/好友/我的): 头像、昵称、时间、内容、九宫格图片、评论数、点赞、分享;
 * "我的"页卡 (showFlag "0") 的动态可以删除
 */
public class MyDynamicAdapter extends BaseAdapter {
    private Activity activity;
    private List<DynamicHomeBean.DataBean.ListBean> datas;
    /**
     * "0" is the only value that shows the delete button on each row; any other value, including
     * null, hides it.
     */
    private String showFlag;
    /**
     * Optional; while it is null, getView attaches no click handlers at all.
     */
    private OnDynamicHomeListener onDynamicHomeListener;

    public MyDynamicAdapter(Activity activity, List<DynamicHomeBean.DataBean.ListBean> datas, String showFlag) {
        this.activity = activity;
        this.datas = datas;
        this.showFlag = showFlag;
    }

    public void setOnDynamicHomeListener(OnDynamicHomeListener onDynamicHomeListener) {
        this.onDynamicHomeListener = onDynamicHomeListener;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the adapter can be built before data arrives.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Inflate and look up child views only for a fresh row; recycled rows reuse the ViewHolder
        // stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dynamic_home, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final DynamicHomeBean.DataBean.ListBean bean = datas.get(position);
        Glide.with(activity).load(bean.getHeadImageUrl())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.head_error))
                .into(vh.ivHeadphoto);
        vh.tvName.setText(bean.getNickname());
        vh.tvTime.setText(TimeUtils.parseDate2(bean.getCreateTime()));
        vh.tvDesc.setText(bean.getArticleContent());
        vh.tvCommentCount.setText(bean.getReviewsTimer());
        vh.tvZanCount.setText(bean.getPraiseTimer());
        // Praise flag "1" shows the liked icon; anything else, including null, shows the plain
        // icon.
        vh.ivZan.setImageResource("1".equals(bean.getPraiseFlag()) ? R.mipmap.zan_success : R.mipmap.icon_like);
        vh.tvDelete.setVisibility("0".equals(showFlag) ? View.VISIBLE : View.GONE);

        // Empty or null slots are dropped, so a post with only img1 and img3 set yields a
        // two-element list in that order.
        List<String> imgs = images(bean.getImg1(), bean.getImg2(), bean.getImg3(), bean.getImg4(), bean.getImg5(),
                bean.getImg6(), bean.getImg7(), bean.getImg8(), bean.getImg9());
        // One LocalMedia per url, kept in the same order as imgs, so index i in both lists refers
        // to the same picture.
        List<LocalMedia> medias = new ArrayList<>();
        for (String img : imgs) {
            medias.add(new LocalMedia(img, 0, false, 0, 0, 1));
        }
        // Hide the grid when there are no pictures; a new ImageGridAdapter is still built on every
        // bind.
        vh.gv.setVisibility(imgs.isEmpty() ? View.GONE : View.VISIBLE);
        vh.gv.setAdapter(new ImageGridAdapter(imgs, activity, medias));

        if (onDynamicHomeListener != null) {
            // Created per bind so the captured position and bean always match this row, even when
            // the view is recycled.
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_headphoto:
                            onDynamicHomeListener.onHeadPhotoClick(position, bean);
                            break;
                        case R.id.ll_comment:
                            onDynamicHomeListener.onComment(position, bean);
                            break;
                        case R.id.ll_share:
                            onDynamicHomeListener.onShare(position, bean);
                            break;
                        case R.id.tv_delete:
                            onDynamicHomeListener.onDelete(position, bean);
                            break;
                        case R.id.ll_zan:
                            zan(position, bean);
                            break;
                        // The row itself (convertView) and any other id land here, so tapping the
                        // body of a post reports onDesc.
                        default:
                            onDynamicHomeListener.onDesc(position, bean);
                    }
                }
            };
            // The same handler is attached to the row and to five child views; the switch above
            // tells them apart by id.
            convertView.setOnClickListener(click);
            vh.ivHeadphoto.setOnClickListener(click);
            vh.llComment.setOnClickListener(click);
            vh.llShare.setOnClickListener(click);
            vh.tvDelete.setOnClickListener(click);
            vh.llZan.setOnClickListener(click);
        }
        return convertView;
    }

    /**
     * 点赞或取消: 先在本行改掉点赞状态和数量, 再把请求头 (uid, articleId, praise "1"点赞/"0"取消) 交给监听去发请求
     */
    private void zan(int position, DynamicHomeBean.DataBean.ListBean bean) {
        // A null or empty count counts as 0; otherwise it must be a decimal integer string.
        // Example: flag "1" with count "3" becomes flag "0" and count "2", and the header praise
        // is "0".
        int count = TextUtils.isEmpty(bean.getPraiseTimer()) ? 0 : Integer.parseInt(bean.getPraiseTimer());
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        headers.put("articleId", bean.getArticleInfoId());
        // Toggle: a liked post is unliked and an unliked one is liked, with the count moved by one
        // in the same direction.
        if ("1".equals(bean.getPraiseFlag())) {
            headers.put("praise", "0");
            bean.setPraiseFlag("0");
            bean.setPraiseTimer(count - 1 + "");
        } else {
            headers.put("praise", "1");
            bean.setPraiseFlag("1");
            bean.setPraiseTimer(count + 1 + "");
        }
        // Redraw before calling the listener so the icon and count change at once without waiting
        // for the request; the listener receives the already updated bean.
        notifyDataSetChanged();
        // Called without a null check; zan is reached only from the click handler, which exists
        // only when the listener is set.
        onDynamicHomeListener.onZan(position, bean, headers);
    }

    /**
     * 非空的图片地址, 按 img1..img9 的顺序
     */
    static List<String> images(String... urls) {
        // Argument order is kept; no arguments, or all empty ones, give an empty list, never null.
        List<String> imgs = new ArrayList<>();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                imgs.add(url);
            }
        }
        return imgs;
    }

    /**
     * Holds the child views found once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    static class ViewHolder {
        MyCircleImageView ivHeadphoto;
        TextView tvName;
        TextView tvTime;
        TextView tvDesc;
        MyGridView gv;
        LinearLayout llComment;
        TextView tvCommentCount;
        LinearLayout llZan;
        ImageView ivZan;
        TextView tvZanCount;
        LinearLayout llShare;
        TextView tvDelete;

        ViewHolder(View view) {
            ivHeadphoto = (MyCircleImageView) view.findViewById(R.id.iv_headphoto);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            gv = (MyGridView) view.findViewById(R.id.gv);
            llComment = (LinearLayout) view.findViewById(R.id.ll_comment);
            tvCommentCount = (TextView) view.findViewById(R.id.tv_comment_count);
            llZan = (LinearLayout) view.findViewById(R.id.ll_zan);
            ivZan = (ImageView) view.findViewById(R.id.iv_zan);
            tvZanCount = (TextView) view.findViewById(R.id.tv_zan_count);
            llShare = (LinearLayout) view.findViewById(R.id.ll_share);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }

    public interface OnDynamicHomeListener {
        void onShare(int pos, DynamicHomeBean.DataBean.ListBean listBean);

        void onDesc(int pos, DynamicHomeBean.DataBean.ListBean listBean);

        void onDelete(int pos, DynamicHomeBean.DataBean.ListBean listBean);

        /**
         * headers holds uid, articleId and praise ("1" like, "0" unlike), already reflecting the
         * new state.
         */
        void onZan(int pos, DynamicHomeBean.DataBean.ListBean listBean, Map headers);

        void onHeadPhotoClick(int pos, DynamicHomeBean.DataBean.ListBean listBean);

        void onComment(int pos, DynamicHomeBean.DataBean.ListBean listBean);
    }
}
