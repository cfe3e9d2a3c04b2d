/*
 * Shows a list of homework questions that the user can tick, one row per question, and reports
 * each tick change to a listener. setList stores the questions and fits booleanList, one flag per
 * row, to the new list. onBindViewHolder joins the question and option HTML, loads it into the
 * row's web view, and sets the tick icon from the flag. A tap on the row's click area flips the
 * flag, redraws the icon and calls the listener with the row's knowledge list.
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

public class ErrorHomeworkRecycleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Question rows in display order; it stays null until setList runs.
     */
    private List<ErrorHomeworkFragmentBean.DataBean.ListBean> list;
    /**
     * Tick flags indexed like list; it starts empty and must hold an entry for each row that is
     * bound.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    private String subjectName;

    /**
     * Called on every tap of a row's click area.
     */
    private IClickListener iClickListener;
    private IClickNameListener iClickNameListener;
    /**
     * getItemCount is 0 while list is null, so the loop adds nothing and the flags start empty
     * until setList.
     */
    public ErrorHomeworkRecycleAdapter(Context context, String subjectName){
        this.context = context;
        this.subjectName=subjectName;
        for (int i=0;i<getItemCount();i++){
            booleanList.add(false);
        }
    }

    /**
     * Keeps the given list object rather than a copy and rebinds every row.
     */
    public void setBooleanList(List<Boolean> booleanList) {
        this.booleanList = booleanList;
        notifyDataSetChanged();
    }

    /**
     * With no row ticked, the flags are rebuilt as all false at the new size. Otherwise the
     * existing flags stay and false is added for each new row. Example: 15 flags with one ticked
     * and a new list of 25 appends 10 flags.
     */
    public void setList(List<ErrorHomeworkFragmentBean.DataBean.ListBean> list) {
        this.list = list;
        if (!booleanList.contains(true)){
            booleanList = new ArrayList<>();
            for (int i=0;i<getItemCount();i++){
                booleanList.add(false);
            }
        }else {
            // keep the existing selections and pad for newly loaded items
            int lastPageSize = booleanList.size();
            // Adds list.size() - lastPageSize entries, which is none when the new list is not
            // longer.
            for (int i = 1; i <= list.size() - lastPageSize; i++) {
                booleanList.add(false);
            }
        }
        notifyDataSetChanged();

    }

    /**
     * The live flag list, so callers can see which rows are ticked.
     */
    public List<Boolean> getBooleanList() {
        return booleanList;
    }

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiClickNameListener(IClickNameListener iClickNameListener) {
        this.iClickNameListener = iClickNameListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_error layout regardless of viewType.
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_error);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final MyWebView questionName_tv = (MyWebView) holder.getView(R.id.questionName_tv);
        final ImageView choose_iv = (ImageView) holder.getView(R.id.choose_iv);
        RelativeLayout view = (RelativeLayout) holder.getView(R.id.content_rl);
        View bottom_view = holder.getView(R.id.bottom_view);
        View clickArea_v = holder.getView(R.id.clickArea_v);
        questionName_tv.setHorizontalScrollBarEnabled(true);
        questionName_tv.setVerticalScrollBarEnabled(false);

        // With no data, the page and icon are left as they were; the bottom view and listeners are
        // still set below.
        if (list==null || list.size()==0){

        }else {
            ErrorHomeworkFragmentBean.DataBean.ListBean listBean = list.get(position);
            StringBuffer buffer = new StringBuffer();
            if (listBean.getQuestionContentPathStr() != null) {
                buffer.append(listBean.getQuestionContentPathStr());
            }
            // For each option entry, its info and options A to J are appended in that order,
            // skipping nulls. Example: content "Q" and one entry with info "I" and C "c" gives
            // "QIc".
            for (int i = 0; i < listBean.getOptionsInfoWithBLOBs().size(); i++) {
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionInfo() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionInfo());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionA() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionA());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionB() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionB());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionC() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionC());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionD() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionD());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionE() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionE());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionF() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionF());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionG() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionG());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionH() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionH());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionI() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionI());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionJ() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionJ());
                }
            }
            // The default encoding is set to UTF-8 to match the encoding
            // passed to loadDataWithBaseURL.
            questionName_tv.getSettings().setDefaultTextEncodingName("UTF-8");
            WebSettings settings = questionName_tv.getSettings();
            // Text zoom is fixed at 100 percent.
            settings.setTextZoom(100);
            settings.setSupportZoom(true);//设置可以进行缩放
            //设置默认网页字体显示大小
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // 240, 320 and 213 map to FAR, 120 maps to CLOSE, and 160 and every other density map
            // to MEDIUM.
            int mDensity = metrics.densityDpi;
            Log.d("maomao", "densityDpi = " + mDensity);
            if (mDensity == 240) {   //dpi:240  density:1.5
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            } else if (mDensity == 160) {   //dpi:160  density:1.0
                settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            } else if (mDensity == 120) {   //dpi:120  density:0.75
                settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            } else if (mDensity == 320) {   //dpi:320  density:2.0
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            } else if (mDensity == 213) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            } else {
                settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);   //其他  默认
            }
            // Places the page in a single column as wide as the view.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            questionName_tv.loadDataWithBaseURL(null,String.valueOf(buffer),"text/html","UTF-8",null);
            // The icon is set after the page starts loading, so a recycled view drops the previous
            // row's tick.
            if (booleanList.get(position)) {
                choose_iv.setImageResource(R.drawable.chose);
            } else {
                choose_iv.setImageResource(R.drawable.nochose);
            }
        }
        // The bottom view shows only under the last row; with 3 items, only position 2 shows it.
        if (position==list.size()-1) {
            bottom_view.setVisibility(View.VISIBLE);
        }else {
            bottom_view.setVisibility(View.GONE);
        }
        // Touch and release callbacks are set to do nothing.
        questionName_tv.setOnTouchScreenListener(new MyWebView.OnTouchScreenListener() {
            @Override
            public void onTouchScreen() {

            }

            @Override
            public void onReleaseScreen() {

            }
        });

        // The handler keeps this bind's position, flips its flag, updates the icon directly
        // without a rebind, and logs all flags.
        clickArea_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (booleanList.get(position)==true){
                    booleanList.set(position,false);
                }else {
                    booleanList.set(position,true);
                }
                if (booleanList.get(position)) {
                    choose_iv.setImageResource(R.drawable.chose);
                } else {
                    choose_iv.setImageResource(R.drawable.nochose);
                }
                for (Boolean aBoolean : booleanList) {
                    Log.e("ErrorRecycleAdapter", "aBoolean:" + aBoolean);
                }
                // Invoked with no null check, so setiClickListener is needed before the first tap;
                // it passes the new state and the row's knowledge list.
                iClickListener.onItemCircleClick(position,booleanList.get(position),list.get(position).getKnowledgeList());

            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero while list is null.
        return list==null?0:list.size();
    }

    /**
     * Gets the tapped position, whether the row is now ticked, and that row's knowledge list.
     */
    public interface IClickListener{
        void onItemCircleClick(int position, boolean isChecked, List<ErrorHomeworkFragmentBean.DataBean.ListBean.KnowledgeListBean> knowledgeList);
    }
    public interface IClickNameListener{
        void onItemNameClick(int position);
    }
}
