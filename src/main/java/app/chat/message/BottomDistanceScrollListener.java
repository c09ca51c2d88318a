/*
 * Scroll listener that logs each vertical scroll delta. It then stores on the fragment how far the
 * last laid-out child ends above the list's inner bottom edge.
 */
package app.chat.message;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class BottomDistanceScrollListener extends RecyclerView.OnScrollListener {

    public final MessageListFragment fragment;

    public BottomDistanceScrollListener(MessageListFragment fragment) {
      this.fragment = fragment;
    }

      @Override
      public void onScrolled(RecyclerView view, int x, int y) {
          String line = "on scrolled y=" + y;
          if (line != null) {
              Log.d("SCROLL", line.toString());
          }
          // Without a linear layout manager or any attached child, the fragment's previous
          // bottomDistance is left unchanged.
          if (view.getLayoutManager() instanceof LinearLayoutManager) {
              int childCount = view.getChildCount();
              if (childCount > 0) {
                  View lastChildView = view.getChildAt(childCount - 1);
                  int lastChildBottom = lastChildView.getBottom();
                  int recyclerBottom = view.getHeight() - view.getPaddingBottom();
                  // Example: height 1000, bottom padding 20 and last child bottom 900 give 80. A
                  // child reaching past the padding gives a negative value.
                  int bottomDistance = recyclerBottom - lastChildBottom;
                  fragment.bottomDistance = bottomDistance;
              }
          }
      }
}
