/*
 * Shows one LitePal table in a RecyclerView and keeps the adapter's list and the database in step.
 * Every removal first deletes the stored record, then changes the adapter's items and redraws the
 * whole list. The intent extra picks the table. The adapter calls back into onBookMarkAction for a
 * single row, while clear all and back are wired in initData.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.BookMarkHistoryRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.bean.db.BookMarkDB;
import com.gardelia.to.tv.screen.mirroring.smart.view.bean.db.BrowseHistoryDB;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseActivity;
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;

/**
 * The Bookmarks screen (extra IS_BOOK_MARK true) or the History screen (false): lists the stored
 * pages newest first; a row opens in the browser, its delete button removes it, clear all removes
 * every one, back closes the screen.
 */
public class BookMarkHistoryActivity extends BaseActivity implements BookMarkHistoryRvAdapter.OnBookMarkActionListener {
    @BindView(R.id.status_bar_view)
    public View statusBarView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.book_mark_history_rv)
    public RecyclerView historyRv;
    @BindView(R.id.clear_all_btn)
    public TextView clearAllBtn;
    @BindView(R.id.back_btn)
    public ImageView backBtn;

    public boolean isBookMark;
    public BookMarkHistoryRvAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_mark_history;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The spacer view is sized to the device's status bar height, so the title row starts
        // below the status bar.
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = StatusBarHelper.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
        // When the extra is missing, the default false opens the History screen.
        isBookMark = getIntent().getBooleanExtra("IS_BOOK_MARK", false);
        titleTv.setText(isBookMark ? R.string.web_bookmarks : R.string.web_history);
        // The clear-all lambda below captures this same class, so it always empties the table that
        // was listed.
        Class<? extends LitePalSupport> table = isBookMark ? BookMarkDB.class : BrowseHistoryDB.class;
        // The query result is copied into a new ArrayList, so the adapter holds a list that clear
        // and remove can change.
        ArrayList list = new ArrayList<>(LitePal.order("id desc").find(table));
        adapter = new BookMarkHistoryRvAdapter(list, isBookMark);
        adapter.setListener(this);
        historyRv.setLayoutManager(new LinearLayoutManager(this));
        historyRv.setAdapter(adapter);
        clearAllBtn.setOnClickListener(v -> {
            // The database is cleared before the adapter's list, so the screen and storage end up
            // empty together.
            LitePal.deleteAll(table);
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
        });
        backBtn.setOnClickListener(v -> finish());
    }

    /**
     * A row's delete button (a bookmark when isBookMark, else a visit): removes that stored record
     * and its row.
     */
    @Override
    public <T> void onBookMarkAction(T item, boolean isBookMark) {
        ((LitePalSupport) item).delete();
        adapter.getItems().remove(item);
        // The whole list is redrawn, not just the removed row.
        adapter.notifyDataSetChanged();
    }
}
