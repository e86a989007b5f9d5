/*
 * Builds one intent from system properties, launches its activity with Robolectric and reports
 * what it shows after a wait. The link property wins over the activity name, and with neither the
 * app's launcher entry is used; extras are added as strings. After setup, the next started
 * activity is printed. The main looper then runs for the wait so stub-server answers can arrive,
 * and the decor view's texts are printed and drawn into the PNG.
 */
package garvidor.companyapp.training;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.SignIn;
import stubserver.StubServer;

/**
 * Not a test (its name does not match Surefire's patterns): starts the app for a person, in
 * Robolectric, against the stub server, with the first seeded user signed in. It prints the texts
 * on screen, and the screen it started with its extras, and saves a PNG.
 * mvn -q test -Dtest=LaunchApp [-Dactivity=class | -Dlink=uri] [-Dextras=key=value,...] [-Dwait=ms] [-Dpng=file]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        SignIn.signIn(app, server, 0);
        String name = System.getProperty("activity");
        String link = System.getProperty("link");
        Intent intent = link != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName())
                : name != null ? new Intent().setClassName(app, name)
                : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only the link intent can lack a component here; resolving it against the package manager
        // names the activity that Class.forName needs below.
        if (intent.getComponent() == null) intent.setComponent(intent.resolveActivity(app.getPackageManager()));
        String extras = System.getProperty("extras", "");
        // A value may hold commas (JSON): a new pair begins only where a comma is followed by "key=".
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",(?=\\w+=)")) {
            // Each value is put as a String. For a=1,b={"x":1,"y":2} the split gives a=1 and the
            // whole JSON as b, since the quote before y stops that comma from matching. A pair
            // with no '=' makes substring throw.
            intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Read once, right after setup, so activities started later during the wait are not
        // printed.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        if (started != null) System.out.println("== started " + started.getComponent().getClassName() + " " + started.getExtras());
        long end = System.currentTimeMillis() + Long.parseLong(System.getProperty("wait", "3000"));
        // The huge timeout cannot overflow when added to the clock; the loop ends once the wait,
        // 3000 ms by default, has passed.
        Idle.until(() -> System.currentTimeMillis() > end, Long.MAX_VALUE / 2);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        printTexts(root);
        File png = new File(System.getProperty("png", "target/launch.png"));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative name such as launch.png has no parent until it is made absolute against the
        // working directory.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // A hidden view, or one wholly outside the window, is skipped along with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without an id prints no "#name" part.
            String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            System.out.println(view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
