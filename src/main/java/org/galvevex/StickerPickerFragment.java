/*
 * Lets the user pick a poster template and previews it in posterView. onCreateView finds the
 * views. onActivityCreated injects the arguments, sets up the recycler and presenter, and loads.
 * The presenter's showAudios filters the templates to those matching the number of photos and
 * selects one for the preview. onActivityResult swaps in a re-picked photo at pendingIndex.
 * onStart reloads only when the resumed flag was set through setResumed, and onStop clears it.
 */
package org.galvevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.List;

import editor.poster.layout.widget.PosterLayout;

public class StickerPickerFragment extends Fragment implements AudioListView {

  /**
   * Position 0 is always a null entry standing for the header; real templates start at position 1.
   */
  HeaderAdapter adapter;
  private View rootView;
  private IndexStringCallback listener;

  private AudioListPresenter presenter;

  /**
   * Set from outside; when true at onStart the list is reloaded.
   */
  private boolean resumed = false;

  @Override
  public void showAudios(List<ContentInfo> audios) {
    adapter.clear();
    adapter.setHeaderView(headerView);
    List<ContentInfo> infos = new ArrayList<>();

    for (ContentInfo info : audios) {
      // Templates are kept only when photoPaths is set, their stage id equals the photo count and
      // their path is present. Example: with 3 photos, only entries whose getStageId() returns 3
      // remain.
      if (photoPaths == null || info.getSource().getStageId() != photoPaths.size()
              || info.getPath() == null) {
        continue;
      }
      infos.add(info);
    }
    // leading null entry stands for the header
    infos.add(0, null);
    adapter.addAll(infos);

    // A selectedIndex of 0 picks the first real template at position 1; any other value looks for
    // the template whose timestamp equals it.
    if (selectedIndex == 0) {
      // With only the header left there is nothing to preview, so currentPosition and posterView
      // keep their earlier state.
      if (infos.size() > 1) {
        ContentInfo first = infos.get(1);
        first.setEnabled(true);
        this.currentPosition = 1;
        BoardState state = first.getSource();
        posterView.setData(state, computeScale(state), photoPaths);
      }
    } else {
      if (infos.size() > 1) {

        for (int i = 0; i < infos.size(); i++) {
          ContentInfo info = infos.get(i);
          // Skips the header slot and entries without a source.
          if (info == null || info.getSource() == null) {
            continue;
          }

          if (info.getSource().getTimestamp() == selectedIndex) {
            info.setEnabled(true);
            this.currentPosition = i;
            BoardState state = info.getSource();

            posterView.setData(state, computeScale(state), photoPaths);
            // Only the first matching template is enabled; with no match, nothing is enabled and
            // the preview is left unchanged.
            break;
          }
        }

      }
    }


    adapter.notifyDataSetChanged();
  }

  /**
   * Must run before the first showAudios, which uses the adapter and headerView made here.
   */
  private void setupRecycler() {
    LinearLayoutManager manager = new LinearLayoutManager(getContext(),
            LinearLayoutManager.HORIZONTAL, false);

    recyclerView.setLayoutManager(manager);
    adapter = new HeaderAdapter(getContext());
    adapter.setOnItemClickListener(new PosterTemplateClickListener(this));
    recyclerView.setAdapter(adapter);
    headerView = LayoutInflater.from(getContext()).inflate(R.layout.eg, null);
    recyclerView.setHasFixedSize(true);
    // Reselect taps from the poster go to TemplatePhotoPickListener.
    posterView.setOnReselectButtonClickListener(new TemplatePhotoPickListener(this));
  }

  public PosterLayout posterView;
  private View headerView;
  /**
   * Adapter position of the previewed template; 1 is the first real entry after the header.
   */
  int currentPosition = 1;
  private RecyclerView recyclerView;

  private void setupPresenter() {
    presenter = new AudioListPresenter();
    presenter.attachView(this);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  /**
   * Index in photoPaths of the photo being re-picked; -1 means none.
   */
  int pendingIndex = -1;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (Activity.RESULT_OK == resultCode) {
      String path = data.getStringExtra(StringConstants2.RESULT_PATH);

      // The returned path is applied only if an index is pending, a path came back, and the index
      // lies inside photoPaths.
      if (pendingIndex != -1 && path != null &&
              photoPaths.size() > pendingIndex) {
        photoPaths.set(pendingIndex, path);

        if (listener != null) {
          listener.onIndexString(pendingIndex, path);
        }
      }

    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Arguments are injected before the recycler and presenter are set up and the first load is
    // started.
    TemplateFragmentBuilder.injectArguments(this);
    posterView.setPosterFragment(this);

    setupRecycler();
    setupPresenter();

    presenter.loadAudios();
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  private int selectedIndex;

  ArrayList<String> photoPaths;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.ck, container, false);
    posterView = (PosterLayout) rootView.findViewById(R.id.ng);
    recyclerView = (RecyclerView) rootView.findViewById(R.id.nf);
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Static entry point so other classes in the package can use the private scale calculation.
   */
  static float computeScale(StickerPickerFragment fragment, BoardState boardState) {
    return fragment.computeScale(boardState);
  }

  /**
   * Converts 308dp and 462dp to pixels and returns the smaller of 308dp divided by getRotation()
   * and 462dp divided by getMoveCount(). Example at density 2: 616px and 924px; with getRotation()
   * 616 and getMoveCount() 1848 the two ratios are 1 and 0.5, so the result is 0.5.
   */
  private float computeScale(BoardState boardState) {
    float activeMinWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 308, getResources().getDisplayMetrics());
    float activeMaxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 462, getResources().getDisplayMetrics());

    float scaleTemp = activeMinWidth / boardState.getRotation();
    float scaleMin = Math.min(activeMaxWidth / boardState.getMoveCount(), scaleTemp);
    return scaleMin;
  }

  @Override
  public void onStart() {
    super.onStart();

    if (resumed) {
      presenter.loadAudios();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    resumed = false;
  }

  public void setListener(IndexStringCallback listener) {
    this.listener = listener;
  }

  public void setResumed(boolean resumed) {
    this.resumed = resumed;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }
}
