package itemlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.ui.state.StateLayout;

import com.bcorn.cermera.bctor.R;

import org.galvevex.BaseActivity;
import org.galvevex.FileListAdapter;
import org.galvevex.FilterManager;
import org.galvevex.FontListUpdater;
import org.galvevex.LoadState;
import org.galvevex.PosterAction;

/**
 * The sticker packs on the phone, in their saved order: delete a pack (bundled ones stay), or
 * move one to the top.
 */
public class ItemListActivity extends BaseActivity implements View.OnClickListener {

    private FileListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.item_list);
        StateLayout stateLayout = (StateLayout) findViewById(R.id.hy);
        findViewById(R.id.gh).setOnClickListener(this);
        findViewById(R.id.item_list_delete).setOnClickListener(this);
        findViewById(R.id.item_list_move_top).setOnClickListener(this);

        adapter = new FileListAdapter(this);
        adapter.setStateLayout(stateLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        stateLayout.setState(LoadState.LOADING);
        FilterManager.loadItemsAsync(new FontListUpdater(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_list_delete:
                adapter.setActionMode(PosterAction.DELETE);
                break;
            case R.id.item_list_move_top:
                adapter.setActionMode(PosterAction.MOVETOP);
                break;
            case R.id.gh:
                finish();
                break;
            default:
                break;
        }
    }

    public static FileListAdapter getAdapter(ItemListActivity activity) {
        return activity.adapter;
    }
}
