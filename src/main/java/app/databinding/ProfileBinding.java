package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.wight.RoundImageView;

public abstract class ProfileBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final AppCompatButton editButton;
    @NonNull
    public final RecyclerView pointList;
    @NonNull
    public final AppCompatButton exchangeButton;
    @NonNull
    public final AppCompatButton logoutButton;
    @NonNull
    public final RelativeLayout profileLayout;
    @NonNull
    public final TextView nameText;

    protected ProfileBinding(final Object o, final View view, final int n, final View view2, final RoundImageView avatarImage, final RecyclerView recordList, final ImageView imageView, final AppCompatButton editButton, final RecyclerView pointList, final AppCompatButton exchangeButton, final AppCompatButton logoutButton, final RelativeLayout profileLayout, final TextView nameText) {
        super(o, view, n);
        this.avatarImage = avatarImage;
        this.recordList = recordList;
        this.editButton = editButton;
        this.pointList = pointList;
        this.exchangeButton = exchangeButton;
        this.logoutButton = logoutButton;
        this.profileLayout = profileLayout;
        this.nameText = nameText;
    }
}
