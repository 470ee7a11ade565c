/*
 * Starts SplashScreen once and checks both its timing and the view tree it leaves behind. setup
 * returns only after the whole animation sequence has run and MainActivity has been started, so
 * the final state can be read straight away.
 */
package com.dalrono.proplayertv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrono.proplayertv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2: the splash plays reveal, stroke (2000 ms), fill (1000 ms) and title (1000 ms), then opens
 * MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void playsItsAnimationsThenOpensMain() {
        long start = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Robolectric moves the clock a frame at a time while animations run.
        long took = SystemClock.uptimeMillis() - start;
        // The stroke, fill and title steps add up to 2000 + 1000 + 1000 = 4000 ms, the lower
        // bound; the 4500 ceiling leaves room for the reveal and the frame steps.
        assertTrue("took " + took, took >= 4000 && took < 4500);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        ViewGroup root = splash.findViewById(android.R.id.content);
        // Views are found by child index, so reordering the layout breaks these lookups.
        ViewGroup frame = (ViewGroup) root.getChildAt(0);
        View background = frame.getChildAt(0);
        assertEquals(splash.getColor(R.color.colorPrimary), ((ColorDrawable) background.getBackground()).getColor());
        TextView title = (TextView) ((ViewGroup) frame.getChildAt(1)).getChildAt(1);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
        assertEquals(splash.getColor(R.color.colorWhite), title.getCurrentTextColor());
        // Only checks that some font other than the default is set.
        assertNotSame(Typeface.DEFAULT, title.getTypeface());
        assertEquals(View.VISIBLE, title.getVisibility());
    }
}
