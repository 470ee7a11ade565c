/*
 * Stand-in for the splash library com.pharid.splash.lib, which is not served here. It plays what
 * the subclass sets in initSplash: a circular reveal of the background, the path traced in the
 * stroke colour, the path filled, then the title animated with the daimajia technique, and then
 * calls animationsFinished. Reveal flags: X 1 left, 2 centre, 4 right; Y 1 top, 2 centre, 4 bottom.
 */
package com.pharid.splash.lib.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;

import com.daimajia.androidanimations.library.YoYo;
import com.pharid.splash.lib.model.ConfigSplash;

public abstract class AnimatedSplash extends AppCompatActivity {
    private ConfigSplash config;
    private View background;
    private PathView pathView;
    private TextView title;

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new ConfigSplash();
        initSplash(config);

        FrameLayout root = new FrameLayout(this);
        background = new View(this);
        background.setBackgroundColor(ContextCompat.getColor(this, config.getBackgroundColor()));
        root.addView(background);

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        pathView = new PathView(this, config);
        int side = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        column.addView(pathView, new LinearLayout.LayoutParams(side, side));
        title = new TextView(this);
        title.setText(config.getTitleSplash());
        title.setTextColor(ContextCompat.getColor(this, config.getTitleTextColor()));
        title.setTextSize(config.getTitleTextSize());
        if (config.getTitleFont() != null) {
            title.setTypeface(Typeface.createFromAsset(getAssets(), config.getTitleFont()));
        }
        title.setVisibility(View.INVISIBLE);
        column.addView(title);
        root.addView(column);
        setContentView(root);
        root.post(this::play);
    }

    private void play() {
        int width = background.getWidth();
        int height = background.getHeight();
        Animator reveal = ViewAnimationUtils.createCircularReveal(background,
                origin(config.getRevealFlagX(), width), origin(config.getRevealFlagY(), height),
                0, (float) Math.hypot(width, height));
        reveal.setDuration(config.getAnimCircularRevealDuration());

        ValueAnimator stroke = ValueAnimator.ofFloat(0f, 1f);
        stroke.setDuration(config.getAnimPathStrokeDrawingDuration());
        stroke.addUpdateListener(a -> pathView.setStrokeProgress((float) a.getAnimatedValue()));

        ValueAnimator fill = ValueAnimator.ofInt(0, 255);
        fill.setDuration(config.getAnimPathFillingDuration());
        fill.addUpdateListener(a -> pathView.setFillAlpha((int) a.getAnimatedValue()));

        AnimatorSet sequence = new AnimatorSet();
        sequence.playSequentially(reveal, stroke, fill);
        sequence.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                title.setVisibility(View.VISIBLE);
                YoYo.with(config.getAnimTitleTechnique())
                        .duration(config.getAnimTitleDuration())
                        .onEnd(animator -> animationsFinished())
                        .playOn(title);
            }
        });
        sequence.start();
    }

    private static int origin(int flag, int size) {
        if (flag == 1) return 0;
        if (flag == 4) return size;
        return size / 2;
    }

    /**
     * Draws the first part of each contour of the path, as far as the stroke progress, and the
     * whole path filled at the fill alpha; the path's original size is scaled to the view.
     */
    static class PathView extends View {
        private final Path path;
        private final Path traced = new Path();
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ConfigSplash config;
        private float strokeProgress;

        PathView(Context context, ConfigSplash config) {
            super(context);
            this.config = config;
            path = PathParser.createPathFromPathData(config.getPathSplash());
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(ContextCompat.getColor(context, config.getPathSplashStrokeColor()));
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(ContextCompat.getColor(context, config.getPathSplashFillColor()));
            fillPaint.setAlpha(0);
        }

        void setStrokeProgress(float progress) {
            strokeProgress = progress;
            invalidate();
        }

        void setFillAlpha(int alpha) {
            fillPaint.setAlpha(alpha);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = Math.min(getWidth() / (float) config.getOriginalWidth(), getHeight() / (float) config.getOriginalHeight());
            canvas.save();
            canvas.scale(scale, scale);
            strokePaint.setStrokeWidth(config.getPathSplashStrokeSize() / scale);
            traced.reset();
            PathMeasure measure = new PathMeasure(path, false);
            do {
                measure.getSegment(0, measure.getLength() * strokeProgress, traced, true);
            } while (measure.nextContour());
            canvas.drawPath(traced, strokePaint);
            canvas.drawPath(path, fillPaint);
            canvas.restore();
        }
    }
}
