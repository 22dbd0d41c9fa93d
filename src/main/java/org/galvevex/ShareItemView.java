/*
 * Share screen for one PhotoMedia: getView inflates the layout once, then initViews binds the
 * preview, progress widgets and four share buttons on every call. Clicks go to small listener
 * classes that call back into this class's package-private methods and fields. Animation steps are
 * chained through handler: animator listeners post numbered messages and MessageHandlerCallback
 * decides what runs next. Sharing queries activities accepting ACTION_SEND with type
 * StringConstants2.au; shareToPackage picks the first whose package starts with a prefix, and
 * showShareDialog lists them all.
 */
package org.galvevex;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;

import app.CameraApplication;
import widget.progress.CircleProgressView;

import java.io.File;
import java.util.List;

public class ShareItemView extends BaseItemView<PhotoMedia>
{
    public static final String shareTypeOne = StringConstants2.ar;
    public static final String shareTypeTwo = StringConstants2.as;
    public static final String shareTypeThree = StringConstants2.at;


    private ImageView previewImage;
    /**
     * Guards startProgress, so a call while it is set starts no new animation.
     */
    boolean animating = false;
    float progress = 0;

    CircleProgressView processView;

    View progressView;
    ImageView successIcon, failIcon;

    RelativeLayout shareBar;

    /**
     * Selects the analytics event: 0 logs editor_result_share, 1 logs collage_result_share, and -1
     * or any other value logs nothing.
     */
    private int sourceType;

    /**
     * Messages run through MessageHandlerCallback with this view as owner; the code here and the
     * animator listeners post codes 1 to 5.
     */
    Handler handler = new Handler(new MessageHandlerCallback(this));

    public ShareItemView(Context context, PhotoMedia data, int sourceType)
    {
        super(context, data);
        this.sourceType = sourceType;
    }

    final void showShareDialog()
    {
        logShareEvent();
        List<ResolveInfo> targets = queryShareTargets();

        StickerDialog shareDialog = new StickerDialog(context);
        shareDialog.setConfirmClickListener(new ShareDialogDismissListener(this, shareDialog));

        AppListAdapter adapter = new AppListAdapter(context, targets.toArray());
        adapter.setListener(new ShareDialogTargetCallback(this, shareDialog));

        shareDialog.setStickerAdapter(adapter);
        adapter.notifyDataSetChanged();
        shareDialog.show();
    }

