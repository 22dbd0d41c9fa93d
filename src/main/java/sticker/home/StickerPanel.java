/*
 * Shows a horizontal, selectable sticker list and drives sticker zip downloads. setData builds the
 * list from tab markers around the caller's built-in stickers, plus recommended stickers from the
 * bundled config that are not on disk yet. The adapter's selection listener is a
 * StickerItemClickHandler, and handleItemClick decides from an item's status whether to cancel,
 * skip or start a download. Downloads go through the DownloadManager instance with a
 * DownloadProgressListener, and a static map read and cleared by request MD5 holds upgrade flags
 * for every panel. A local broadcast receiver is registered in initView and is removed only by
 * unregisterReceiver.
 */
package sticker.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.CameraApplication;
import app.ui.recycler.ViewPagerAwareRecyclerView;

import com.bcorn.cermera.bctor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.galvevex.Account;
import org.galvevex.AdManager;
import org.galvevex.AppPaths;
import org.galvevex.BundledConfigProvider;
import org.galvevex.DownloadInfo;
import org.galvevex.DownloadManager;
import org.galvevex.DownloadProgressListener;
import org.galvevex.DownloadStickerReceiver;
import org.galvevex.EmptyListener;
import org.galvevex.FilterManager;
import org.galvevex.AccountSelectListener;
import org.galvevex.LocalBroadcast;
import org.galvevex.MenuView;
import org.galvevex.PathUtil;
import org.galvevex.ResourceManager;
import org.galvevex.SelectableAdapter;
import org.galvevex.SharedPrefsHelper;
import org.galvevex.SpacingDecoration;
import org.galvevex.StickerItemClickHandler;
import org.galvevex.StringConstants2;
import org.galvevex.TabType;
import org.galvevex.TextStickerData;

import ui.panel.FilterPanel;

/**
 * Each constructor calls initView, so every instance inflates its layout, builds its adapter and
 * registers its receiver once at construction.
 */
public class StickerPanel extends FrameLayout {
  public SelectableAdapter adapter;
  public ViewPagerAwareRecyclerView recyclerView;
  /**
   * Origin tag for this panel: 13 by default, or 11 when initView finds a FilterPanel ancestor. It
   * can also be written through both setters.
   */
  private int startFrom;
  /**
   * Only written and read through the static accessors below.
   */
  private long startTime;

  /**
   * Static, so one map is shared by all panels and outlives any one of them. handleItemClick reads
   * a Boolean per request MD5 to force an upgrade download and clears the entry when it cancels or
   * restarts.
   */
  private static HashMap<String, Boolean> downloadFlags = new HashMap<>();
  private DownloadManager downloader;

  private AccountSelectListener itemClickListener;
  /**
   * Recommended stickers left after filterDownloaded; each call replaces this with a fresh list.
   */
  private List<TextStickerData> stickers = new ArrayList<>();

  /**
   * Created with the panel and registered in initView for two broadcast actions.
   */
  private BroadcastReceiver receiver = new DownloadStickerReceiver(this);

  public StickerPanel(Context context) {
    super(context);
    initView();
  }


