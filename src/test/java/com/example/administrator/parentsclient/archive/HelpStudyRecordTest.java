package com.example.administrator.parentsclient.archive;

import static com.example.administrator.parentsclient.archive.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.shortcut.helpstudy.HelpStudyRecordActivity;
import com.example.administrator.parentsclient.activity.shortcut.helpstudy.HelpStudyRecordCreateActivity;
import com.example.administrator.parentsclient.adapter.circle.IssueGridImageAdapter;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 26, help-study records (助学记录): the local list, viewing one, and creating one with pictures. */
@RunWith(RobolectricTestRunner.class)
public class HelpStudyRecordTest {

    @Test
    public void listsRecordsOpensOneAndCreatesOneWithPictures() throws Exception {
        HelpStudyRecordActivity records = Robolectric.buildActivity(HelpStudyRecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.listview);
        assertEquals(15, list.getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("上一学期成绩助学记录一览表3", text(row, R.id.tv_title));
        assertEquals("2018/01/3", text(row, R.id.tv_time));

        Screens.pause();
        list.performItemClick(null, 3, 3);
        Intent intent = shadowOf(records).getNextStartedActivity();
        HelpStudyRecordCreateActivity view = Robolectric.buildActivity(HelpStudyRecordCreateActivity.class, intent).setup().get();
        assertEquals("上一学期成绩助学记录一览表3", text(view, R.id.tv_header_center));
        assertEquals(View.GONE, view.findViewById(R.id.edit_title).getVisibility());

        Screens.pause();
        records.findViewById(R.id.tv_header_right).performClick();
        intent = shadowOf(records).getNextStartedActivity();
        HelpStudyRecordCreateActivity create = Robolectric.buildActivity(HelpStudyRecordCreateActivity.class, intent).setup().get();
        assertEquals(records.getString(R.string.P0000_tv_gv_sc_3_creat), text(create, R.id.tv_header_center));
        assertEquals(View.VISIBLE, create.findViewById(R.id.edit_title).getVisibility());

        // the add tile opens the picker; two pictures come back and fill the grid before the add tile
        RecyclerView grid = create.findViewById(R.id.recyclerview);
        assertEquals(1, grid.getAdapter().getItemCount());
        PictureSelector.provide(Arrays.asList("/sdcard/a.png", "/sdcard/b.png"));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IssueGridImageAdapter adapter = (IssueGridImageAdapter) grid.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals("/sdcard/b.png", adapter.getList().get(1).getPath());

        // a picture opens the preview at its place
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        intent = shadowOf(create).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
    }
}
