/*
 * Sets each cell's offsets from its column, the adapter position modulo spanCount, so neighbouring
 * columns are always spacing apart; includeEdge adds spacing on the outer sides and above and
 * below rows, otherwise only rows after the first get a top offset.
 */
package app.main.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Equal spacing between the cells of a grid and, with includeEdge, around them.
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // Left shrinks and right grows with the column so each inner gap right(c)+left(c+1)
            // equals spacing: with spanCount 2 and spacing 5, column 0 gets 5 and 2, column 1 gets
            // 3 and 5, by integer division.
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
        } else {
            // Without edges, spanCount 2 and spacing 5 give column 0 left 0 and right 3, and
            // column 1 left 2 and right 0.
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }
    }
}
