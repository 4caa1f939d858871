/*
 * Runs a lottery on a 3x3 RecyclerView grid. The centre cell, position 4, is a start button and
 * the other eight cells hold prizes. selectPosition records the target and starts a ValueAnimator;
 * each new integer value moves the highlight one step along ringOrder, and onBindViewHolder draws
 * it on the cell equal to currentPosition. While a spin runs, ready is false, so new spins are
 * refused and the start button is disabled. When the spin ends, the listener gets the selected
 * position.
 */
package app.ui.adapter2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.api.entity.WheelItem;

import java.util.List;
import java.util.Random;

import image.ImageLoader;

public class LuckyGridAdapter extends RecyclerView.Adapter {

    public interface SelectionListener<T> {
        public void onItemSelected(int i);

        public void onAddClick();
    }


    private List<WheelItem> items;

    private Context context;
    private SelectionListener listener;
    private Random random = new Random();

    /**
     * Full laps added before the final steps; each lap is eight moves.
     */
    private int spinCount = 8;

    /**
     * Length of one spin in milliseconds.
     */
    private int animDuration = 6000;

    private boolean ready = true;

    private int animationStart = 0;


    /**
     * Grid position of the highlighted cell, or -1 before the first spin; compared with adapter
     * positions when binding.
     */
    private int currentPosition = -1;
    // grid cells in clockwise order around the centre cell
    private int[] ringOrder = {0, 1, 2, 5, 8, 7, 6, 3};
    /**
     * Set by selectPosition and passed to the listener when the spin ends.
     */
    private int selectedPosition = -1;
    private int gridWidth = 0;

    /**
     * The last animator value handled, so several frames with the same integer move the highlight
     * only once.
     */
    private int animatedValue = -1;


    public LuckyGridAdapter(Context context, List<WheelItem> items) {
        this.context = context;
        // A null list leaves items null, so getItemCount reports 0 until setItems supplies a list.
        if (items != null) {
            this.items = items;
        }
    }

    /**
     * Counts forward moves along ringOrder from currentPosition to position, wrapping at the end.
     * From 0 to 5 the walk reads 0, 1, 2, 5 and returns 3; from 6 to 1 it reads 6, 3, 0, 1 and
     * also returns 3. A currentPosition not on the ring starts the walk at index 0, and a target
     * not on the ring, such as 4, gives 0.
     */
    private int stepsTo(int position) {
        int pos = 0;
        for (int i = 0; i < this.ringOrder.length; i++) {
            if (currentPosition == ringOrder[i]) {
                pos = i;
                break;
            }
        }
        int steps = 0;
        for (int i = 0; i < this.ringOrder.length; i++) {
            if (ringOrder[pos] == position) {
                steps = i;
                break;
            }
            if (pos == (this.ringOrder.length - 1)) {
                pos = 0;
            } else {
                pos = pos + 1;
            }
        }
        return steps;
    }

    /**
     * Index into ringOrder of the last cell returned by nextRingPosition; it advances
     * independently of currentPosition.
     */
    private int ringIndex = -1;

    /**
     * Steps ringIndex forward, wrapping from 7 back to 0, and returns the grid cell at that index.
     */
    private int nextRingPosition() {
        if (ringIndex < ringOrder.length - 1) {
            ringIndex++;
            return ringOrder[ringIndex];
        } else {
            ringIndex = 0;
            return ringOrder[ringIndex];
        }
    }

    private void startAnimation(int position) {
        // Ignored while a spin is still running.
        if (!ready) {
            return;
        }
        animatedValue = -1;
        if (currentPosition == -1) {
            currentPosition = 0;
        }
        int steps = stepsTo(position);
        // With 3 steps and spinCount 8 this is 3 + 64 = 67.
        final int end = steps + 8 * spinCount;
        // The animator runs from 0 to end. The first value, 0, differs from the reset
        // animatedValue of -1, so it calls nextRingPosition once; each later new value adds one
        // move.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(animationStart, end)
                .setDuration(animDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animationStep = (int) animation.getAnimatedValue();
                if (animatedValue != animationStep) {
                    animatedValue = animationStep;
                    currentPosition = nextRingPosition();
                    ready = false;
                    notifyDataSetChanged();
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ready = true;
                // Steps the index back by one, so the first update of the next spin, value 0,
                // returns the cell where this spin stopped instead of moving on. From index 0 it
                // goes to -1, which nextRingPosition raises back to 0.
                ringIndex--;
                // Redraws with ready set to true, so the start button is enabled again.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemSelected(selectedPosition);
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WheelItemViewHolder h = (WheelItemViewHolder) holder;
        WheelItem item = items.get(position);
        // Position 4 is the centre start button; every other position is a prize cell.
        if (position != 4) {
            // Clears any start-button click left on a recycled view, since prize cells take no
            // clicks here.
            h.container.setOnClickListener(null);
            h.container.setEnabled(true);
            h.badgeText.setVisibility(View.GONE);
            h.titleText.setVisibility(View.VISIBLE);
            h.titleText.setText(item.getName());
            if (!TextUtils.isEmpty(item.getIcon())) {
                ImageLoader.with(context).load(item.getIcon()).into(h.iconView);
                h.iconView.setVisibility(View.VISIBLE);
            } else {
                h.iconView.setVisibility(View.GONE);
            }
            Log.d("dxf", "startAnim  onBindViewHolder mCurrentPosition =" + currentPosition);
            // Only the cell equal to currentPosition gets the highlighted background.
            if (currentPosition == position) {
                h.container.setBackgroundResource(R.mipmap.item_bg_over);
            } else {
                h.container.setBackgroundResource(R.mipmap.item_bg_normal);
            }
        } else {
            h.badgeText.setVisibility(View.VISIBLE);
            h.titleText.setVisibility(View.GONE);
            h.iconView.setVisibility(View.GONE);
            // Both branches use the same background; only the enabled state follows ready.
            if (ready) {
                h.container.setBackgroundResource(R.mipmap.btn_start);
                h.container.setEnabled(true);
            } else {
                h.container.setBackgroundResource(R.mipmap.btn_start);
                h.container.setEnabled(false);
            }

            h.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The tap only reaches the listener; a spin starts through selectPosition.
                        listener.onAddClick();
                    }
                }
            });
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wheel_layout, parent, false);
        if (gridWidth != 0) {
            // Sets each cell's height from the grid width: a width of 932 gives (932 - 32) / 3 =
            // 300. With a width of 0, the layout's own height stays.
            view.getLayoutParams().height = (gridWidth - 32) / 3;
        }
        return new WheelItemViewHolder(view);
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public void selectPosition(int position) {
        selectedPosition = position;
        // The target is stored before the spin starts, because the end listener reports it.
        startAnimation(position);
    }

    public void refresh(String msg) {
        notifyDataSetChanged();
    }

    public void setItems(List<WheelItem> items) {
        // A null list keeps the current items but still redraws.
        if (items != null) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    static class WheelItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private LinearLayout container;
        private ImageView iconView;
        private TextView badgeText;

        WheelItemViewHolder(View v) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.title);
            container = (LinearLayout) v.findViewById(R.id.item_content);
            iconView = (ImageView) v.findViewById(R.id.icon);
            badgeText = (TextView) v.findViewById(R.id.badge);
        }
    }
}
