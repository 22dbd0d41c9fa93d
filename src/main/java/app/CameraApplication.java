/*
 * Sets up the application process and the services it shares. onCreate stores the static instance
 * first, so getInstance works for everything after it. It then starts crash reporting and
 * analytics, configures ads, starts stats, sets PhotoEditActivity as the setup screen's target,
 * posts a delayed startup task, initialises the SDK singletons, schedules alarms and a periodic
 * task, and finally sets mode to 1. The static init unpacks three bundled asset packs.
 * showAdIfNeeded and prepareBlurredIcon share a first-run flag in shared preferences: the first
 * checks it and the second clears it.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.bcorn.cermera.bctor.R;
import com.bcorn.cermera.bctor.ui.SetupActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import net.qiujuer.genius.blur.StackBlur;

import org.galvevex.TrackingSdk;
import org.galvevex.TrackingConfigBuilder;
import org.galvevex.StatsHelper;
import org.galvevex.TaskScheduler;
import org.galvevex.AdManager;
import org.galvevex.AlarmScheduler;
import org.galvevex.AdConfigBuilder;
import org.galvevex.BaseApplication;
import org.galvevex.FilterContext;
import org.galvevex.StartupTask;
import org.galvevex.RemoteConfigCallback;
import org.galvevex.FirstRunTask;
import org.galvevex.AdEventListener;
import org.galvevex.PeriodicTask;
import org.galvevex.AppPaths;
import org.galvevex.StringConstants2;
import org.galvevex.AppStore;
import org.galvevex.DownloadManager;
import org.galvevex.FileUtils;
import org.galvevex.ResourceManager;
import org.galvevex.SharedPrefsHelper;
import org.galvevex.RemoteConfig;

import photo.editor.PhotoEditActivity;

public final class CameraApplication extends BaseApplication {

	public static final String TAG = StringConstants2.APP_TAG;

	/**
	 * Assigned in onCreate, so getInstance returns null before the application has been created.
	 */
	private static CameraApplication instance;
	private Context appContext;

	/**
	 * Stays 0 until onCreate sets it to 1 as its last step.
	 */
	private int mode;
	/**
	 * Created with no explicit Looper, so it posts to the thread that builds the Application,
	 * which is the main thread.
	 */
	public Handler handler = new Handler();
	FirebaseAnalytics analytics;
	private final Runnable periodicTask = new PeriodicTask(
			this);

	// Copies the bundled asset packs to storage and unpacks them
	private void setupChannels() {
		// For each pack the zips are copied before the same folder is extracted. An exception in
		// any step skips all later packs and is only printed.
		try {
			FileUtils.copyAssets(StringConstants2.ASSET_PACK_PRIMARY, AppPaths.PRIMARY_PACK_ZIP_DIR,
					false);
			FileUtils.extractZipsIn(AppPaths.PRIMARY_PACK_ZIP_DIR, AppPaths.PRIMARY_PACK_DIR);
			FileUtils.copyAssets(StringConstants2.ASSET_PACK_SECONDARY, AppPaths.SECONDARY_PACK_ZIP_DIR,
					false);
			FileUtils.extractZipsIn(AppPaths.SECONDARY_PACK_ZIP_DIR, AppPaths.SECONDARY_PACK_DIR);
			FileUtils.copyAssets(StringConstants2.ASSET_PACK_TERTIARY, AppPaths.TERTIARY_PACK_ZIP_DIR,
					false);
			FileUtils.extractZipsIn(AppPaths.TERTIARY_PACK_ZIP_DIR, AppPaths.TERTIARY_PACK_DIR);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initSdks() {
		AppStore.init(this);
		FilterContext.init(this);
		ResourceManager.getInstance().attach(this);
		DownloadManager.getInstance().init(this);
	}

	public static CameraApplication getInstance() {
		return instance;
	}

	/**
	 * Returns the first line of /proc/<pid>/cmdline, or null if the read fails or the file is
	 * empty. trim also strips the trailing NUL separators, so "com.pkg\0" becomes "com.pkg".
	 */
	private static String readProcessName(int pid) {

		BufferedReader cmdlineReader = null;
		String processName = null;
		try {
			cmdlineReader = new BufferedReader(new FileReader(
					"/proc/" + pid + "/cmdline"));
			processName = cmdlineReader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				processName = processName.trim();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			// Runs whether or not the read threw, so the reader is always closed once it has been
			// opened.
			try {
				if (cmdlineReader != null) {
					cmdlineReader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}

		return processName;
	}

	public static void init(CameraApplication context) {
		context.setupChannels();
	}

	private void initCrashAndAnalytics(Context ctx) {
		String processName = readProcessName(android.os.Process.myPid());
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
		// Crash reports are uploaded only from the main process
		strategy.setUploadProcess(processName == null
				|| processName.equals(getPackageName()));
		// This runs first in onCreate, so crash reporting is already active while the later SDKs
		// are set up.
		CrashReport.initCrashReport(getApplicationContext(), strategy);

		TrackingSdk.getInstance(ctx).init(new TrackingConfigBuilder().setTrackingUrl("https://tracking.analytics.example")
				.setProductId("YOUR_PRODUCT_ID").setChannel("gp").setConfigUrl
						("https://config.analytics.example").build());
		System.currentTimeMillis();
		analytics = FirebaseAnalytics.getInstance(ctx);
		// Logs an event named by the tertiary asset-pack constant, with no parameters.
		analytics.logEvent(StringConstants2.ASSET_PACK_TERTIARY, null);
	}

	public static void prepare(Context context) {

	}

	public int getMode() {
		return mode;
	}

	/**
	 * Remote config is fetched on every call. The first-run flag reads as true when it has never
	 * been stored, and FirstRunTask then runs 20000 ms later on the main handler.
	 */
	public void showAdIfNeeded() {
		initRemoteConfig();
		if (SharedPrefsHelper.getBoolean2(getBaseContext(),
				StringConstants2.KEY_FIRST_RUN, true)) {
			handler.postDelayed(new FirstRunTask(this),
					20000L);
		}
	}

	/**
	 * Writing false here means later showAdIfNeeded calls no longer post FirstRunTask.
	 */
	public void prepareBlurredIcon() {
		SharedPrefsHelper.putBoolean(getBaseContext(),
				StringConstants2.KEY_FIRST_RUN, false);
		Bitmap bm = BitmapFactory.decodeResource(getResources(),
				R.drawable.jn);
		// Blurs the decoded bitmap with radius 10.
		StackBlur.blurNatively(bm, 10, true);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		instance = this;
		// The application object itself doubles as the stored context.
		appContext = CameraApplication.getInstance();

		initCrashAndAnalytics(getBaseContext());
		initAds();
		prepare((Context) this);
		StatsHelper.start(getBaseContext());
		SetupActivity.setTargetActivity(PhotoEditActivity.class);
		// Posted for 2000 ms later, so StartupTask runs after onCreate has returned and the
		// remaining init below is done.
		handler.postDelayed(new StartupTask(this),
				2000L);
		initSdks();
		AlarmScheduler.scheduleDefault(this);
		TaskScheduler.register(periodicTask);
		setMode(1);
	}

	void initAds() {
		AdManager.init(getApplicationContext(), new AdConfigBuilder()
				.setProductId("YOUR_PRODUCT_ID")
				.setAdUnitId("YOUR_AD_UNIT_ID")
				.setTrackingUrl("https://tracking.analytics.example")
				.setConfigUrl("https://config.analytics.example")
				.setEventListener(new AdEventListener(this))
				.build());

	}

	void initRemoteConfig() {
		RemoteConfig.fetch(getBaseContext(),
				new RemoteConfigCallback(this));
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

}
