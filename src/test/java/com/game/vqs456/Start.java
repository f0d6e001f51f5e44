package com.game.vqs456;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.game.vqs456.ui.activity.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the stand-in server, then the launcher through VqsApplication under
 * Robolectric, consent given as a user would; prints the texts of the screen it reaches and writes
 * target/start.png. Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start {

    /**
     * Runs before each test's application is made, so the app reads the server address at start.
     */
    @BeforeClass
    public static void server() {
        App.server();
    }

    @Test
    public void start() throws Exception {
        HomeActivity home = App.start();
        // Two seconds of main-thread time lets posted work finish before texts and the screenshot
        // are taken.
        App.idle(2000);
        View root = home.getWindow().getDecorView();
        System.out.println("== " + home.getClass().getSimpleName() + "\n" + App.texts(root));
        System.out.println("== dialogs\n" + App.dialogs());
        // 360x720 dp at xhdpi is 720x1440 px. The native graphics mode makes draw() produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start.png");
    }
}
