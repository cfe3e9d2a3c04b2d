/*
 * Shows wrong-answer questions in a RecyclerView. Each row joins the question's HTML fragments
 * into one page inside a MyWebView and shows a chose or nochose icon taken from booleanList, which
 * is parallel to list by position. Tapping clickArea_v flips that row's flag and updates only its
 * icon. It then reports the position, the new state and the item's knowledge list through
 * IClickListener. setList keeps existing selections and pads flags for appended items, but resets
 * everything when nothing is selected. getBooleanList and setBooleanList let callers read or
 * replace the selection, and setBooleanList redraws all rows.
 */
package com.example.administrator.parentsclient.adapter.errorpractice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.bean.error.ErrorHomeworkFragmentBean;
import com.example.administrator.parentsclient.view.MyWebView;

import java.util.ArrayList;
import java.util.List;

public class ErrorClassTestRecycleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<ErrorHomeworkFragmentBean.DataBean.ListBean> list;
    /**
     * True at index i means the item at list position i is selected. The list must be at least as
     * long as list for binding to work.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    private IClickListener iClickListener;
    private ErrorClassTestRecycleAdapter.IClickNameListener iClickNameListener;
    private String subjectName;

    public ErrorClassTestRecycleAdapter(Context context, String subjectName) {
        this.context = context;
        this.subjectName = subjectName;
        // list is not yet assigned here, so getItemCount() returns 0 and no flags are added. Flags
        // are filled by setList.
        for (int i = 0; i < getItemCount(); i++) {
            booleanList.add(false);
        }
    }
    public void setList(List<ErrorHomeworkFragmentBean.DataBean.ListBean> list) {
        this.list = list;
        //没有选中项时全部重置为未选中，否则只为新增的项补充未选中状态
        if (!booleanList.contains(true)) {
            booleanList = new ArrayList<>();
            for (int i = 0; i < getItemCount(); i++) {
                booleanList.add(false);
            }
        } else {
            // Appends false flags only for the growth. For example, 10 existing flags and a new
            // list of 20 add 10 flags, and flags 0 to 9 keep their values. A list that is not
            // longer adds nothing.
            int lastPageSize = booleanList.size();
            for (int i = 1; i <= list.size() - lastPageSize; i++) {
                booleanList.add(false);
            }
        }
        // Rebinds every row so the content and icons match the new data.
        notifyDataSetChanged();
    }

    public List<Boolean> getBooleanList() {
        return booleanList;
    }

    /**
     * The list replaces the selection as-is. It needs one entry per row, since each bind reads the
     * flag at its position.
     */
    public void setBooleanList(List<Boolean> booleanList) {
        this.booleanList = booleanList;
        notifyDataSetChanged();
    }

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiClickNameListener(ErrorClassTestRecycleAdapter.IClickNameListener iClickNameListener) {
        this.iClickNameListener = iClickNameListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is created from the item_error layout through the shared BaseViewHolder helper.
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_error);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final MyWebView questionName_tv = holder.getView(R.id.questionName_tv);
        final ImageView choose_iv = holder.getView(R.id.choose_iv);
        final RelativeLayout view = holder.getView(R.id.content_rl);
        final View bottom_view = holder.getView(R.id.bottom_view);
        final View clickArea_v = holder.getView(R.id.clickArea_v);

        /**设置webview滚动条**/
        questionName_tv.setHorizontalScrollBarEnabled(true);
        questionName_tv.setVerticalScrollBarEnabled(false);//隐藏webview垂直滚动条

        // With a null or empty list, the content, icon and flag read are all skipped.
        if (null != list && list.size() != 0) {
            ErrorHomeworkFragmentBean.DataBean.ListBean listBean = list.get(position);
            // The fragments are joined in a fixed order: the question body first, then for each
            // option record its info and options A to J, skipping nulls. Body "<p>Q</p>" with one
            // record whose info is null, A "<p>a</p>" and B "<p>b</p>" gives
            // "<p>Q</p><p>a</p><p>b</p>".
            StringBuffer buffer=new StringBuffer();
            if(listBean.getQuestionContentPathStr()!=null){
                buffer.append(listBean.getQuestionContentPathStr());
            }
            // The option list must be non-null, because size() is called on it directly.
            for (int j = 0; j < listBean.getOptionsInfoWithBLOBs().size(); j++) {
                if(listBean.getOptionsInfoWithBLOBs().get(j).getOptionInfo()!=null){
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(j).getOptionInfo());
                }
                if(listBean.getOptionsInfoWithBLOBs().get(j).getOptionA()!=null){
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(j).getOptionA());
                }
                if(listBean.getOptionsInfoWithBLOBs().get(j).getOptionB()!=null){
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(j).getOptionB());
                }
                if(listBean.getOptionsInfoWithBLOBs().get(j).getOptionC()!=null){
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(j).getOptionC());
                }
                if(listBean.getOptionsInfoWithBLOBs().get(j).getOptionD()!=null){
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(j).getOptionD());
                }
                if(listBean.getOptionsInfoWithBLOBs().get(j).getOptionE()!=null){
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(j).getOptionE());
                }
                if(listBean.getOptionsInfoWithBLOBs().get(j).getOptionF()!=null){
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(j).getOptionF());
                }
                if(listBean.getOptionsInfoWithBLOBs().get(j).getOptionG()!=null){
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(j).getOptionG());
                }
                if(listBean.getOptionsInfoWithBLOBs().get(j).getOptionH()!=null){
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(j).getOptionH());
                }
                if(listBean.getOptionsInfoWithBLOBs().get(j).getOptionI()!=null){
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(j).getOptionI());
                }
                if(listBean.getOptionsInfoWithBLOBs().get(j).getOptionJ()!=null){
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(j).getOptionJ());
                }
            }

            /**设置webview内容展示**/
            questionName_tv.getSettings().setDefaultTextEncodingName("UTF -8");
            WebSettings settings = questionName_tv.getSettings();
            // Text zoom is fixed at 100 percent.
            settings.setTextZoom(100);//全局控制webview字体放大缩小的百分比
            settings.setSupportZoom(true);//设置此属性，可任意比例缩放
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Zoom is chosen by densityDpi. 240, 320 (XHIGH) and 213 (TV) use FAR, 160 uses MEDIUM
            // and 120 uses CLOSE. Any other value, such as 480, falls back to MEDIUM.
            int mDensity = metrics.densityDpi;
            Log.d("maomao", "densityDpi = " + mDensity);
            if (mDensity == 240) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            } else if (mDensity == 160) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            } else if (mDensity == 120) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            } else if (mDensity == DisplayMetrics.DENSITY_TV) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            } else {
                settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            }
            // SINGLE_COLUMN lays content out to fit the view's width.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // 加载拼接好的题目html
            questionName_tv.loadDataWithBaseURL(null, String.valueOf(buffer), "text/html", "UTF-8", null);
            // The icon comes from the stored flag, so a recycled row shows this position's state
            // and not the previous row's.
            if (booleanList.get(position)) {
                choose_iv.setImageResource(R.drawable.chose);
            } else {
                choose_iv.setImageResource(R.drawable.nochose);
            }
        }

        // The bottom view is shown only under the last row and hidden on every other row,
        // including recycled ones.
        if (position == list.size() - 1) {
            bottom_view.setVisibility(View.VISIBLE);
        } else {
            bottom_view.setVisibility(View.GONE);
        }

        /**注册每个webview的监听事件**/
        questionName_tv.setOnTouchScreenListener(new MyWebView.OnTouchScreenListener() {
            @Override
            public void onTouchScreen() {
            }

            @Override
            public void onReleaseScreen() {
            }
        });
        // position is fixed when the row is bound. The flag at that index flips on each tap.
        clickArea_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (booleanList.get(position)) {
                    booleanList.set(position, false);
                } else {
                    booleanList.set(position, true);
                }
                // Only this row's icon is updated directly, without notifying the adapter, so no
                // rows are rebound.
                if (booleanList.get(position)) {
                    choose_iv.setImageResource(R.drawable.chose);
                } else {
                    choose_iv.setImageResource(R.drawable.nochose);
                }

                for (Boolean aBoolean : booleanList) {
                    Log.e("ErrorRecycleAdapter","aBoolean:"+aBoolean);
                }
                // The knowledge list of the tapped item goes out with the new selection state.
                iClickListener.onItemCircleClick(position, booleanList.get(position),list.get(position).getKnowledgeList());

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == list ? 0 : list.size();
    }

    /**
     * Called once per tap with the row position, whether it is now selected, and that question's
     * knowledge items.
     */
    public interface IClickListener {
        void onItemCircleClick(int position, boolean isSelect, List<ErrorHomeworkFragmentBean.DataBean.ListBean.KnowledgeListBean> list);
    }

    /**
     * A single callback that receives the position of a row.
     */
    public interface IClickNameListener {
        void onItemNameClick(int position);
    }
}
