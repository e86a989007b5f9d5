/*
 * After each scroll, checks whether the last adapter position is visible. If it is, the listener
 * raises its page counter and calls onLoadMore. askedAtCount remembers the item count at the last
 * call, so one list length fires only once.
 */
package garvidor.companyapp.training.Component;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when the last item comes into view, once for each
 * length of the list.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager mLinearLayoutManager;
    private int current_page = 1;
    /**
     * -1 so that the first nonempty list can fire.
     */
    private int askedAtCount = -1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // Example: with 10 items, showing position 9 fires page 2. Further scrolling fires nothing
        // until the count changes, for instance to 20.
        if (totalItemCount > 0 && totalItemCount != askedAtCount
                && mLinearLayoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            askedAtCount = totalItemCount;
            current_page++;
            onLoadMore(current_page);
        }
    }

    public abstract void onLoadMore(int current_page);
}
