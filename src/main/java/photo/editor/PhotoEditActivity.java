/*
 * Runs the photo editing screen. onCreate binds the layout views, routes the launching intent
 * through a DialogIntentHandler, fills a ViewPager from EditPagerAdapter and hands itself to every
 * click and page listener. User actions come back through onEvent, onBackPressed and
 * onActivityResult. These switch between a home state, with bottom controls shown and the toolbar
 * hidden, and an edit state that is the reverse, using showHome and showEditPage. Both states,
 * like several events, act on the adapter's first fragment when it exists. EventTracker is started
 * in onCreate, resumed on each new intent, paused on the final back press and stopped in
 * onDestroy.
 */
package photo.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;

import app.editor.view.EditorView;
import app.player.controls.PlayerControlView;
import ui.overlay.OverlayView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.galvevex.ActivityHolder;
import org.galvevex.ActivityProvider;
import org.galvevex.DialogIntentHandler;
import org.galvevex.EditPagerAdapter;
import org.galvevex.EditStats;
import org.galvevex.EditorEvent;
import org.galvevex.EditorFragment;
import org.galvevex.EditorEventListener;
import org.galvevex.EventTracker;
import org.galvevex.FeatureMarker;
import org.galvevex.IntentHandler;
import org.galvevex.OpenCollageClickListener;
import org.galvevex.OverlayPermissionHelper;
import org.galvevex.PausableActivity;
import org.galvevex.PhotoEditFragment;
import org.galvevex.RefreshRunnable;
import org.galvevex.SharedPrefsHelper;
import org.galvevex.ShowFirstTabClickListener;
import org.galvevex.ShowSecondTabClickListener;
import org.galvevex.StringConstants2;
import org.galvevex.StubObserver;
import org.galvevex.TabPageChangeListener;
import org.galvevex.TopBackClickListener;
import org.galvevex.TopSaveClickListener;

