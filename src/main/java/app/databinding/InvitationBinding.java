/*
 * Holds typed references to the views of an invitation screen, so activity code can reach them
 * without looking them up, and declares the setter that hands an
 * InvitationActivity.InvitationHandler to the binding. Every field is final and is assigned once
 * by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.InvitationActivity;

public abstract class InvitationBinding extends ViewDataBinding  {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstTextView;

    /**
     * The argument order differs from the field order: the first TextView argument becomes
     * firstTextView and the second one becomes secondTextView.
     */
    protected InvitationBinding(Object obj, View view, int i, View view2, TextView textView, RelativeLayout relativeLayout, TextView textView2, RecyclerView recyclerView) {
        super(obj, view, i);
        this.relativeLayout = relativeLayout;
        this.secondTextView = textView2;
        this.recyclerView = recyclerView;
        this.firstTextView = textView;
    }

    public abstract void setInvitation(@Nullable InvitationActivity.InvitationHandler invitation);
}
