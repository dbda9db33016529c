// Stand-in for the support library v7's LinearLayoutManager: RecyclerView's stand-in lays its items out
// in a vertical list itself.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Lays nothing out, unlike the real manager.
     */
    public LinearLayoutManager(Context context) {
    }
}
