/*
 * Tests the find-a-lawyer list, the binding of its lawyer rows and a lawyer's profile, signed in
 * as 13800000002 against a fresh ApiServer. The list pages through the server's lawyers and
 * applies the filters chosen in its header's popup menus, and the search box, to each load. rows
 * counts lawyers without the header item, and pick chooses an entry in the latest filter menu by
 * its shown text.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.FragmentGroupFindLawyerAdapter_1;
import com.jalnoria.attorneyuser.adapter.MyCollectionAdapter;
import com.jalnoria.attorneyuser.bean.base.LawyerBean;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static com.jalnoria.attorneyuser.TestApp.tap;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindLawyerTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        GlobalVariables.setToken(server.signIn("13800000002"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Rows of the list, less its header. */
    private static int rows(RecyclerView list) {
        // Position 0 is the header with the filter buttons and search box, so ten rows means ten
        // lawyers.
        return list.getAdapter().getItemCount() - 1;
    }

    /** Picks the row of the given name in the last filter menu's list (0 the left one, 1 the right one). */
    private static void pick(int column, String name) {
        // A one-column menu is itself the ListView; a two-column one is a group whose child at the
        // column index is the list. Entries are matched by building each row view through the
        // adapter and reading its text.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View menu = popup.getContentView();
        ListView list = (ListView) (menu instanceof ListView ? menu : ((ViewGroup) menu).getChildAt(column));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((TextView) list.getAdapter().getView(i, null, list)).getText().toString())) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails with the missing name, so a changed menu entry shows in the test result.
        throw new AssertionError(name);
    }

    @Test
    public void theFreeLawyersPageAndOpenTheirProfiles() throws Exception {
        FindLawyerActivity_1 find = Robolectric.buildActivity(FindLawyerActivity_1.class).setup().get();
        RecyclerView list = find.findViewById(R.id.lrv_list);
        // Ten on the first page; scrolling far past the end loads the remaining two.
        TestApp.runUntil(() -> rows(list) == 10);
        list.scrollBy(0, 100000);
        TestApp.runUntil(() -> rows(list) == 12);

        // Row 1 is scrolled into view and laid out so it has a holder. It is the first lawyer, L1,
        // whose id goes to the profile as law_id.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent profile = TestApp.nextStartedActivity();
        assertEquals(LawyerDetailsListActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("L1", profile.getStringExtra("law_id"));
    }

    @Test
    public void theCityDistrictTypeAndSearchNarrowTheList() throws Exception {
        FindLawyerActivity_1 find = Robolectric.buildActivity(FindLawyerActivity_1.class).setup().get();
        RecyclerView list = find.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> rows(list) == 10);
        // The header view is kept for the whole test; its buttons open the filter menus.
        View header = list.findViewHolderForAdapterPosition(0).itemView;

        // a city alone, its menu closed with no district, does not change the next page's filter
        tap(header.findViewById(R.id.btn1));
        pick(0, "上海");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // The next page still arrives unfiltered, bringing the total to twelve.
        list.scrollBy(0, 100000);
        TestApp.runUntil(() -> rows(list) == 12);
        // Returns to the top so the kept header is on screen before its button is tapped again.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        tap(header.findViewById(R.id.btn1));
        pick(0, "北京");
        pick(1, "朝阳");
        // City plus district narrows the list to three, and btn1 then shows the district.
        TestApp.runUntil(() -> rows(list) == 3);
        assertEquals("朝阳", ((TextView) header.findViewById(R.id.btn1)).getText().toString());

        tap(header.findViewById(R.id.btn2));
        pick(0, "刑事辩护");
        // The type filter adds to the district and leaves two.
        TestApp.runUntil(() -> rows(list) == 2);

        // the search text goes with one load only
        ((EditText) header.findViewById(R.id.edt_search)).setText("高雪");
        tap(header.findViewById(R.id.img_search));
        // One match, and the search box is cleared once the load is made.
        TestApp.runUntil(() -> rows(list) == 1);
        assertEquals("", ((EditText) header.findViewById(R.id.edt_search)).getText().toString());
        // nobody of that name: the list is empty and says so
        ((EditText) header.findViewById(R.id.edt_search)).setText("无此律师");
        tap(header.findViewById(R.id.img_search));
        TestApp.runUntil(() -> rows(list) == 0);
        assertEquals(View.VISIBLE, find.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aRecycledLawyerRowKeepsNoAreaOrFirmOfTheLawyerBefore() {
        // Gson builds one lawyer with area and firm and one with neither. Each adapter creates a
        // single holder and binds the first lawyer, then the second, into it, as RecyclerView does
        // when it reuses a row. The row must then show no area and not the first lawyer's firm.
        LawyerBean full = new Gson().fromJson("{\"username\":\"王明\",\"address\":\"北京\",\"grade\":\"1\",\"office\":\"明德律师事务所\"}", LawyerBean.class);
        LawyerBean bare = new Gson().fromJson("{\"username\":\"李华\",\"grade\":\"1\"}", LawyerBean.class);
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (BaseRecyclerAdapter<LawyerBean> adapter : Arrays.asList(new FragmentGroupFindLawyerAdapter_1(), new MyCollectionAdapter())) {
            adapter.setDataList(Arrays.asList(full, bare));
            BaseRecyclerViewHolder row = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(row, 0);
            adapter.onBindViewHolder(row, 1);
            assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_area)).getText().toString());
            assertNotEquals("明德律师事务所", ((TextView) row.itemView.findViewById(R.id.tv_firm)).getText().toString());
        }
    }

    @Test
    public void theProfileShowsTheLawyerAndFollowsCallsAndSavesTheCard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawyerDetailsListActivity.class);
        intent.putExtra("law_id", "L4");
        // Profile of L4: the name arrives from the server, and the price, rating and follow label
        // are filled with it.
        LawyerDetailsListActivity profile = Robolectric.buildActivity(LawyerDetailsListActivity.class, intent).setup().get();
        TextView name = profile.findViewById(R.id.tv_name);
        TestApp.runUntil(() -> name.getText().length() > 0);
        assertEquals("陈静", name.getText().toString());
        assertEquals("80律币", ((TextView) profile.findViewById(R.id.tv_amount1)).getText().toString());
        assertEquals("5.0", ((TextView) profile.findViewById(R.id.tv_start_count)).getText().toString());
        TextView focus = profile.findViewById(R.id.tv_focus);
        assertEquals("加关注", focus.getText().toString());

        // Each label change comes asynchronously, so following and unfollowing are each waited
        // for.
        tap(profile.findViewById(R.id.ll_focus));
        TestApp.runUntil(() -> "已关注".equals(focus.getText().toString()));
        tap(profile.findViewById(R.id.ll_focus));
        TestApp.runUntil(() -> "加关注".equals(focus.getText().toString()));

        tap(profile.findViewById(R.id.ll_tel));
        Intent call = TestApp.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:400-800-0004"), call.getData());

        // Saving the card shows a popup with the lawyer's name. Its commit toasts success, checked
        // right after the tap with no wait.
        tap(profile.findViewById(R.id.ll_save));
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("陈静", ((TextView) card.getContentView().findViewById(R.id.tv_name)).getText().toString());
        tap(card.getContentView().findViewById(R.id.tv_commit));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
