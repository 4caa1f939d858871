/*
 * Concrete binding that drives a RecyclerView and the timerView text from a
 * Lottery9GridActivity.LotteryViewModel. Three observables from the model are registered in slots
 * 0 to 2: an item list, a title ObservableField and an ObservableBoolean. Their change callbacks,
 * setViewModel and requestUpdate only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, reads only the values the set bits require,
 * re-registers listeners, and pushes the adapter, the text and a VISIBLE/GONE visibility onto the
 * views. The constructor ends with requestUpdate so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.Lottery9GridActivity;
import com.talletia.zmall.ui.wight.LotteryView;

public class ActivityLottery9GridBindingImpl extends LotteryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 is the list, 0x2 the title, 0x4 the enabled flag, 0x8 a new view model and 0x10 a full
   * refresh. Starting at -1 sets every bit, so hasPendingBindings reports true before the
   * constructor's requestUpdate runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final RecyclerView recyclerView;

  static {
    sIncludes = null;
    // Maps a view id to its slot in the array mapBindings fills. Slots 3 to 9 come from these ids,
    // while slots 0 to 2 are the root, the timer text and the RecyclerView, found by their binding
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296406, 3);
    sViewsWithIds.put(2131297014, 4);
    sViewsWithIds.put(2131297012, 5);
    sViewsWithIds.put(2131297013, 6);
    sViewsWithIds.put(2131297425, 7);
    sViewsWithIds.put(2131296479, 8);
    sViewsWithIds.put(2131296744, 9);
  }

  public ActivityLottery9GridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: three tagged views plus the seven ids in sViewsWithIds. The private constructor
    // then casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 2 listener. A whole-object change (fieldId 0) sets bit 0x4 and returns true so a rebind
   * follows; any other fieldId is ignored.
   */
  private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 0 listener. Bit 0x1 is tested only by the adapter step, so a list change re-runs nothing
   * else.
   */
  private boolean onChangeItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> items, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 1 listener. Bit 0x2 limits the next pass to re-reading the title and setting the text.
   */
  private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Take and clear the pending bits under the same lock the setters use. A change arriving
    // during this pass then sets fresh bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean EnabledFlag = null;
    boolean EnabledFlagGet = false;
    me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> onItemBind = null;
    me.tatarka.bindingcollectionadapter2.collections.MergeObservableList items = null;
    ObservableField<String> Title = null;
    String TitleGet = null;
    // Read once into a local. When it is null, every value below keeps its default, so the views
    // receive a null adapter source, null text and GONE.
    final Lottery9GridActivity.LotteryViewModel viewModel = this.viewModel;

    int viewModelEnabledFlagVisibleGone = 0;
    // 0x1f is the union of all five bits, so nothing is read when no bit is set.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 = list 0x1 + view model 0x8 + full 0x10. For example, a title change alone leaves
        // 0x2, which fails this test, so the adapter source is not re-read.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    onItemBind = viewModel.getAdapter();
                    // read viewModel.getItemBinding()
                    items = viewModel.getItemBinding();
                }
                // Moves the slot 0 listener to the current list. When the list is null, this only
                // drops the listener on the previous one.
                updateRegistration(0, items);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitleField()
                    Title = viewModel.getTitleField();
                }
                // Registering before reading means later title changes reach onChangeTitle through
                // slot 1.
                updateRegistration(1, Title);


                if (Title != null) {
                    // read viewModel.getTitleField().get()
                    TitleGet = Title.get();
                }
        }
        // 0x1c = enabled flag 0x4 + view model 0x8 + full 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getExchangeEnabled()
                        EnabledFlag = viewModel.getExchangeEnabled();
                    }
                    updateRegistration(2, EnabledFlag);


                    if (EnabledFlag != null) {
                        // read viewModel.getExchangeEnabled().get()
                        EnabledFlagGet = EnabledFlag.get();
                    }
                // The 0x40 (true) and 0x20 (false) bits go only into the local copy and record
                // which side of the visibility choice was taken; mDirtyFlags stays cleared.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(EnabledFlagGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.getExchangeEnabled().get() ? View.VISIBLE : View.GONE
                    viewModelEnabledFlagVisibleGone = EnabledFlagGet ? View.VISIBLE : View.GONE;
        }
    }
    // One flag drives both views. True gives VISIBLE, while false or a missing flag gives GONE to
    // the RecyclerView and the timer text alike.
    if ((dirtyFlags & 0x1cL) != 0) {

        this.recyclerView.setVisibility(viewModelEnabledFlagVisibleGone);
        this.timerView.setVisibility(viewModelEnabledFlagVisibleGone);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // toItemBinding wraps the view model's OnItemBindClass into an ItemBinding for the adapter
        // helper. The trailing nulls leave the optional adapter arguments unset.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(onItemBind), items, null, null, null, null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerView, TitleGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, including the initial -1 and the 0x10 from requestUpdate before
    // the first pass.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is the list, 1 the title and 2 the
    // enabled flag. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object>) object, fieldId);
      case 1 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted, the same id setViewModel notifies. False tells the caller
    // this layout has no such variable.
    if (2 == variableId) {
      setViewModel((Lottery9GridActivity.LotteryViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable Lottery9GridActivity.LotteryViewModel Viewmodel) {
    // Stores the model and sets bit 0x8, which is in every view-model mask. It then notifies
    // observers of property 2 and schedules a pass.
    this.viewModel = Viewmodel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void requestUpdate() {
    synchronized (this) {
        // Plain assignment rather than OR. 0x10 lies inside every mask, so it already covers any
        // bits it overwrites.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  private ActivityLottery9GridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observable slots registered in executeBindings. bindings[1] is passed as
    // the TextView the superclass exposes as timerView.
    super(bindingComponent, root, 3
        , (View) bindings[3]
        , (AppCompatButton) bindings[8]
        , (TextView) bindings[9]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[4]
        , (LotteryView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tags mapBindings used to locate these views; timerView comes from bindings[1] via
    // the superclass.
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    this.timerView.setTag(null);
    setRootTag(root);
    // Must come last. It sets the full-refresh bit so the first executeBindings binds every view
    // after the fields above are assigned.
    requestUpdate();
  }
}
