package org.galvevex;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store fetch through FetchPresenter, FetchSource and NetworkClient against the content server
 * stand-in: the view sees loading, then the catalogue, then loading hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class FetchPresenterTest {

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
    }

    @Test
    public void fetchGivesTheParsedCatalogueToItsView() throws Exception {
        RecordingView view = new RecordingView();
        FetchPresenter presenter = new FetchPresenter();
        presenter.setView(view);

        presenter.fetch(ApiUrls.POSTER_LIST);
        await(view, "hideLoading");

        assertEquals("[showLoading, showData, hideLoading]", view.calls.toString());
        assertEquals(2, view.catalogue.size());
        assertEquals("Spring", view.catalogue.get(0).getSubtitle());
        assertEquals("1", view.catalogue.get(0).getText());
        assertEquals("Friends", view.catalogue.get(1).getSubtitle());
        // the request went through the client's response cache
        assertTrue(HttpClientHolder.getInstance().getClient().cache().requestCount() > 0);
    }

    @Test
    public void missingPageEndsInError() throws Exception {
        RecordingView view = new RecordingView();
        FetchPresenter presenter = new FetchPresenter();
        presenter.setView(view);

        presenter.fetch(ApiUrls.FONT_DETAIL_URL + "999");
        await(view, "showError");

        assertEquals("[showLoading, showError]", view.calls.toString());
    }

    private static void await(RecordingView view, String call) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!view.calls.contains(call)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out: " + view.calls);
            }
            Thread.sleep(10);
        }
    }

    /** A FetchView that keeps its calls and parses the list it is given, as the list screens do. */
    static class RecordingView implements FetchView {
        final List<String> calls = new ArrayList<>();
        List<TextStickerData> catalogue;
        String json;

        @Override
        public void showLoading() {
            calls.add("showLoading");
        }

        @Override
        public void showError(String message) {
            calls.add("showError");
        }

        @Override
        public void showData(String json) {
            calls.add("showData");
            this.json = json;
            if (json.startsWith("[")) {
                catalogue = JsonParser.parseList(json, TextStickerData.class);
            }
        }

        @Override
        public void hideLoading() {
            calls.add("hideLoading");
        }
    }
}
