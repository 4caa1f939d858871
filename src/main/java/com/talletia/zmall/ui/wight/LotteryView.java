package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.talletia.zmall.api.entity.PrizeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格抽奖: nine prize cells, the centre one the start button. A tap on the centre (while not running) starts the
 * light going round the eight outer cells and asks for the draw; {@link #stopAt(int)} names the winning cell, where the
 * light stops after at least one more lap and tells the winning listener. {@link #setStartFlags(boolean) false} stops it.
 */
public class LotteryView extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnStartClickListener {
        void onStartClick();
    }

    public interface OnTransferWinningListener {
        void onTransferWinning(int position);
    }

    /** The outer cells in the order the light goes round. */
    private static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    private static final int CENTRE = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PrizeItem> prizes = new ArrayList<>();
    private OnStartClickListener startListener;
    private OnTransferWinningListener winningListener;
    private boolean running;
    private int lit = -1;
    private int target = -1;
    private int stepsSinceTarget;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            lit = (lit + 1) % RING.length;
            if (target >= 0) stepsSinceTarget++;
            draw();
            if (target >= 0 && stepsSinceTarget > RING.length && RING[lit] == target) {
                running = false;
                if (winningListener != null) winningListener.onTransferWinning(target);
            } else {
                postDelayed(this, target >= 0 ? 120 : 60);
            }
        }
    };

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPrizes(List<PrizeItem> prizes) {
        this.prizes = new ArrayList<>(prizes);
        draw();
    }

    public void setStartFlags(boolean start) {
        running = start;
        if (!start) removeCallbacks(step);
        draw();
    }

    public void stopAt(int position) {
        target = position;
        stepsSinceTarget = 0;
    }

    public void setOnStartClickListener(OnStartClickListener listener) {
        this.startListener = listener;
    }

    public void setOnTransferWinningListener(OnTransferWinningListener listener) {
        this.winningListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !running && prizes.size() == 9
                && cell(CENTRE).contains((int) event.getX(), (int) event.getY())) {
            running = true;
            target = -1;
            post(step);
            if (startListener != null) startListener.onStartClick();
        }
        return true;
    }

    private Rect cell(int index) {
        int w = getWidth() / 3, h = getHeight() / 3;
        int left = index % 3 * w, top = index / 3 * h;
        return new Rect(left, top, left + w, top + h);
    }

    private void draw() {
        if (prizes.size() != 9 || getWidth() == 0) return;
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) return;
        try {
            canvas.drawColor(Color.WHITE);
            for (int i = 0; i < 9; i++) {
                Rect r = cell(i);
                PrizeItem prize = prizes.get(i);
                boolean on = lit >= 0 && RING[lit] == i;
                paint.setColor(on ? Color.YELLOW : prize.getColor());
                canvas.drawRect(r.left + 2, r.top + 2, r.right - 2, r.bottom - 2, paint);
                if (prize.getImage() != null) {
                    canvas.drawBitmap(prize.getImage(), null, new Rect(r.centerX() - r.width() / 4, r.top + 4,
                            r.centerX() + r.width() / 4, r.centerY()), null);
                }
                paint.setColor(Color.BLACK);
                paint.setTextSize(r.height() / 6f);
                canvas.drawText(prize.getTitle() == null ? "" : prize.getTitle(), r.centerX(), r.bottom - r.height() / 4f, paint);
            }
        } finally {
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        draw();
        if (running) post(step);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        draw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        removeCallbacks(step);
    }
}