    private List<ResolveInfo> queryShareTargets()
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(StringConstants2.au);
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * Targets the chosen activity directly and passes data.path as a file Uri stream. NEW_TASK
     * lets the launch work from a non-activity context; any launch failure is caught and only
     * printed.
     */
    void shareTo(ResolveInfo info)
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(data.path)));
        share.setType(StringConstants2.au);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        try
        {
            context.startActivity(share);

        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Logs first, then uses the prefix as a package name to test installation. If installed, the
     * first share target whose lower-cased package starts with the prefix is used, and nothing
     * happens when none matches; if not installed, the c1 string is shown as a message.
     */
    void shareToPackage(String packagePrefix)
    {
        logShareEvent();

        boolean isInstalled = context.getPackageManager().getLaunchIntentForPackage(packagePrefix) != null;
        if (isInstalled)
        {
            List<ResolveInfo> list = queryShareTargets();
            for (ResolveInfo info: list)
            {
                if (info.activityInfo.packageName.toLowerCase().startsWith(packagePrefix))
                {
                    shareTo(info);
                    return;
                }
            }
        }
        else
        {
	        MessageUtils.show(context, context.getString(R.string.c1));
            return;
        }
    }

    void resetProgress()
    {
        processView.reset();
    }

    @Override
    protected void updateViews()
    {

    }

    public void logShareEvent()
    {
        if (sourceType != -1) {
            switch (sourceType) {
                case 0:
                    Analytics.getInstance().logEvent("editor_result_share", "");
                    break;
                case 1:
                    Analytics.getInstance().logEvent("collage_result_share", "");
                    break;
            }
        }
    }

    /**
     * Runs a linear 0-to-100 animation over 2.5 s whose updates go to ProgressAnimatorListener,
     * posts message 1 at once and message 2 after 300 ms.
     */
    void startProgress()
    {
        if(!animating)
        {
            animating = true;
            ValueAnimator progressAnim = ValueAnimator.ofFloat(0.0F, 100.0F);
            progressAnim.setDuration(2500);
            progressAnim.setInterpolator(new LinearInterpolator());
            progressAnim.addUpdateListener(new ProgressAnimatorListener(this));
            progressAnim.start();

            handler.sendEmptyMessage(1);
            handler.sendEmptyMessageDelayed(2, 300L);
        }
    }

    /**
     * Called on every getView, so listeners are rebound, the preview is decoded again and message
     * 4 is posted again each time; both status icons start hidden.
     */
    @Override
    public void initViews()
    {
        previewImage = (ImageView) rootView.findViewById(R.id.tn);
        processView = (CircleProgressView) rootView.findViewById(R.id.ts);

        shareBar = (RelativeLayout) rootView.findViewById(R.id.tp);
        progressView = rootView.findViewById(R.id.tt);
        successIcon = (ImageView) rootView.findViewById(R.id.tq);
        failIcon = (ImageView) rootView.findViewById(R.id.tr);
        successIcon.setVisibility(View.INVISIBLE);
        failIcon.setVisibility(View.INVISIBLE);

        // An empty path skips decoding; decodeFile returns null for an unreadable file, leaving
        // the ImageView without a bitmap.
        if (!TextUtils.isEmpty(data.path))
        {
            Bitmap preview = BitmapFactory.decodeFile(data.path);
            previewImage.setImageBitmap(preview);
        }

        firstButton = (ImageView) rootView.findViewById(R.id.tv);
        firstButton.setOnClickListener(new ShareOneClickListener(this));

        secondButton = (ImageView) rootView.findViewById(R.id.tx);
        secondButton.setOnClickListener(new ShareTwoClickListener(this));

        thirdButton = (ImageView) rootView.findViewById(R.id.tw);
        thirdButton.setOnClickListener(new ShareActionClickListener(this));

        fourthButton = (ImageView) rootView.findViewById(R.id.ty);
        fourthButton.setOnClickListener(new ReloadClickListener(this));

        processView.setmIProcessState(new ShareProgressListener(this));

        handler.sendEmptyMessageDelayed(4, 300L);

        previewImage.setOnClickListener(new PreviewClickListener(this));
    }

    void popIn(View targetView)
    {
        ValueAnimator anim = ValueAnimator.ofFloat(0.0F, 1.0F);
        anim.setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ScaleFadeUpdateListener(this, targetView));
        anim.addListener(new VisibilityAnimListener(this, targetView));
        anim.start();
    }

    void animateRotationY(View targetView, int start, int end)
    {
        ValueAnimator anim = ValueAnimator.ofFloat(start, end);
        anim.setDuration(400);
        anim.addUpdateListener(new RotateUpdateListener(this, targetView));
        anim.addListener(new FlipEndListener(this));
        anim.start();
    }

    /**
     * Keyframes are 0, start minus a tenth of the height, start plus it, then 0; getHeight() / 10
     * is integer division, so a 95 px view moves 9 px each way. Runs 400 ms after the given delay.
     */
    void bounceView(View view, long delay)
    {
        float start = view.getTranslationY();
        ObjectAnimator shareBounceAnim = ObjectAnimator.ofFloat(view, "translationY", new float[] {
            0.0F, 
            start - view.getHeight() / 10, 
            start + view.getHeight() / 10, 
            0.0F
        });
        shareBounceAnim.setDuration(400);
        shareBounceAnim.setInterpolator(new LinearInterpolator());
        shareBounceAnim.setStartDelay(delay);
        shareBounceAnim.start();
    }
    /**
     * container is ignored; inflating with the application context and a null parent means the
     * layout root's own layout params are not applied.
     */
    @Override
    protected void createView(ViewGroup container)
    {
        rootView = LayoutInflater.from(CameraApplication.getInstance()).inflate(R.layout.el, null);
    }

    void startRotation()
    {
        ValueAnimator rotationAnim = ValueAnimator.ofFloat(0.0F, 360F);
        rotationAnim.setDuration(400);
        rotationAnim.addUpdateListener(new RotationAnimatorListener(this));
        rotationAnim.addListener(new SuccessAnimListener(this));
        rotationAnim.start();
    }
}
