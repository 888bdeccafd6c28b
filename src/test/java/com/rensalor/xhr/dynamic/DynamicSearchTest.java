/*
 * Searches from the dynamics tab. Its right button opens the keyword screen, and the search key
 * opens DynamicSearchActivity. That screen's three tab fragments each hold a list with the same
 * view id, one for dynamics, one for people and one for linked goods. With the keyword 红 the test
 * expects one hit in each list, and it unfollows the person found, checking the follow record is
 * gone from the server.
 */
package com.rensalor.xhr.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.DynamicSearchActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchActivity;
import com.rensalor.xhr.mvp.ui.fragment.DynamicFragment;
import com.rensalor.xhr.mvp.ui.fragment.DynamicSearchCosmeticsFragment;
import com.rensalor.xhr.mvp.ui.fragment.DynamicSearchDynamicFragment;
import com.rensalor.xhr.mvp.ui.fragment.DynamicSearchFriendFragment;

import org.junit.Test;

/** Searching dynamics (by text and by linked goods) and people, and following one found. */
public class DynamicSearchTest extends DynamicTestSupport {

    /**
     * The three result tabs share the recyclerView id, so the fragment class decides which list
     * comes back.
     */
    private RecyclerView list(DynamicSearchActivity search, Class<? extends android.support.v4.app.Fragment> tab) {
        return fragment(search, tab).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void searchDynamicsGoodsAndPeople() {
        loginAs("13800000003", "111111");
        MainActivity main = openDynamicTab();
        tap(fragment(main, DynamicFragment.class).getView().findViewById(R.id.ll_right_click));
        SearchActivity keyword = follow(SearchActivity.class);
        EditText input = keyword.findViewById(R.id.et_search);
        // Typing and then firing IME_ACTION_SEARCH stands in for pressing the keyboard's search
        // key.
        input.setText("红");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        DynamicSearchActivity search = follow(DynamicSearchActivity.class);

        RecyclerView dynamics = list(search, DynamicSearchDynamicFragment.class);
        assertEquals(1, dynamics.getAdapter().getItemCount());
        assertEquals("今日试色", text(row(dynamics, 0), R.id.tv_title));

        RecyclerView people = list(search, DynamicSearchFriendFragment.class);
        assertEquals(1, people.getAdapter().getItemCount());
        assertEquals("鑫红人", text(row(people, 0), R.id.tv_name));
        // The found person is already followed. Tapping the label unfollows them, turning it to 关注
        // and leaving no follow with userId 3 stored.
        assertEquals("已关注", text(row(people, 0), R.id.tv_type));
        tap(row(people, 0).findViewById(R.id.tv_type));
        assertEquals("关注", text(row(people, 0), R.id.tv_type));
        assertTrue(stored("follows", "userId", 3).isEmpty());
        // 今日试色 links the good 丝绒哑光口红
        assertEquals(1, list(search, DynamicSearchCosmeticsFragment.class).getAdapter().getItemCount());
    }
}
