/*
 * Runs the app once under Robolectric against the backend server that BackendHelper starts, prints
 * the visible texts of the launcher screen and saves a PNG of it. The single test builds
 * MainActivity and waits with BackendHelper.await for its requests and the main looper to settle.
 * Only then does it walk and draw the decor view, so the output reflects the server's answers.
 */
package com.ixvera.boshalilive;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part of the start command (README): the backend stand-in, then the app from its
 * launcher activity; prints the texts the first screen shows and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        // Touching BackendHelper here runs its static initializer, so the server is up before
        // MainActivity is built.
        System.out.println("backend at " + BackendHelper.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendHelper.await();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    private static void printTexts(View view) {
        // A view that isn't visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts with some area on screen are printed; getGlobalVisibleRect returns
        // false for a view that is clipped away or has no size.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
