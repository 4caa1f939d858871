package com.talletia.zmall.ui.wight.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The pattern lock: a 3 x 3 grid of cells, numbered 1 to 9 row by row; a finger drawn across them picks
 * the cells it passes, each once, and lifting it hands the pattern to the listener. A new touch clears
 * the last pattern (the listener hears onPatternCleared).
 */
public class LockPatternView extends View {

    public enum DisplayMode { DEFAULT, ERROR }

    public interface OnPatternListener {
        void onPatternDetected(List<PatternCell> pattern);

        void onPatternCleared();
    }

    public static class PatternCell {
        private final int row, column;

        PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getDigit() {
            return row * 3 + column + 1;
        }
    }

    private final List<PatternCell> pattern = new ArrayList<>();
    private final boolean[][] picked = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable clearRunnable = this::clearPattern;
    private OnPatternListener listener;
    private DisplayMode mode = DisplayMode.DEFAULT;

    public LockPatternView(Context context) {
        super(context);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** Shows the drawn pattern in mode (ERROR: red). */
    public void setPattern(DisplayMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void clearPattern() {
        removeCallbacks(clearRunnable);
        pattern.clear();
        for (boolean[] row : picked) java.util.Arrays.fill(row, false);
        mode = DisplayMode.DEFAULT;
        invalidate();
    }

    public void clearPatternDelayed(long delayMillis) {
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delayMillis);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : MeasureSpec.getSize(heightMeasureSpec);
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (listener != null) listener.onPatternCleared();
                pick(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                pick(event.getX(), event.getY());
                if (listener != null && !pattern.isEmpty()) listener.onPatternDetected(new ArrayList<>(pattern));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Picks the cell under (x, y), if the point is within its circle and the cell is not picked yet. */
    private void pick(float x, float y) {
        float cell = getWidth() / 3f;
        if (cell <= 0) return;
        int column = (int) (x / cell), row = (int) (y / cell);
        if (row < 0 || row > 2 || column < 0 || column > 2 || picked[row][column]) return;
        float dx = x - (column + 0.5f) * cell, dy = y - (row + 0.5f) * cell;
        if (dx * dx + dy * dy > cell * cell / 9) return;
        picked[row][column] = true;
        pattern.add(new PatternCell(row, column));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 3f;
        int color = mode == DisplayMode.ERROR ? Color.RED : Color.rgb(0x33, 0x99, 0xff);
        paint.setStrokeWidth(cell / 20);
        for (int i = 1; i < pattern.size(); i++) {
            PatternCell a = pattern.get(i - 1), b = pattern.get(i);
            paint.setColor(color);
            canvas.drawLine((a.column + 0.5f) * cell, (a.row + 0.5f) * cell, (b.column + 0.5f) * cell, (b.row + 0.5f) * cell, paint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                paint.setColor(picked[row][column] ? color : Color.LTGRAY);
                canvas.drawCircle((column + 0.5f) * cell, (row + 0.5f) * cell, cell / 3, paint);
            }
        }
    }
}
