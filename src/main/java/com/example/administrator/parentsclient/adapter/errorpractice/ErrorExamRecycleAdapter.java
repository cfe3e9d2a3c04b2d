/*
 * Shows a list of exam questions that the user can tick, one row per question, and tells a
 * listener whenever a row is ticked or unticked. setList stores the question list and keeps
 * booleanList, one flag per row, in step with it. onBindViewHolder builds each row's HTML from the
 * question and its options, loads it into the row's web view, and sets the tick icon from the
 * row's flag. Tapping the row's click area flips that flag, redraws the icon and passes the row's
 * knowledge list to the click listener.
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
import com.example.administrator.parentsclient.bean.error.ErrorExamFragmentBean;
import com.example.administrator.parentsclient.view.MyWebView;

import java.util.ArrayList;
import java.util.List;

public class ErrorExamRecycleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Question rows in display order; it stays null until setList is called.
     */
    private List<ErrorExamFragmentBean.DataBean.ListBean> list;
    /**
     * Tick flags indexed like list; binding reads the flag at each position, so the list needs at
     * least one entry per row.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    private String subjectName;

    /**
     * Receives every tap on a row's click area.
     */
    private IClickListener iClickListener;
    private IClickNameListener iClickNameListener;

    /**
     * The list is still null here, so getItemCount returns 0, the loop adds no flags, and the
     * flags only get their size in setList.
     */
    public ErrorExamRecycleAdapter(Context context,String subjectName){
        this.context = context;
        this.subjectName=subjectName;
        booleanList = new ArrayList<>();
        for (int i=0;i<getItemCount();i++){
            booleanList.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list object itself, so later changes on either side are seen by both.
     */
    public void setBooleanList(List<Boolean> booleanList) {
        this.booleanList = booleanList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live flag list, not a copy, so callers read the current ticks.
     */
    public List<Boolean> getBooleanList() {
        return booleanList;
    }

    /**
     * If nothing is ticked, the flags are rebuilt as all false at the new size. Otherwise the old
     * flags are kept and only the extra rows are padded. Example: 10 flags with row 3 ticked and a
     * new list of 20 gives 10 appended false flags, and row 3 stays ticked.
     */
    public void setList(List<ErrorExamFragmentBean.DataBean.ListBean> list) {
        this.list = list;
        if (!booleanList.contains(true)){
            booleanList = new ArrayList<>();
            for (int i=0;i<getItemCount();i++){
                booleanList.add(false);
            }
        }else {
            // keep the existing selections and pad for newly loaded items
            int lastPageSize = booleanList.size();
            // Runs list.size() - lastPageSize times, which is zero when the new list is no longer
            // than the flags.
            for (int i = 1; i <= list.size() - lastPageSize; i++) {
                booleanList.add(false);
            }
        }
        notifyDataSetChanged();

    }

    public List<ErrorExamFragmentBean.DataBean.ListBean> getList() {
        return list;
    }
    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiClickNameListener(IClickNameListener iClickNameListener) {
        this.iClickNameListener = iClickNameListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_error layout whatever the viewType.
        return BaseViewHolder.creatViewHolder(context, parent,  R.layout.item_error);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final MyWebView questionName_tv = (MyWebView) holder.getView(R.id.questionName_tv);
        final ImageView choose_iv = (ImageView) holder.getView(R.id.choose_iv);
        final View bottom_view = holder.getView(R.id.bottom_view);
        RelativeLayout view = (RelativeLayout)holder.getView(R.id.content_rl);
        View clickArea_v = holder.getView(R.id.clickArea_v);
        questionName_tv.setHorizontalScrollBarEnabled(true);
        questionName_tv.setVerticalScrollBarEnabled(false);
        // With no data, the content, icon and bottom view keep what they last showed, and only the
        // listeners below are set.
        if (list == null || list.size()==0){

        }else {
            // Only the last row shows its bottom view; with 5 items, only position 4 does.
            if (position==list.size()-1) {
                bottom_view.setVisibility(View.VISIBLE);
            }else {
                bottom_view.setVisibility(View.GONE);
            }
            // The icon follows the stored flag, so a recycled view shows this row's tick and not
            // that of the row it held before.
            if (booleanList.get(position)) {
                choose_iv.setImageResource(R.drawable.chose);
            } else {
                choose_iv.setImageResource(R.drawable.nochose);
            }
            ErrorExamFragmentBean.DataBean.ListBean listBean = list.get(position);
            // The HTML is the question content, then for each option entry its info and options A
            // to J in that order, with null parts skipped. Example: content "Q" and one entry with
            // info "I", A "a" and B "b" gives "QIab".
            StringBuffer buffer=new StringBuffer();
            if(listBean.getQuestionContentPathStr()!=null) {
                buffer.append(listBean.getQuestionContentPathStr());
            }
            for (int i=0;i<listBean.getOptionsInfoWithBLOBs().size();i++){
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionInfo()!=null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionInfo());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionA()!=null) {
                    buffer.append( listBean.getOptionsInfoWithBLOBs().get(i).getOptionA());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionB()!=null) {
                    buffer.append( listBean.getOptionsInfoWithBLOBs().get(i).getOptionB());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionC()!=null) {
                    buffer.append( listBean.getOptionsInfoWithBLOBs().get(i).getOptionC());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionD()!=null) {
                    buffer.append( listBean.getOptionsInfoWithBLOBs().get(i).getOptionD());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionE()!=null) {
                    buffer.append( listBean.getOptionsInfoWithBLOBs().get(i).getOptionE());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionF()!=null) {
                    buffer.append( listBean.getOptionsInfoWithBLOBs().get(i).getOptionF());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionG()!=null) {
                    buffer.append( listBean.getOptionsInfoWithBLOBs().get(i).getOptionG());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionH()!=null) {
                    buffer.append( listBean.getOptionsInfoWithBLOBs().get(i).getOptionH());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionI()!=null) {
                    buffer.append( listBean.getOptionsInfoWithBLOBs().get(i).getOptionI());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionJ()!=null) {
                    buffer.append( listBean.getOptionsInfoWithBLOBs().get(i).getOptionJ());
                }
            }

            WebSettings settings = questionName_tv.getSettings();
            // Text zoom is fixed at 100 percent.
            settings. setTextZoom(100);
            settings.setSupportZoom(true);//设置可以进行缩放
            //设置默认网页字体显示大小
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The screen density picks the default zoom: 240, 320 and 213 give FAR, 120 gives
            // CLOSE, and 160 or any other value gives MEDIUM.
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
            // Single-column layout puts the content in one column as wide as the view.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // The HTML string is loaded with a null base URL, so it is taken as it is, not as
            // base64 or percent-encoded data.
            questionName_tv.loadDataWithBaseURL(null,String.valueOf(buffer),"text/html","UTF-8",null);
        }
        // Both touch callbacks are set to do nothing.
        questionName_tv.setOnTouchScreenListener(new MyWebView.OnTouchScreenListener() {
            @Override
            public void onTouchScreen() {

            }

            @Override
            public void onReleaseScreen() {

            }
        });

        // The handler keeps the position from this bind and flips that row's flag. It redraws the
        // icon at once without a rebind and logs every flag.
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
                // Called with no null check, so setiClickListener must come before any row is
                // tapped; it passes the new state and the row's knowledge list.
                iClickListener.onItemCircleClick(position,booleanList.get(position),list.get(position).getKnowledgeList());

            }
        });
    }
    @Override
    public int getItemCount() {
        // Zero until setList supplies a list.
        return list!=null?list.size():0;
    }

    /**
     * Receives the row position, its state after the tap, and that row's knowledge list.
     */
    public interface IClickListener{
        void onItemCircleClick(int position,boolean isChecked,List<ErrorExamFragmentBean.DataBean.ListBean.KnowledgeListBean> knowledgeList);
    }
    public interface IClickNameListener{
        void onItemNameClick(int position);
    }
}
