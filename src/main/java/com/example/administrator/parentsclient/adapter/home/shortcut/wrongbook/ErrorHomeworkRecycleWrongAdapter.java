/*
 * Shows wrong-answer homework questions in a RecyclerView, each row with its question content, two
 * counts and a selectable circle. setList supplies the rows and sizes booleanList, a parallel list
 * of per-row selected flags. onBindViewHolder reads those flags to pick the chose or nochose icon,
 * and the circle click toggles them. Binding also builds each row's full question text for
 * IClickNameListener and renders the question as rich text, using the MyWebView as well when the
 * content has no visible text. Callers can read or replace the flags, but binding indexes them by
 * position, so they must cover every row.
 */
package com.example.administrator.parentsclient.adapter.home.shortcut.wrongbook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.bean.error.ErrorHomeworkFragmentBean;
import com.example.administrator.parentsclient.utils.URLImageParser;
import com.example.administrator.parentsclient.view.MyWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErrorHomeworkRecycleWrongAdapter
		extends RecyclerView.Adapter<BaseViewHolder> {
	private Context             context;
	/**
	 * Rows supplied by setList; null until then, which makes getItemCount return 0.
	 */
	private List<ErrorHomeworkFragmentBean.DataBean.ListBean>list;
	private String subjectName;
	/**
	 * One selected flag per row, indexed by adapter position.
	 */
	private List<Boolean> booleanList=new ArrayList<>();

	/**
	 * list is still null here, so getItemCount() returns 0 and the loop adds nothing; booleanList
	 * stays empty until setList runs.
	 */
	public ErrorHomeworkRecycleWrongAdapter(Context context,
	                                        String subjectName) {
		this.context = context;
		this.subjectName = subjectName;
		for (int i = 0; i < getItemCount(); i++) {
			booleanList.add(false);
		}
	}

	/**
	 * Replaces the flags as given and redraws all rows, so the new list needs an entry for each
	 * row position.
	 */
	public void setBooleanList( List<Boolean> booleanList) {
		this.booleanList = booleanList;
		notifyDataSetChanged();
	}

	public void setList(
			List<ErrorHomeworkFragmentBean.DataBean.ListBean> list) {
		this.list = list;

		// With nothing selected, the flags are rebuilt as all false, one per row. Otherwise the
		// existing flags are kept and only the tail is padded. For example, 10 flags and a new
		// list of 15 rows adds 5 false entries and keeps the earlier selections.
		if (!booleanList.contains(true)){
			booleanList=new ArrayList<>();

			for (int i = 0; i < getItemCount(); i++) {
				booleanList.add(false);
			}
		}else {
			// If the new list is not longer than the old flag count, this loop runs zero times and
			// the extra flags remain.
			int lastPageSize=booleanList.size();
			for (int i = 1; i <=list.size()-lastPageSize; i++) {
				booleanList.add(false);
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Returns the live list, so a caller's changes show up on the next bind.
	 */
	public List<Boolean> getBooleanList() {
		return booleanList;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every view type inflates the same item_wrong layout.
		return BaseViewHolder.creatViewHolder(context,parent, R.layout.item_wrong);
	}
	@Override
	public void onBindViewHolder(final BaseViewHolder holder,
	                             final int position) {
		final MyWebView questionName_tv = (MyWebView) holder.getView(R.id.questionName_tv);
		final TextView tv_content = (TextView) holder.getView(R.id.tv_content);
		LinearLayout layout_item = (LinearLayout) holder.getView(R.id.layout_item);
		final ImageView choose_iv = (ImageView) holder.getView(R.id.choose_iv);

		final RelativeLayout contentRl = (RelativeLayout) holder.getView(R.id.content_rl);
		final View bottomView = (View) holder.getView(R.id.bottom_view);
		final View clickAreaV=(View)holder.getView(R.id.clickArea_v);

		questionName_tv.setHorizontalScrollBarEnabled(true);//水平显示滚动条
		questionName_tv.setVerticalScrollBarEnabled(false); //垂直不显示小方块

		// buffer collects the full question text for the name-click callback. It stays empty when
		// there are no rows, though the listeners below are still attached.
		final StringBuffer buffer = new StringBuffer();
		if (list != null && list.size() != 0) {
			ErrorHomeworkFragmentBean.DataBean.ListBean listBean = list.get(position);
			if (listBean.getQuestionContentPathStr() != null)
				buffer.append(listBean.getQuestionContentPathStr());
			// For each option record, the info field and then options A through J are appended in
			// that order, skipping nulls, with no separator between them.
			for (int i = 0; i < listBean.getOptionsInfoWithBLOBs()
					.size(); i++) {
				if (listBean.getOptionsInfoWithBLOBs()
						.get(i).getOptionInfo() != null)
					buffer.append(listBean.getOptionsInfoWithBLOBs()
							              .get(i)
							              .getOptionInfo());
				if (listBean.getOptionsInfoWithBLOBs()
						.get(i)
						.getOptionA() != null)
					buffer.append(listBean.getOptionsInfoWithBLOBs()
							              .get(i)
							              .getOptionA());
				if (listBean.getOptionsInfoWithBLOBs()
						.get(i)
						.getOptionB() != null)
					buffer.append(listBean.getOptionsInfoWithBLOBs()
							              .get(i)
							              .getOptionB());
				if (listBean.getOptionsInfoWithBLOBs()
						.get(i)
						.getOptionC() != null)
					buffer.append(listBean.getOptionsInfoWithBLOBs()
							              .get(i)
							              .getOptionC());
				if (listBean.getOptionsInfoWithBLOBs()
						.get(i)
						.getOptionD() != null)
					buffer.append(listBean.getOptionsInfoWithBLOBs()
							              .get(i)
							              .getOptionD());
				if (listBean.getOptionsInfoWithBLOBs()
						.get(i)
						.getOptionE() != null)
					buffer.append(listBean.getOptionsInfoWithBLOBs()
							              .get(i)
							              .getOptionE());
				if (listBean.getOptionsInfoWithBLOBs()
						.get(i)
						.getOptionF() != null)
					buffer.append(listBean.getOptionsInfoWithBLOBs()
							              .get(i)
							              .getOptionF());
				if (listBean.getOptionsInfoWithBLOBs()
						.get(i)
						.getOptionG() !=
						null) buffer.append(listBean.getOptionsInfoWithBLOBs()
						                            .get(i)
						                            .getOptionG());
				if (listBean.getOptionsInfoWithBLOBs()
						.get(i)
						.getOptionH() != null)
					buffer.append(listBean.getOptionsInfoWithBLOBs()
							              .get(i)
							              .getOptionH());
				if (listBean.getOptionsInfoWithBLOBs()
						.get(i)
						.getOptionI() != null)
					buffer.append(listBean.getOptionsInfoWithBLOBs()
							              .get(i)
							              .getOptionI());
				if (listBean.getOptionsInfoWithBLOBs()
						.get(i)
						.getOptionJ() != null)
					buffer.append(listBean.getOptionsInfoWithBLOBs()
							              .get(i)
							              .getOptionJ());
			}

			TextView tv_total_revised_quantity = (TextView) holder.getView(R.id.tv_total_revised_quantity);
			TextView tv_total_repeated_exercises = (TextView) holder.getView(R.id.tv_total_repeated_exercises);

			// Both counts get the 次 suffix, so a count of 3 shows as "3次".
			tv_total_revised_quantity.setText(list.get(position)
					                                  .getTotalRevisedQuantity() + "次");

			tv_total_repeated_exercises.setText(list.get(position)
					                                    .getTotalRepeatedExercises() + "次");


			// Sets the icon from the stored flag so recycled views don't keep another row's state.
			if (booleanList.get(position)){
				choose_iv.setImageResource(R.drawable.chose);
			}else {
				choose_iv.setImageResource(R.drawable.nochose);
			}
			// sb starts with the question content alone; unlike buffer it holds no option text
			// yet.
			StringBuffer sb = new StringBuffer();
			if (listBean.getQuestionContentPathStr() != null)
				sb.append(listBean.getQuestionContentPathStr());

			String questionContent=sb.toString();
			//去掉所有标签、换行和&nbsp;
			String reg = "<[^>]*>|\\n|&nbsp;";

			// The stripped copy is only used to test for visible text. The TextView still gets the
			// raw HTML in sb so images load through URLImageParser, and the web view is cleared.
			if (!TextUtils.isEmpty(questionContent)) {
				Pattern p  = Pattern.compile(reg);
				Matcher m  = p.matcher(questionContent);
				questionContent = m.replaceAll("");
				questionName_tv.loadData("", "text/html; charset=UTF-8", null);
				URLImageParser imageGetter = new URLImageParser(tv_content);
				//设置富文本
				tv_content.setText(Html.fromHtml(String.valueOf(sb), imageGetter, null));
			}
			// Runs when the content is missing or has nothing left after stripping. For example,
			// content that is only an img tag strips to "", so the branch above has already run.
			// This branch then appends each option's info to sb and shows the result in both the
			// web view and the TextView.
			if (TextUtils.isEmpty(questionContent)) {
				for (ErrorHomeworkFragmentBean.DataBean.ListBean
						     .OptionsInfoWithBLOBsBean optionBeansTitle : listBean.getOptionsInfoWithBLOBs()) {
					if (optionBeansTitle.getOptionInfo() != null) {
						sb.append(optionBeansTitle.getOptionInfo());
					}
				}
				questionName_tv.loadDataWithBaseURL(null, String.valueOf(sb), "text/html", "UTF-8", null);
				URLImageParser imageGetter = new URLImageParser(tv_content);
				//设置富文本
				tv_content.setText(Html.fromHtml(String.valueOf(sb), imageGetter, null));

			}
		}



		// A row tap reports the position and the combined question and option text built above.
		layout_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				iClickNameListener.onItemNameClick(position,buffer.toString());
			}
		});
		// Flips this row's flag and updates the icon in place, without notifying the adapter.
		clickAreaV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (booleanList.get(position)){
					booleanList.set(position,false);
				}else {
					booleanList.set(position,true);
				}
				if (booleanList.get(position)){
					choose_iv.setImageResource(R.drawable.chose);
				}else {
					choose_iv.setImageResource(R.drawable.nochose);
				}
				// Logs every flag, not just the changed one.
				for (Boolean aBoolean : booleanList) {
					Log.e("ErrorRecycleAdapter", "aBoolean:"+aBoolean );
				}

				// Needs list non-null; reports the new state together with the row's knowledge
				// list to a listener, where one is set.
				if (iClickListener != null)
					iClickListener.onItemCircleClick(position,booleanList.get(position),list.get(position).getKnowledgeList());
			}
		});
	}

	@Override
	public int getItemCount() {
		// Zero before setList is called or after it is given null.
		return list == null ? 0 : list.size();
	}


	/**
	 * Receives the row position, its new selected state and the row's knowledge list after each
	 * circle toggle.
	 */
	public interface IClickListener {
		public void onItemCircleClick(int position, boolean circleState, List<ErrorHomeworkFragmentBean.DataBean.ListBean.KnowledgeListBean> knowledgeListBeans);
	}

	/**
	 * Receives the row position and the combined question and option text from onBindViewHolder.
	 */
	public interface IClickNameListener{
		public void  onItemNameClick(int position,String question);
	}

	public void setiClickListener(IClickListener iClickListener) {
		this.iClickListener = iClickListener;
	}

	public void setiClickNameListener(IClickNameListener iClickNameListener) {
		this.iClickNameListener = iClickNameListener;
	}

	/**
	 * Both start null and are set only through the two setters above.
	 */
	private IClickListener iClickListener;
	private IClickNameListener iClickNameListener;
}
