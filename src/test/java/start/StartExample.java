package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, played as the phone: the Application, then the launcher activity, then each
 * activity that the current one starts. Each screen is drawn to target/screens/&lt;Activity&gt;.png.
 * Run with the README's start command; the test run does not pick this class up by its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        ContentServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("START application " + app.getClass().getName());
        // the phone's gallery, for the photo picker
        PhoneGallery gallery = PhoneGallery.install();
        File dcim = new File(app.getCacheDir(), "DCIM");
        gallery.addImage(dcim, "Camera", "IMG_1.jpg", 0xFF3F7FBF);
        gallery.addImage(dcim, "Camera", "IMG_2.jpg", 0xFFBF7F3F);
        gallery.addImage(dcim, "Pictures", "IMG_3.jpg", 0xFF3FBF7F);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            System.out.println("START stopped: no launcher activity is in the build yet");
            return;
        }
        Intent next = launch.setClassName(app, found.get(0).activityInfo.name);
        for (int step = 0; next != null && step < 10; step++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("START activity " + type.getName());
            draw(activity, type.getSimpleName());
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() == null) {
                System.out.println("START stopped: " + activity.getClass().getSimpleName() + " sent " + next);
                next = null;
            }
        }
        System.out.println("START done");
    }

    private static void draw(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("START " + name + " has no size to draw");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("START screen " + out);
    }
}
