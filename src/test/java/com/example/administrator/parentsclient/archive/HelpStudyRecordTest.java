/*
 * Drives the help-study record screens under Robolectric. The list activity is started and one row
 * is checked, then clicked to open that record in read-only form. The header's right action then
 * opens the same create activity in create mode. In create mode, a queued picker result fills the
 * picture grid, and tapping a picture tile produces a preview intent that the test checks. Each
 * follow or next call reads the activity the previous screen started, so the clicks must stay in
 * this order.
 */
package com.example.administrator.parentsclient.archive;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.clickRow;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
import org.robolectric.RobolectricTestRunner;

/** Help-study records (助学记录): the local list, viewing one, and creating one with pictures. */
@RunWith(RobolectricTestRunner.class)
public class HelpStudyRecordTest {

    @Test
    public void listsRecordsOpensOneAndCreatesOneWithPictures() throws Exception {
        HelpStudyRecordActivity records = start(HelpStudyRecordActivity.class, new Intent());
        ListView list = records.findViewById(R.id.listview);
        // The list shows 15 records, and row 3's title and date both end in its index 3, so a
        // wrong row position would show in both texts.
        assertEquals(15, list.getCount());
        View row = row(list, 3);
        assertEquals("上一学期成绩助学记录一览表3", text(row, R.id.tv_title));
        assertEquals("2018/01/3", text(row, R.id.tv_time));

        clickRow(list, 3);
        HelpStudyRecordCreateActivity view = follow(records, HelpStudyRecordCreateActivity.class);
        assertEquals("上一学期成绩助学记录一览表3", text(view, R.id.tv_header_center));
        // Opening an existing record reuses the create activity; the hidden title editor is what
        // tells viewing apart from creating.
        assertEquals(View.GONE, view.findViewById(R.id.edit_title).getVisibility());

        click(records, R.id.tv_header_right);
        HelpStudyRecordCreateActivity create = follow(records, HelpStudyRecordCreateActivity.class);
        assertEquals(records.getString(R.string.P0000_tv_gv_sc_3_creat), text(create, R.id.tv_header_center));
        assertEquals(View.VISIBLE, create.findViewById(R.id.edit_title).getVisibility());

        // the add tile opens the picker; two pictures come back and fill the grid before the add tile
        RecyclerView grid = create.findViewById(R.id.recyclerview);
        // Before any picture is chosen, the grid holds only the add tile, so the count is 1 and
        // tile 0 is the add tile.
        assertEquals(1, grid.getAdapter().getItemCount());
        // The picker result has to be queued before tile 0 is clicked, so the click gets these two
        // paths back.
        PictureSelector.provide(Arrays.asList("/sdcard/a.png", "/sdcard/b.png"));
        click(shownRow(grid, 0));
        IssueGridImageAdapter adapter = (IssueGridImageAdapter) grid.getAdapter();
        // Two pictures plus the trailing add tile give 3 items; the pictures keep their order, so
        // index 1 is the second path.
        assertEquals(3, adapter.getItemCount());
        assertEquals("/sdcard/b.png", adapter.getList().get(1).getPath());

        // a picture opens the preview at its place
        shownRow(grid, 1).performClick();
        Intent intent = next(create, PictureExternalPreviewActivity.class);
        // Tile 1 is the second picture, and the preview receives that same index as "position";
        // the default -1 would mean the extra was missing.
        assertEquals(1, intent.getIntExtra("position", -1));
    }
}
