package org.galvevex;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sticker.detail.StickerDetailActivity;
import server.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.galvevex.Waits.await;
import static org.galvevex.Waits.idle;

/**
 * The home screen's store page (ShopFragment) against the content server stand-in: the five
 * entries, the server's recommendations, and an entry opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {

    private AppCompatActivity host;
    private ShopFragment page;

    @Before
    public void openStorePage() throws Exception {
        ContentServer.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page = new ShopFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                RecyclerView grid = host.findViewById(R.id.v4);
                return grid != null && grid.getAdapter() != null && grid.getChildCount() == 2;
            }
        });
    }

    @Test
    public void theStorePageListsTheServersRecommendations() {
        RecyclerView grid = host.findViewById(R.id.v4);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Shapes", ((TextView) grid.getChildAt(0).findViewById(R.id.pa)).getText().toString());
        assertEquals("Dots", ((TextView) grid.getChildAt(1).findViewById(R.id.pa)).getText().toString());
        assertEquals(5, ((RecyclerView) host.findViewById(R.id.uj)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, host.findViewById(R.id.ne).getVisibility());
    }

    @Test
    public void aRecommendationOpensItsPacksDetail() {
        RecyclerView grid = host.findViewById(R.id.v4);
        grid.getChildAt(1).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(StickerDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(402, started.getIntExtra("id", 0));
    }

    @Test
    public void theErrorViewRetries() throws Exception {
        page.showError("io exception");
        idle();
        page.stateView.performClick();
        await(new Waits.Check() {
            @Override
            public boolean done() {
                return page.stateView.getState() == LoadState.CONTENT;
            }
        });
        assertEquals(2, ((RecyclerView) host.findViewById(R.id.v4)).getAdapter().getItemCount());
    }

    /** Taps the entry's cell and returns the screen it starts. */
    private Intent openEntry(int index) {
        RecyclerView entries = host.findViewById(R.id.uj);
        TextView label = entries.getChildAt(index).findViewById(R.id.p9);
        assertNotNull(label.getText());
        entries.getChildAt(index).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }
}
