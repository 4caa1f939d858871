package com.talletia.zmall.ui.wight.wheelfortune;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talletia.zmall.api.entity.PrizeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运大转盘: the prizes as sectors of a wheel under a pointer at the top, the centre the start button. A tap on the
 * centre (while not turning) starts the wheel and asks for the draw; {@link #stopAt(int)} names the winning sector, which
 * the wheel brings under the pointer after at least one more turn, then tells the winning listener.
 */
public class WheelFortuneView extends View {

    public interface OnStartClickListener {
        void onStartClick();
    }

    public interface OnTransferWinningListener {
        void onTransferWinning(int position);
    }

    private static final float STEP = 15f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PrizeItem> prizes = new ArrayList<>();
    private OnStartClickListener startListener;
    private OnTransferWinningListener winningListener;
    private boolean turning;
    private float angle;
    private int target = -1;
    private float toTurn;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!turning) return;
            float delta = target < 0 ? STEP : Math.min(STEP, toTurn);
            angle = (angle + delta) % 360;
            if (target >= 0) toTurn -= delta;
            invalidate();
            if (target >= 0 && toTurn <= 0) {
                turning = false;
                if (winningListener != null) winningListener.onTransferWinning(target);
            } else {
                postDelayed(this, 16);
            }
        }
    };

    public WheelFortuneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPrizes(List<PrizeItem> prizes) {
        this.prizes = new ArrayList<>(prizes);
        invalidate();
    }

    public void setStartFlags(boolean start) {
        turning = start;
        if (!start) removeCallbacks(step);
    }

    /** Turns on until the sector at position is under the pointer, one full turn at least. */
    public void stopAt(int position) {
        float sweep = 360f / prizes.size();
        // sector i spans [i*sweep, (i+1)*sweep) from the top, turned by angle; its middle is under the pointer at this angle
        float stop = (360 - (position * sweep + sweep / 2)) % 360;
        toTurn = 360 + ((stop - angle) % 360 + 360) % 360;
        target = position;
    }

    public void setOnStartClickListener(OnStartClickListener listener) {
        this.startListener = listener;
    }

    public void setOnTransferWinningListener(OnTransferWinningListener listener) {
        this.winningListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        boolean centre = Math.hypot(dx, dy) < Math.min(getWidth(), getHeight()) / 6f;
        if (event.getAction() == MotionEvent.ACTION_UP && centre && !turning && !prizes.isEmpty()) {
            turning = true;
            target = -1;
            post(step);
            if (startListener != null) startListener.onStartClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (prizes.isEmpty()) return;
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float sweep = 360f / prizes.size();
        for (int i = 0; i < prizes.size(); i++) {
            float start = -90 + angle + i * sweep;
            paint.setColor(prizes.get(i).getColor());
            canvas.drawArc(oval, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(Color.BLACK);
            paint.setTextSize(size / 18);
            String title = prizes.get(i).getTitle() == null ? "" : prizes.get(i).getTitle();
            canvas.drawText(title, (float) (oval.centerX() + Math.cos(middle) * size / 3), (float) (oval.centerY() + Math.sin(middle) * size / 3), paint);
        }
        paint.setColor(Color.RED);
        canvas.drawCircle(oval.centerX(), oval.centerY(), size / 6, paint);
        canvas.drawRect(oval.centerX() - 4, oval.top, oval.centerX() + 4, oval.centerY(), paint);
    }
}
