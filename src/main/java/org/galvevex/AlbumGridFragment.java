/*
 * Shows a list of albums in a three-column grid. onCreateView inflates the layout and finds the
 * RecyclerView, onViewCreated builds the adapter, and onResume reads the fragment arguments,
 * parses the album JSON and refills the adapter. That order matters: onResume uses the adapter
 * that onViewCreated created. Clicks go to AlbumItemClickListener.
 */
package org.galvevex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumGridFragment extends Fragment {

    /**
     * Bundle key under which a clicked album's JSON is passed on to the next fragment.
     */
    public static final String fromKey = StringConstants2.ALBUM_ITEM;
    public static final String listKey = StringConstants2.ALBUM_LIST;

    private View rootView;
    private RecyclerView recyclerView;
    private ModeAdapter adapter;

    List<ImageFolder> albums;
    /**
     * Filled from the arguments by AlbumFragmentBuilder.inject on each resume.
     */
    String albumItemsStr;
    String from;

    private void setupRecycler() {

        adapter = new ModeAdapter(getContext(), false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.eb, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.nn);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throws IllegalStateException if the fragment was not built with arguments holding both
        // keys.
        AlbumFragmentBuilder.inject(this);
        albums = JsonParser.parseList(albumItemsStr, ImageFolder.class);
        // When parsing yields null, the adapter keeps whatever it showed before.
        if (albums != null) {
            List<Object> list = new ArrayList<>();
            for (ImageFolder album : albums) {
                list.add(album);
            }
            // Clearing first makes each resume replace the grid rather than append to it.
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        setupRecycler();
    }
}
