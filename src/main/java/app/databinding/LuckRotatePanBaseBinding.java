package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.LotteryRecyclerView;
import com.talletia.zmall.ui.activity.LuckRotatePanActivity;
import com.talletia.zmall.ui.wight.wheelfortune.WheelFortuneView;

public abstract class LuckRotatePanBaseBinding extends ViewDataBinding {
    @Bindable
    protected LuckRotatePanActivity.ClickHandler item;
    @NonNull public final ImageView pointerImage;
    @NonNull public final AppCompatButton drawButton;
    @NonNull public final TextView prizeNameView;
    @NonNull public final ImageView backgroundImage;
    @NonNull public final RelativeLayout wheelLayout;
    @NonNull public final LotteryRecyclerView recordList;
    @NonNull public final FrameLayout gridLayout;
    @NonNull public final TextView hintView;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final TextView ticketsView;
    @NonNull public final RelativeLayout countdownLayout;
    @NonNull public final TextView countdownText;
    @NonNull public final WheelFortuneView wheelView;

    protected LuckRotatePanBaseBinding(Object component, View root, int localFieldCount, View toolbar, ImageView pointerImage,
            AppCompatButton drawButton, TextView prizeNameView, ImageView backgroundImage, RelativeLayout wheelLayout,
            LotteryRecyclerView recordList, FrameLayout gridLayout, TextView hintView, RelativeLayout headerLayout,
            TextView ticketsView, RelativeLayout countdownLayout, TextView countdownText, WheelFortuneView wheelView) {
        super(component, root, localFieldCount);
        this.pointerImage = pointerImage;
        this.drawButton = drawButton;
        this.prizeNameView = prizeNameView;
        this.backgroundImage = backgroundImage;
        this.wheelLayout = wheelLayout;
        this.recordList = recordList;
        this.gridLayout = gridLayout;
        this.hintView = hintView;
        this.headerLayout = headerLayout;
        this.ticketsView = ticketsView;
        this.countdownLayout = countdownLayout;
        this.countdownText = countdownText;
        this.wheelView = wheelView;
    }

    public abstract void setItem(@Nullable LuckRotatePanActivity.ClickHandler item);
}
