/*
 * Shows the shop page: a grid of fixed icon entries plus data fetched from the shop API.
 * onViewCreated attaches the presenter and builds the adapter. It shows the icons with empty
 * remote lists and starts the fetch. The presenter then calls showLoading, showData or showError,
 * which switch the StateLayout between its loading, content and error states. The presenter is
 * detached in onDestroyView, so callbacks stop once the view is gone.
 */
package org.galvevex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import app.ui.state.StateLayout;

import ui.recycler.layout.SmoothGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends EventFragment implements FetchView {
  private View rootView;
  StateLayout stateView;
  RecyclerView recyclerView;
  private StorePageAdapter adapter;

  /**
   * Created with the fragment and reattached to each new view in onViewCreated.
   */
  FetchPresenter presenter = new FetchPresenter();

  @Override
  public void showLoading() {
    stateView.setState(LoadState.LOADING);
    LoadTracker.update();
  }

  @Override
  public void showData(String jsonStr) {
    stateView.setState(LoadState.CONTENT);
    ItemGroup group = JsonParser.parseObject(jsonStr, ItemGroup.class);

    // The local icon list is passed again, so fetched data replaces only the remote parts and the
    // icons stay.
    adapter.setData(group.getItems(), items, group.getExtras());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.ci, null);
    stateView = (StateLayout) rootView.findViewById(R.id.hy);
    recyclerView = (RecyclerView) rootView.findViewById(R.id.ne);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.detachView();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.setView(this);
    // Load tracking begins before the fetch, and LoadTracker.update follows once it is requested.
    LoadTracker.begin("0");
    adapter = new StorePageAdapter(getContext());
    recyclerView.setLayoutManager(new SmoothGridLayoutManager(3, OrientationHelper.VERTICAL));
    recyclerView.setAdapter(adapter);
    // The fixed icons are rebuilt each time the view is created, so a recreated view starts from
    // an empty list.
    items.clear();
    items.add(new IconItem(R.drawable.t6, R.string.ie));
    items.add(new IconItem(R.drawable.sr, R.string.i7));
    items.add(new IconItem(R.drawable.ti, R.string.il));
    items.add(new IconItem(R.drawable.t5, R.string.ic));
    items.add(new IconItem(R.drawable.sv, R.string.i8));
    // Empty remote lists let the icons show before any fetched data arrives.
    adapter.setData(new ArrayList<TextStickerData>(), items, new ArrayList<TextStickerData>());
    presenter.fetch(ApiUrls.SHOP);
    LoadTracker.update();
  }

  /**
   * Initialized at construction, so the list already exists when onViewCreated fills it.
   */
  private List<IconItem> items = new ArrayList<IconItem>();

  @Override
  public void hideLoading() {
    stateView.setState(LoadState.CONTENT);
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showError(String e) {
    // The failure is recorded before the error state is shown.
    LoadTracker.fail();
    stateView.setState(LoadState.ERROR);
    // 添加点击监听回掉重试
    stateView.setOnClickListener(new ShopRetryClickListener(this));
  }


}
