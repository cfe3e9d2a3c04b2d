/*
 * Tests the friend-request screen against the seeded server, where exactly one request is pending.
 * openRequests logs in, starts the screen directly and waits for that row; friends scans the
 * server's friend records for one direction of a pair. Agreeing must store the friendship both
 * ways and empty the list, while a request removed from the server before the tap must fail with a
 * toast and store nothing.
 */
package com.example.administrator.parentsclient.circle;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.count;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.Screens;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.circle.FriendsRequestActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Friend requests (MessageActivity starts the screen with a plain intent): agree, and a request gone meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class FriendsRequestTest extends WithSchoolServer {

    /**
     * Requires login first; the seeded data yields exactly one pending request, which both tests
     * act on.
     */
    private ListView openRequests() throws Exception {
        loginAsVip();
        FriendsRequestActivity screen = start(FriendsRequestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendsRequestActivity.class));
        ListView lv = screen.findViewById(R.id.lv);
        await(() -> count(lv) == 1);
        return lv;
    }

    /**
     * Direction matters: friends(a, b) matches only a record whose uid is a and friendUid is b.
     */
    private boolean friends(String uid, String friendUid) {
        for (JsonElement f : server.records().area("circle").getAsJsonArray("friends")) {
            if (uid.equals(f.getAsJsonObject().get("uid").getAsString())
                    && friendUid.equals(f.getAsJsonObject().get("friendUid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void agreeingMakesBothFriends() throws Exception {
        ListView lv = openRequests();
        View row = row(lv, 0);
        assertEquals("张伟", Screens.text(row, R.id.tv_name));
        assertEquals("我是张小军的家长", Screens.text(row, R.id.tv_message));
        // Agree answers the request on the server and then reloads the list.
        click(row.findViewById(R.id.tv_agree));
        awaitToast(string(R.string.circle_friend_added));
        await(() -> count(lv) == 0);
        // With no request left, the empty hint shows in place of the list.
        assertEquals(View.VISIBLE, lv.getRootView().findViewById(R.id.tv_empty).getVisibility());
        // Agreeing must create both records, one per direction.
        assertTrue(friends("10001", "10003") && friends("10003", "10001"));
    }

    @Test
    public void aRequestHandledMeanwhileIsRefused() throws Exception {
        ListView lv = openRequests();
        // Removing the only pending request imitates one handled elsewhere; the row stays on
        // screen because the list is not reloaded.
        server.records().area("circle").getAsJsonArray("friendAsks").remove(0);
        click(row(lv, 0).findViewById(R.id.tv_agree));
        awaitToast(string(R.string.circle_operation_fail));
        // A refused agree must not leave a friend record behind.
        assertTrue(!friends("10001", "10003"));
    }
}
