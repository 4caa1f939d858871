/*
 * Declares the single RecyclerView of a staff subject screen. The screen's state is passed through
 * setSubjectInfo, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.StaffSubjectActivity;

public abstract class StaffSubjectBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView subjectList;

    protected StaffSubjectBinding(final Object o, final View view, final int n, final View view2, final RecyclerView subjectList) {
        super(o, view, n);
        this.subjectList = subjectList;
    }

    /**
     * No field or getter is declared for this state here, so storing it is left to the subclass.
     */
    public abstract void setSubjectInfo(@Nullable final StaffSubjectActivity.StaffSubjectState mSubject);
}
