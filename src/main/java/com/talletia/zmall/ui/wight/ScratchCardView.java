package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 刮刮卡 of the scratch-card page and the pay-success page: the home page's {@link HomeScratchCardView} with their
 * listener, told when a scratch starts and when enough is scratched off to open the prize, and {@link #reset()} to play again.
 */
public class ScratchCardView extends HomeScratchCardView {

    private OpenPrizeWinningListener listener;

    public ScratchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOpenPrizeWinningListener(OpenPrizeWinningListener listener) {
        this.listener = listener;
        super.setOnOpenPrizeWinningListener(new HomeScratchCardView.OpenPrizeWinningListener() {
            @Override
            public void onScratchStart() {
                listener.onStartScratch();
            }

            @Override
            public void onRevealed() {
                listener.onOpenPrizeWinning();
            }
        });
    }

    @Override
    public void reset() {
        super.reset();
        if (listener != null) listener.onClose();
    }

    /** The page's listener: onOpen/onClose are the card opened (enough scratched off) and covered again. */
    public interface OpenPrizeWinningListener {
        default void onStartScratch() {}

        default void onOpenPrizeWinning() { onOpen(); }

        default void onOpen() {}

        default void onClose() {}
    }
}