public class PhotoEditActivity extends PausableActivity
    implements EditorEventListener, FeatureMarker, ActivityProvider {
  public String dateString;
  public Date date;
  ActivityHolder helper;
  IntentHandler intentHandler;
  private ViewPager viewPager;
  private OverlayView overlayView;
  private RelativeLayout toolbarLayout;
  private ImageView previewImage;
  private ImageButton actionButton;
  private PlayerControlView playerControls;
  private EditorView toolPanel;
  private EditPagerAdapter pagerAdapter;

  /**
   * These static getters let the listener objects created in onCreate reach private views. They
   * return whatever onCreate assigned, so they are null before it runs.
   */
  public static OverlayView getOverlayView(PhotoEditActivity activity) {
    return activity.overlayView;
  }

  public static EditorView getToolPanel(PhotoEditActivity activity) {
    return activity.toolPanel;
  }

  public static PlayerControlView getBottomBar(PhotoEditActivity activity) {
    return activity.playerControls;
  }

  public static ViewPager getViewPager(PhotoEditActivity activity) {
    return activity.viewPager;
  }

  public static EditPagerAdapter getPagerAdapter(PhotoEditActivity activity) {
    return activity.pagerAdapter;
  }

  /**
   * Launches with an origin of -1, the same default onNewIntent uses when the extra is absent.
   */
  public static void launch(Context context) {
    launch(context, -1);
  }

  /**
   * The origin value travels in the EXTRA_FROM extra; onNewIntent branches on the values 3 and 14
   * when the activity is reused.
   */
  public static void launch(Context context, int from) {
    Intent intent = new Intent(context, PhotoEditActivity.class);
    intent.putExtra(StringConstants2.EXTRA_FROM, from);
    context.startActivity(intent);
  }

  /**
   * The home state hides the toolbar with INVISIBLE, so it keeps its layout space; showEditPage
   * shows it again.
   */
  public void showHome() {
    EditStats.recordHome();
    this.toolPanel.pauseEditing();
    this.overlayView.hideOverlay();
    this.playerControls.setVisibility(View.VISIBLE);
    this.toolbarLayout.setVisibility(View.INVISIBLE);
    this.actionButton.setVisibility(View.INVISIBLE);
    this.previewImage.setVisibility(View.INVISIBLE);
    // The adapter may not have created page 0 yet, so the cast fragment is null-checked before the
    // editor is reset.
    EditorFragment fragment = (EditorFragment) pagerAdapter.getFragment(0);
    if (fragment != null) {
      fragment.resetEditor();
    }
  }

  public void handleIntent(Intent intent) {
    this.intentHandler.onNewIntent(intent);
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void onActivityResult(int reqId, int result, Intent intent) {
    super.onActivityResult(reqId, result, intent);
    // Request 9527 releases the tool panel's presenter and forwards the same result to page 0's
    // fragment if it exists. Because 9527 is not 102, it then also reaches
    // toolPanel.handleActivityResult below.
    if (reqId == 9527) {
      if (this.toolPanel != null) {
        this.toolPanel.releasePresenter();
      }
      if (pagerAdapter.getFragment(0) != null) {
        pagerAdapter.getFragment(0).onActivityResult(reqId, result, intent);
      }
    }
    // Request 102 returns home only when the result code is 202; every other request code is
    // passed to toolPanel.handleActivityResult.
    if (reqId == 102) {
      if (result == 202) {
        showHome();
      }
    } else if (!toolPanel.handleActivityResult(reqId, result, intent)) {
      return;
    }
  }

  public void onBackPressed() {
    // Back is consumed in priority order. A visible tool panel shows its dialog; otherwise the
    // second page goes back to the first. Only on the first page is tracking paused and the
    // activity closed.
    if (this.toolPanel.getVisibility() == View.VISIBLE) {
      this.toolPanel.showDialog();
    } else if (viewPager.getCurrentItem() == 1) {
      viewPager.setCurrentItem(0);
    } else {
      EventTracker.pause("");
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Views are looked up first because everything below uses them. The launching intent then goes
    // to the handler as result, init and new intent, in that order, before the pager adapter is
    // built.
    setContentView(R.layout.a5);
    this.viewPager = (ViewPager) findViewById(R.id.gd);
    this.overlayView = (OverlayView) findViewById(R.id.gf);
    this.toolbarLayout = (RelativeLayout) findViewById(R.id.gg);
    this.previewImage = (ImageView) findViewById(R.id.gi);
    this.actionButton = (ImageButton) findViewById(R.id.gh);
    this.playerControls = (PlayerControlView) findViewById(R.id.gc);
    this.toolPanel = (EditorView) findViewById(R.id.ge);
    helper = new ActivityHolder(this);
    intentHandler = new DialogIntentHandler(helper);
    intentHandler.onResultIntent(getIntent());
    intentHandler.onInit();
    this.handleIntent(getIntent());
    // The adapter gets its fragment manager from PausableActivity. Page 0 is selected explicitly;
    // it is the page that every getFragment(0) call in this class acts on.
    this.pagerAdapter = new EditPagerAdapter(this, getPagerFragmentManager());
    viewPager.setAdapter(this.pagerAdapter);
    viewPager.setCurrentItem(0);
    this.toolPanel.setmIProxy(this);
    this.playerControls.setmProxy(this);
    this.toolPanel.setFunctionChangeListener(new StubObserver(this));
    // Each listener is given this activity so it can call back into it or read views through the
    // static getters.
    this.playerControls.forwardButton.setOnClickListener(new ShowFirstTabClickListener(this));
    this.playerControls.stopButton.setOnClickListener(new ShowSecondTabClickListener(this));
    this.playerControls.rewindButton.setOnClickListener(new OpenCollageClickListener(this));
    this.actionButton.setOnClickListener(new TopBackClickListener(this));
    this.previewImage.setOnClickListener(new TopSaveClickListener(this));
    this.viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    // The Date passes through a GregorianCalendar and is read back unchanged, so dateString holds
    // the current day as yyyy-MM-dd in the default time zone. EventTracker.start runs in between.
    this.date = new Date();
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(this.date);
    EventTracker.start();
    this.date = calendar.getTime();
    this.dateString = new SimpleDateFormat("yyyy-MM-dd").format(this.date);
    showGuideIfNeeded();
  }

  protected void onDestroy() {
    super.onDestroy();
    EventTracker.stop("");
    // The tool panel is only asked to resume its panels if it was bound.
    if (this.toolPanel != null) {
      this.toolPanel.resumePanels();
    }
    EditStats.recordClose();
  }

  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    EventTracker.resume();
    // A missing extra gives -1, which matches neither special case and so leads to showHome.
    int from = intent.getIntExtra(StringConstants2.EXTRA_FROM, -1);

    // Origin 3 enables saving on page 0's fragment. If that fragment does not exist yet, the
    // method returns here and skips both showHome and handleIntent.
    if (from == 3) {
      EditorFragment fragment = (EditorFragment) pagerAdapter.getFragment(0);
      if (fragment == null) {
        return;
      }
      fragment.setSaveEnabled(true);
    }
    // Origin 14 flags a pending sticker and releases the presenter instead of returning home.
    // Every other origin, including 3, resets to the home state before the intent is handled.
    if (from == 14) {
      this.toolPanel.pendingSticker = true;
      this.toolPanel.releasePresenter();
    } else {
      showHome();
    }
    handleIntent(intent);
  }

  protected void onStart() {
    super.onStart();
  }

  /**
   * This mirrors showHome, except that the bottom controls are set GONE, so the layout reclaims
   * their space, and the tool panel saves its image right after resuming.
   */
  public void showEditPage() {
    EditStats.recordEdit();
    this.toolPanel.resumeEditing();
    this.toolPanel.saveImage();
    this.playerControls.setVisibility(View.GONE);
    this.toolbarLayout.setVisibility(View.VISIBLE);
    this.actionButton.setVisibility(View.VISIBLE);
    this.previewImage.setVisibility(View.VISIBLE);
    EditorFragment fragment = (EditorFragment) pagerAdapter.getFragment(0);
    if (fragment != null) {
      fragment.onCameraClosed();
    }
  }

  /**
   * Each handled case returns at once; EDITSAVEFINISH falls through into the empty default.
   */
  public void onEvent(EditorEvent basMsgEnum) {
    switch (basMsgEnum) {
      case TOPBACK:
        // TOPBACK, like TOPSAVE, acts only while the tool panel is visible; otherwise the event is
        // ignored.
        if (this.toolPanel.getVisibility() == View.VISIBLE) {
          this.toolPanel.showDialog();
          return;
        }
        return;
      case DRAWPHOTE:
      case ANIMATIONEND:
        // Both cases show the overlay when it is bound, record a draw and ask page 0's fragment to
        // take a photo.
        if (overlayView != null){
          overlayView.showOverlay();
        }
        EditStats.recordDraw();
        EditorFragment fragment = (EditorFragment) pagerAdapter.getFragment(0);
        if (fragment != null) {
          fragment.takePhoto();
        }
        return;
      case SHOWEDITFRAGMENT:
        showEditPage();
        return;
      case TOPSAVE:
        if (this.toolPanel.getVisibility() == View.VISIBLE) {
          this.toolPanel.finishEditing();

          return;
        }
        return;
      case BACKTOHOME:
        EditStats.recordBack();
        showHome();
        // The origin bitmap is released only after showHome has reset the editor.
        PhotoEditFragment.releaseOriginBitmap();

        return;
      case EDITSVAEFINISH:
        showHome();
        overlayView.showOverlay();
        // After returning home, the overlay is shown and a RefreshRunnable is posted to run 300 ms
        // later through the overlay view.
        overlayView.postDelayed(new RefreshRunnable(this), 300L);

        return;
      case EDITSAVEFINISH:
        EditStats.recordSave();
        overlayView.hideOverlay();
      default:
    }
  }

  private void showGuideIfNeeded() {
    // The guide opens only when overlay permission is missing and the stored open count is below
    // 2, so counts 0 and 1 show it. This method reads the count but never changes it.
    if (OverlayPermissionHelper.isOverlayPermissionGranted(getApplicationContext())) {
      return;
    }
    int openTimes = SharedPrefsHelper.getInt2(this, StringConstants2.KEY_OPEN_TIMES, 0);
    if (openTimes >= 2) {
      return;
    }
    OverlayPermissionHelper.openOverlayGuide(getApplicationContext());
  }
}