  public StickerPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public StickerPanel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }


  private void registerReceiver() {
    IntentFilter filter = new IntentFilter();
    // Listens for the application's TAG action and the literal sticker-edit action.
    filter.addAction(CameraApplication.TAG);
    filter.addAction("ACTION_TYPE_DEIT_STICKER");
    LocalBroadcast.getInstance(getContext()).registerReceiver(receiver, filter);
  }

  // accessors used by the panel's listeners and receiver
  public static long getStartTime(StickerPanel panel) {
    return panel.startTime;
  }

  public static HashMap getDownloadFlags() {
    return downloadFlags;
  }

  public static int getStartFrom(StickerPanel panel) {
    return panel.startFrom;
  }

  /**
   * Both setters return the value they stored.
   */
  public static int setStartFrom(StickerPanel panel, int startFrom) {
    panel.startFrom = startFrom;
    return startFrom;
  }

  public static long setStartTime(StickerPanel panel, long startTime) {
    panel.startTime = startTime;
    return startTime;
  }

  public static AccountSelectListener getItemClickListener(StickerPanel panel) {
    return panel.itemClickListener;
  }

  private void downloadSticker(int position) {
    // The item is found by its code, which must equal the position written as a string, not by
    // list index: position 7 means the item whose code is "7".
    int targetPos = adapter.indexOfItem(position + "");
    Account account = adapter.items.get(targetPos);
    TextStickerData sticker = account.getProfile();
    if (sticker != null) {
      // The save key is title/type.zip; for example, title Cute and type 12 give Cute/12.zip.
      // handleItemClick rebuilds the key in the same format.
      String s = sticker.getTitle() + "/" + sticker.getType() + ".zip";
      DownloadInfo stickInfo = new DownloadInfo(s,
          ResourceManager.getZipUrl(sticker.getType()),
          sticker.getDescription(), sticker.getTimestamp(), 0L, 0);
      startDownload(stickInfo, false, false);
    }
  }

  public static void downloadSticker(StickerPanel panel, int position) {
    panel.downloadSticker(position);
  }

  private void startDownload(final DownloadInfo info, boolean forceReplace, boolean asyncUpgrade) {
    // Each download first requests a sticker-slot ad. It then hands the request to the downloader,
    // with a store path derived from the request path and a progress listener bound to this panel
    // and request.
    loadStickers(getContext());
    downloader.download(info.getPath(), 1,
        PathUtil.getStorePath(info.getPath()), info,
        forceReplace, Boolean.valueOf(asyncUpgrade),
        new DownloadProgressListener(this, info));
  }

  public static boolean handleItemClick(StickerPanel panel, MenuView parent, int position) {
    return panel.handleItemClick(parent, position);
  }

  private boolean handleItemClick(MenuView parent, int position) {
    Account account0 = ((SelectableAdapter) parent).items.get(position);
    // Returns false, meaning not handled, when the status is 2 or the item or its sticker is
    // missing; every other path returns true.
    if (ResourceManager.ensureStatus(account0) == 2 || account0 == null
        || account0.getProfile() == null)
    {
      return false;
    }

    TextStickerData info = ((SelectableAdapter) parent).items.get(position)
        .getProfile();

    String saveKey = info.getTitle() + "/" + info.getType() + ".zip";
    //封装好的下载请求
    DownloadInfo request = new DownloadInfo
        (saveKey, ResourceManager.getZipUrl(info.getType()),
            info.getDescription(), info.getTimestamp(), 0L, 0);

    // Status 1 cancels: the upgrade flag is dropped, the download is stopped by save key and the
    // item is moved to status 3.
    int state = ResourceManager.ensureStatus(account0);
    if (state == 1) {
      //取消下载
      downloadFlags.remove(request.getMd5());

      //停止下载
      downloader.cancel(saveKey);
      ResourceManager.applyLevel(((SelectableAdapter) parent).items.get(position), 3);
      return true;
    }
    // For status 3, an already downloaded file ends the click; otherwise the downloader's state
    // for the path picks the action.
    if (state == 3) {
      int downloadState = downloader.getState(request.getPath());  //检查下载状态
      //文件存在
      if (downloader.isDownloaded(PathUtil.getStorePath(saveKey), request)) {
        return true;
      } else {
        Boolean asyncUpgrade = downloadFlags.get(request.getMd5());
        switch (downloadState) {
          // State 2 cancels the same way status 1 does, moving the item to status 3.
          case 2:
            //更新下载状态
            downloadFlags.remove(request.getMd5());
            ResourceManager.applyLevel(((SelectableAdapter) parent).items.get(position), 3);
            //停止下载
            downloader.cancel(request.getPath());
            break;
          // State -1 starts a download in one of three ways. A stored true flag or an enabled item
          // sets status 1 and forces a replace with async upgrade. A nonzero offset starts a plain
          // download without changing status. Any other item is set to status 1 and downloaded
          // plainly.
          case -1:
            //强制升级
            if (asyncUpgrade != null && asyncUpgrade.booleanValue() || account0.isEnabled()) {
              downloadFlags.remove(request.getMd5());
              ResourceManager.applyLevel(((SelectableAdapter) parent).items.get(position), 1);
              startDownload(request, true, true);
            } else if (info.getOffsetX() != 0)
            {
              startDownload(request, false, false);
            } else {
              ResourceManager.applyLevel(((SelectableAdapter) parent).items.get(position), 1);
              startDownload(request, false, false);
            }
            break;
          // Any other downloader state cancels the download.
          default:
            //停止下载
            downloader.cancel(request.getPath());
        }
      }
    }
    return true;
  }

  public void scrollToSavedItem() {
    // Requires a non-empty list with a selection listener; the saved sticker code is then looked
    // up among the item codes.
    if (adapter != null && adapter.items != null && adapter.items.size() > 0
        && adapter.listener != null) {
      String savedCode = SharedPrefsHelper.getString2(CameraApplication.getInstance(),
          StringConstants2.KEY_SELECTED_STICKER, "");
      int i = adapter.indexOfItem(savedCode);

      // Only indexes above 0 are restored, so the first item, which setData fills with the store
      // marker, is never reselected. A found item is selected and then reported to the listener
      // with its index.
      if (i > 0) {
        Account item = adapter.items.get(i);
        if (item != null) {
          adapter.setSelected(item);
          adapter.listener.onItemSelected(adapter, item, i);
        }
      }
    }
  }



  public void refreshAdapter() {
    if (adapter != null) {
      adapter.clearSelection();
    }
  }

  public void filterDownloaded() {
    // The loop runs over a copy so that removing from stickers does not disturb it. A sticker
    // counts as downloaded when STICKER_DIR/type/type exists, and indexOf removes the first equal
    // entry.
    List<TextStickerData> strings1 = new ArrayList<>();
    stickers = new ArrayList<>(BundledConfigProvider.getConfig().getItems());
    if (stickers != null) {
      strings1.addAll(stickers);

      for (TextStickerData sticker : strings1) {
        File localFile = new File(
            AppPaths.STICKER_DIR + File.separator + sticker.getType() + File.separator + sticker
                .getType());
        if (localFile.exists()) {
          int index = stickers.indexOf(sticker);
          stickers.remove(index);
        }
      }
    }
  }

  public void unregisterReceiver() {
    if (receiver != null) {
      LocalBroadcast.getInstance(getContext()).unregisterReceiver(receiver);
    }
  }

  public void setData(List<Account> builtInStickers) {
    if (builtInStickers != null) {
      // Room for extra recommended items is 10 minus the built-ins minus one; for example, 4
      // built-ins give 5, and zero or a negative result leaves no extras.
      int freeNum = 10 - builtInStickers.size() - 1;
      filterDownloaded();
      // The first remaining sticker becomes a recommend item at index 0, and the common and store
      // markers are then inserted ahead of it.
      if (stickers != null && stickers.size() >= 1) {
        Account recoAccount = new Account();
        recoAccount.setVersion(TabType.RECOMMEND.ordinal());
        recoAccount.setProfile(stickers.get(0));

        recoAccount.setTitle(stickers.get(0).getSubtitle());
        recoAccount.setEntries(FilterManager.createPlaceholders(stickers.get(0).getWidth()));
        recoAccount.setCode(stickers.get(0).getType());
        builtInStickers.add(0, recoAccount);
      }

      Account common = new Account();
      // 内置商店等不同Tab标志位
      common.setVersion(TabType.COMMON.ordinal());
      builtInStickers.add(0, common);

      // The store marker is inserted at index 0 last, so the list reads: store, common, the first
      // recommendation if any, then the caller's built-ins.
      Account shop = new Account();
      shop.setVersion(TabType.STORE.ordinal());
      builtInStickers.add(0, shop);
      if (stickers != null && stickers.size() > 1) {
        // The loop starts at 1 because sticker 0 is already placed, so at most l - 1 extras are
        // appended. With freeNum 5 and 8 stickers, stickers 1 to 4 follow the built-ins.
        int l = (stickers.size() < freeNum) ? stickers.size() : freeNum;
        for (int i = 1; i < l; i++) {
          Account dyRecentSticker = new Account();
          dyRecentSticker.setVersion(TabType.RECOMMEND.ordinal());
          // 设置相应的数据
          dyRecentSticker.setProfile(stickers.get(i));

          dyRecentSticker.setCode(stickers.get(i).getType());


          dyRecentSticker.setTitle(stickers.get(i).getSubtitle());
          dyRecentSticker.setEntries(FilterManager.createPlaceholders(stickers.get(i).getWidth()));
          // 添加的位置要放到最后一个
          builtInStickers.add(builtInStickers.size(), dyRecentSticker);
        }
      }
      // A settings marker always closes the list. The caller's list is modified in place and then
      // handed to the adapter.
      Account hot = new Account();
      hot.setVersion(TabType.SETTINGS.ordinal());
      builtInStickers.add(builtInStickers.size(), hot);
      if (adapter != null) {
        adapter.setItems(builtInStickers);
      }
    }
  }


  public void setOnItemClickListener(AccountSelectListener itemClickListener) {
    // A null listener is ignored, and the previous one is kept.
    if (itemClickListener != null) {
      this.itemClickListener = itemClickListener;
    }
  }


  public void setStartFrom(int startFrom) {
    this.startFrom = startFrom;
  }

  public void initView() {
    downloader = DownloadManager.getInstance();
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.g4, this, true);
    recyclerView = (ViewPagerAwareRecyclerView) findViewById(R.id.z2);
    // 设置布局管理器
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerView.setLayoutManager(mLayoutManager);
    adapter = new SelectableAdapter(getContext());
    // Items sit in a horizontal row with spacing decoration 10, and selections go to a
    // StickerItemClickHandler bound to this panel.
    recyclerView.addItemDecoration(new SpacingDecoration(10));
    recyclerView.setAdapter(adapter);
    adapter.setOnSelectListener(new StickerItemClickHandler(this));
    // Defaults to 13 and becomes 11 only when the panel sits inside a FilterPanel, which sets it.
    startFrom = 13;

    // Walks up the parent chain looking for a FilterPanel ancestor; a panel inflated from a layout
    // has no parent yet here. The loop ends at the root, where getParent() is null.
    boolean isFaceSticker = false;
    ViewParent viewParent = this;
    do {
      if (viewParent.getParent() != null) {
        if (viewParent.getParent() instanceof FilterPanel) {
          isFaceSticker = true;
          break;
        }
        viewParent = viewParent.getParent();
      } else {
        break;
      }
    } while (true);

    if (isFaceSticker) {
      startFrom = 11;
    }
    // Every constructor reaches this registration, so each panel must call unregisterReceiver when
    // it is done.
    registerReceiver();
  }

  /**
   * Requests an ad for the sticker slot with an EmptyListener bound to this panel, using the given
   * context.
   */
  public void loadStickers(Context context) {
    AdManager.getInstance().loadAd(context, null, StringConstants2.AD_SLOT_STICKER, true,
        new EmptyListener(this));
  }
}
