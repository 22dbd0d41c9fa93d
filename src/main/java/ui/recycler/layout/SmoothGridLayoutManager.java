/*
 * A staggered grid layout manager whose smooth scrolls are driven by a SpeedScroller aimed at the
 * requested position; the RecyclerView state is not used. A scale factor fixed at 1 is exposed
 * through a static getter.
 */
package ui.recycler.layout;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import org.galvevex.SpeedScroller;

public class SmoothGridLayoutManager extends StaggeredGridLayoutManager {

  //缩放比例
  private float scaleFactor = 1f;

  public SmoothGridLayoutManager(int spanCount, int orientation) {
    super(spanCount, orientation);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    SpeedScroller scroller=new SpeedScroller(this,recyclerView.getContext());
    scroller.setTargetPosition(position);
    startSmoothScroll(scroller);
  }
/**
 * Nothing in this class changes the factor, so this returns 1.
 */
public static float getScaleFactor(SmoothGridLayoutManager sm) {
    return sm.scaleFactor;
  }
}
