/*
 * Draws a scratch-off card: a patterned cover bitmap sits over centred prize text, and finger
 * strokes erase the cover. Each touch event adds to one shared Path and repaints the whole path
 * onto the cover with a zero-alpha DST_IN paint, which turns the touched pixels fully transparent.
 * When the finger lifts, a background thread counts the transparent cover pixels. Above 15
 * percent, it posts back to the main thread to mark the card revealed, notify the listener and
 * stop drawing the cover. reset repaints the cover and clears the path so the card can be
 * scratched again.
 */
package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import com.talletia.zmall.R;
import display.DisplayUtil;

public class HomeScratchCardView extends View {

    private String scratchText = "";

    private Path scratchPath;//用来记录描点

    private Paint scratchPaint;// 画笔

    private Rect textBounds;//字体的矩形边框

    private OpenPrizeWinningListener listener;// 监听接口

    /**
     * Set only inside the main-thread callback posted by percentCheckTask and cleared by reset;
     * while true, onDraw skips the cover and onRevealed is not called again.
     */
    private volatile boolean revealed;//是否已刮开超过一定比例

    private Canvas coverCanvas, textCanvas;

    private Paint textPaint;

    private Bitmap patternBitmap;//底部样式图片，可自定义

    private Bitmap textBitmap;

    private int lastX;

    private int lastY;

    /**
     * Field initializers run after the View superclass constructor and before initPaint, so
     * resources are available here; the cover width comes from the screen width minus 16dp and
     * dp_26 on each side, not from the measured view size.
     */
    private int coverWidth = getResources().getDisplayMetrics().widthPixels - DisplayUtil.dp2px(getContext(), 16.0f) * 2 - getResources().getDimensionPixelSize(R.dimen.dp_26) * 2;

    private int coverHeight =  getResources().getDimensionPixelSize(R.dimen.dp_129);

    private Bitmap coverBitmap;

    private int cornerRadius = DisplayUtil.dp2px(getContext(), 12.0f);

    //上一次手指在屏幕上面的位置
    private int touchDownX = 0,touchDownY = 0;

    /**
     * Two-argument form used when inflating from layout XML; delegates with a zero default style.
     */
    public HomeScratchCardView(Context context, AttributeSet attrs) {
       this(context, attrs,0);

    }


