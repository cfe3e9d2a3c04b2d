/*
 * Shows one article that arrives as the serializable "articleBean" extra. It loads the picture
 * with Glide when the article has a path, then fills in title, author and formatted creation time.
 * The HTML body is rendered with URLImageParser supplying its images. The launching intent must
 * carry that extra, because every field read dereferences the bean.
 */
package com.example.administrator.parentsclient.activity.common;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.TheArticleDetailBean;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.URLImageParser;
import com.example.administrator.parentsclient.utils.UiUtil;

public class TheArticleDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.img_article_pic)
    ImageView imgArticlePic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_autor)
    TextView tvAutor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_article_detail);
        ButterKnife.bind(this);

        tvHeaderCenter.setText(UiUtil.getString(R.string.article_detail));
        // The activity is its own click listener, and onClick dispatches by view id.
        llHeaderLeft.setOnClickListener(this);
        // 获取传递过来的对象articleBean
        TheArticleDetailBean.DataBean.ListBean articleBean = (TheArticleDetailBean.DataBean.ListBean) getIntent().getSerializableExtra("articleBean");
        // 加载文章图片
        if (articleBean.getPath() != null) {
            // The image is loaded only when a path exists; otherwise the image view keeps whatever
            // its layout gives it.
            Glide.with(this).load(articleBean.getPath().toString()).into(imgArticlePic);
        }
        // 设置标题
        tvTitle.setText(articleBean.getHighQualityName());
        // 设置作者
        tvAutor.setText(articleBean.getCreateUser());
        // 时间戳转化为具体时间
        String strTime = DateUtil.dataToStr1(articleBean.getCreateTime());
        // The shown time is derived from the article's createTime by DateUtil.dataToStr1 rather
        // than displayed raw.
        tvTime.setText(strTime);
        // 加载文章内容
        URLImageParser p = new URLImageParser(tvContent);
        // String.valueOf turns a null body into the text "null" instead of throwing.
        // URLImageParser is given tvContent so it can supply the images for img tags in the HTML.
        tvContent.setText(Html.fromHtml(String.valueOf(articleBean.getArticleContent()), p, null));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
