/*
 * Sets horizontal gaps for RecyclerView items. The first item gets no left gap and the last no
 * right gap, while every other side gets half the spacing, so neighbours sit one full spacing
 * apart. The dp value is converted to pixels once, in the constructor.
 */
package app.redirect;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacingPx;
    public EdgeSpacingItemDecoration(int spacingDp, Context context) {
        spacingPx = dpToPx(spacingDp, context);
    }

    public int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px, and each inner side
        // gets 14.
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int lastPosition = parent.getAdapter().getItemCount() - 1;

        // Checked before the last-position case, so a single-item list gets the first item's
        // offsets.
        if (position == 0) {
            outRect.left = 0;
            outRect.right = spacingPx / 2;
        } else if (position == lastPosition) {
            outRect.left = spacingPx / 2;
            outRect.right = 0;
        } else {
            outRect.left = spacingPx / 2;
            outRect.right = spacingPx / 2;
        }
    }

}