    public HomeScratchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        textBounds = new Rect();
        scratchPath = new Path();
        // This paint erases rather than paints: DST_IN keeps destination times source alpha, and
        // source alpha is zero, so every pixel under the 30px round stroke becomes 0.
        scratchPaint = new Paint();
        // 抗锯齿
        scratchPaint.setAntiAlias(true);
        // 完全透明
        scratchPaint.setAlpha(0);
        // 笔刷样式
        scratchPaint.setStrokeCap(Paint.Cap.ROUND);
        // 画笔接触点样式
        scratchPaint.setStrokeJoin(Paint.Join.ROUND);
        // 只有描边
        scratchPaint.setStyle(Paint.Style.STROKE);
        //画笔宽度
        scratchPaint.setStrokeWidth(30);
        //设置成图层混合模式
        scratchPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Order matters: textPaint is built inside setScratchText, and onDraw needs both it and
        // coverBitmap.
        initCover();
        setScratchText("");//默认文字为空
    }


    private void initCover() {
        //获取底部的图片对象，可以修改
        if (coverBitmap == null){
            // A new ARGB_8888 bitmap starts fully transparent, and the corners outside the rounded
            // rectangle are never painted, so those corner pixels already count as wiped in
            // percentCheckTask.
            coverBitmap = Bitmap.createBitmap(coverWidth,coverHeight,Bitmap.Config.ARGB_8888);
        }
        //获取底部的绘制面板
        if (coverCanvas == null){
            coverCanvas = new Canvas(coverBitmap);
        }
        //获取图层上面的样式
        patternBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_scratchcard);
        // The pattern is clamped, not scaled, so its edge pixels stretch if it is smaller than the
        // cover.
        Paint aPaint = new Paint();
        aPaint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        aPaint.setAntiAlias(true);
        //矩形边框，底部的布局主体部位
        RectF target = new RectF(0, 0, coverWidth, coverHeight);
        //设置底部的显示效果
        coverCanvas.drawRoundRect(target,cornerRadius,cornerRadius,aPaint);
        invalidate();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //解决滑动冲突
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) ev.getX();
                touchDownY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int eventX = (int) ev.getX();
                int eventY = (int) ev.getY();
                int dx = Math.abs(eventX - touchDownX);
                int dy = Math.abs(eventY - touchDownY);
                // Positions are updated on every move, so this compares step deltas: moving from
                // (100,50) to (130,60) gives dx 30 > dy 10, and the parent is asked to stop
                // intercepting for the rest of the gesture.
                if (dx > dy){
                    getParent().requestDisallowInterceptTouchEvent(true);//如果上下滑动，则不拦截，否则拦截移动事件，使scrollview不滑动
                }
                touchDownX = eventX;
                touchDownY = eventY;
                break;

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制文字
        canvas.drawText(scratchText, coverBitmap.getWidth() / 2 - textBounds.width() / 2, coverBitmap.getHeight()/2 + textBounds.height()/2, textPaint);
        // Text is drawn first so the cover, drawn second, hides it; once revealed, the cover is
        // skipped and the whole text shows.
        if (!revealed) {
            //绘制底部画布
            canvas.drawBitmap(coverBitmap, 0, 0, null);
        }
    }

    private Runnable percentCheckTask = new Runnable() {
        int[] pixels;
        @Override
        public void run() {
            int wd = coverBitmap.getWidth();
            int hg = coverBitmap.getHeight();
            //像素总数
            int count = wd * hg;
            float total = count;
            pixels = new int[count];
            coverBitmap.getPixels(pixels, 0, wd, 0, 0, wd, hg);
            float wipeArea = 0;
            //已经抹掉的像素数量
            for (int i = 0; i < wd; i++) {
                for (int j = 0; j < hg; j++) {
                    int index = i + j * wd;
                    if (pixels[index] == 0) {
                        wipeArea++;
                    }
                }
            }
            //如果达到百分之15则
            if (wipeArea > 0 && total > 0) {
                // Example: a 600x200 cover has 120000 pixels; 20000 zero pixels give
                // 20000*100/120000 = 16.67, truncated to 16, which passes the >15 check.
                int percent = (int) (wipeArea * 100 / total);
                Log.d("---mResultId--","percent ="+percent);
                if (percent > 15) {
                    // The count runs off the main thread, so the result is posted to the main
                    // looper for the listener call and invalidate; the revealed check makes
                    // onRevealed fire only once until reset.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!revealed) {
                            //抹除
                            listener.onRevealed();
                        }
                        revealed = true;
                        invalidate();
                    });
                }
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled card still consumes touches so they do not fall through, but nothing is
        // erased.
        if (!isEnabled()) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://0
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                // moveTo starts a new subpath on each press; the path is not cleared between
                // strokes, so all strokes accumulate.
                scratchPath.moveTo(lastX, lastY);
                // A listener must be set before the first press.
                listener.onScratchStart();
                break;
            case MotionEvent.ACTION_MOVE://2
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                scratchPath.lineTo(lastX, lastY);
                break;

            case MotionEvent.ACTION_UP://1
                // Each finger lift starts a new thread running percentCheckTask.
                new Thread(percentCheckTask).start();
                break;
        }
        // The whole accumulated path is redrawn on every event; erasing pixels that are already
        // transparent leaves them at 0, so repeated strokes change nothing.
        coverCanvas.drawPath(scratchPath, scratchPaint);
        invalidate();
        return true;
    }


    public void setOnOpenPrizeWinningListener(OpenPrizeWinningListener listener) {
        this.listener = listener;
    }

    //自定义刮奖的监听接口
    public interface OpenPrizeWinningListener {
        void onScratchStart();
        void onRevealed();
    }

    //重新盖上刮奖层，可再刮一次
    public void reset() {
        // Clears the flag first so the next check can fire onRevealed again, then repaints the
        // cover pattern.
        revealed = false;
        scratchPath.reset();
        initCover();
    }

    //设置刮奖的文字
    public void setScratchText(String text) {
        this.scratchText = text;
        // Bitmap, paint and canvas are created only on the first call, which initPaint makes, so
        // later calls change just the text; size, colour and measured bounds stay as first set.
        if (textBitmap == null){
            textBitmap = Bitmap.createBitmap(coverWidth,coverHeight,Bitmap.Config.ARGB_8888);
        }
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(getResources().getColor(R.color.color_43ACFA));
            textPaint.setTextSize(50);
            textPaint.getTextBounds(scratchText, 0, scratchText.length(), textBounds);
            //抗锯齿
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (textCanvas == null) {
            textCanvas = new Canvas(textBitmap);
        }
        // Renders the view itself into the off-screen textBitmap.
        draw(textCanvas);
        //重置刮痕路径
        if (scratchPath != null){
            scratchPath.reset();
        }

    }
}
