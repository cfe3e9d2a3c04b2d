/*
 * Shows a plain list of knowledge items handed over by the caller, under a header whose title
 * comes from a string resource. The items come from the launching intent's "knowledgeList"
 * string-array extra and appear one per row in the platform's simple single-line item layout.
 * Tapping the header's left area closes the screen.
 */
package com.example.administrator.parentsclient.activity.home.help;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.UiUtil;

public class SuggestionKnowledgeActivity extends AppCompatActivity {

    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.knowledge_list)
    ListView knowledgeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_knowledge);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvHeaderCenter.setText(UiUtil.getString(R.string.P0000_need_learn_knowledge));
        // Each array element becomes one row, in array order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(SuggestionKnowledgeActivity.this, android.R.layout.simple_list_item_1
        , getIntent().getStringArrayExtra("knowledgeList"));
        knowledgeList.setAdapter(adapter);

        // The back area only finishes this activity, which returns the user to the previous
        // screen.
        llHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuggestionKnowledgeActivity.this.finish();
            }
        });
    }
}
