/*
 * Concrete binding for a layout holding a button, two edit texts, two text views, an image and a
 * plain view inside a root LinearLayout. The constructor finds the views through mapBindings into
 * eight slots and passes them to SearchInputBinding in its parameter order. It observes no fields
 * (local field count 0), so its dirty flag only records whether a binding pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

public class FormBinding extends SearchInputBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  static {
    sViewsWithIds.put(2131296406, 1);
    sViewsWithIds.put(2131296699, 2);
    sViewsWithIds.put(2131296376, 3);
    sViewsWithIds.put(2131297157, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(2131296698, 6);
    sViewsWithIds.put(2131296493, 7);
  }

  public FormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view tree and fills an array of 8 slots: the root plus one slot
    // for each view listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (View) bindings[1]
      , (AppCompatButton) bindings[7]
      , (EditText) bindings[6]
      , (EditText) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the root carried for lookup during mapBindings.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag this binding uses. hasPendingBindings reports true until
        // executeBindings clears it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to push to views, so a pass only clears the pending flag.
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    
    return variableSet;
  }
}
