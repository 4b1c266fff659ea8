/*
 * Decides from each scroll event whether the next page should be requested. onScrolled gets the
 * last visible position from whichever layout manager was given, then updates shared state in
 * order: a shrinking item count resets paging, a growing one ends the wait for the last load, and
 * a position near the end starts a new load through onLoadMore. The caller loads the first page
 * itself. loading starts true, so nothing fires until those first items arrive.
 */
package com.quasatro.moyprof.moyprof.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Endless-scroll listener: calls onLoadMore with the next page number when the list is scrolled
 * to within visibleThreshold items of its end. Java, so that overrides may take the view as
 * RecyclerView or RecyclerView?.
 */
public abstract class InfScroll extends RecyclerView.OnScrollListener {
    // Items left below the last visible one before more are loaded.
    private int visibleThreshold = 5;
    private int currentPage = 0;
    // Item count after the last load.
    private int previousTotalItemCount = 0;
    // True while waiting for the last requested page to arrive.
    private boolean loading = true;
    private final int startingPageIndex = 0;

    private final RecyclerView.LayoutManager mLayoutManager;

    public InfScroll(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public InfScroll(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // With 3 spans the threshold becomes 15, since one row of a staggered grid holds several
        // items.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public InfScroll(RecyclerView.LayoutManager layoutManager) {
        // Other layout managers give no last visible position, so it stays 0, and a load fires
        // only while fewer than visibleThreshold items exist.
        this.mLayoutManager = layoutManager;
    }

    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        // Starting at 0 keeps the result non-negative when spans report no position.
        int maxSize = 0;
        for (int position : lastVisibleItemPositions) {
            if (position > maxSize) {
                maxSize = position;
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.getItemCount();

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions =
                    ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // The list was cleared: start over.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // The item count grew, so the last load has finished.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // With threshold 5 and 20 items, last visible 15 gives 20 > 20, so no load. Last visible
        // 16 gives 21 > 20, so the next page is requested, and loading stays true until the count
        // exceeds 20.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
