/*
 * Shows the photos of one album in a three-column grid and marks those already selected.
 * onCreateView and onViewCreated create the view and adapter. onResume reads the arguments, parses
 * the album, hooks into a PhotoPickActivity host, and renders through refreshSelection.
 * refreshSelection is also called by AlbumListListener whenever the picker's selection changes.
 * That shares albumItems and the adapter, so it must not run before onResume has set albumItems.
 * Taps go to PhoneAlbumItemClickListener, which branches on the from argument.
 */
package org.galvevex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import app.photopick.PhotoPickActivity;

public class PhoneAlbumFragment extends Fragment {

    private View rootView;
    private RecyclerView recyclerView;
    private ModeAdapter adapter;
    /**
     * The album's own path list, not a copy; it is set on each resume.
     */
    private List<String> albumItems;
    ImageFolder album;
    String from;

    String phoneAlbumItemStr;

    /**
     * Set only when the host is a PhotoPickActivity, and left null otherwise.
     */
    PhotoPickActivity hostActivity;

    /**
     * Used by the click listener in limited mode to receive the tapped path.
     */
    TextCallback listener;

    private void setupRecycler() {

        adapter = new ModeAdapter(getContext(), true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(new PhoneAlbumItemClickListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.cm, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.nn);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throws IllegalStateException unless both from and phoneAlbumItemStr were supplied by
        // PhoneAlbumFragmentBuilder.
        PhoneAlbumFragmentBuilder.inject(this);

        album = JsonParser.parseObject(phoneAlbumItemStr, ImageFolder.class);
        // An album without paths gets an empty Vector, so albumItems is never null and the grid
        // simply shows nothing.
        if (album.getPaths() == null) {
            album.setPaths(new Vector<String>());
        }
        albumItems = album.getPaths();
        FragmentActivity activity = getActivity();
        if (activity instanceof PhotoPickActivity) {
            hostActivity = (PhotoPickActivity) activity;
            hostActivity.setCategoryTitle(album.getName());
            // A listener is registered so later selection changes re-render this grid.
            hostActivity.setSelectionListener(new AlbumListListener(this));
        }

        // A host other than the picker has no selection, so no entry is marked.
        refreshSelection(activity instanceof PhotoPickActivity
                ? ((PhotoPickActivity) activity).getSelectedPhotos() : null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        setupRecycler();
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Builds one FileEntry per album path and marks it selected if any selected path equals it.
     * Example: paths [a, b, c] with selection [c] give entries a, b, c with only c selected. The
     * cost is paths times selections.
     */
    public void refreshSelection(List<String> selected) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < albumItems.size(); i++) {
            FileEntry entry = new FileEntry();
            entry.path = albumItems.get(i);
            if (selected != null && selected.size() > 0) {
                for (int j = 0; j < selected.size(); j++) {
                    if (selected.get(j).equals(albumItems.get(i))) {
                        entry.selected = true;
                        break;

                    }
                }

            }
            list.add(entry);
        }
        // The whole list is replaced, not patched.
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setListener(TextCallback listener) {
        this.listener = listener;
    }
}
