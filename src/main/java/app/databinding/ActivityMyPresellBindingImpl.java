/*
 * Concrete binding that connects a MyPresellActivity.ViewModel to a MultiStateView and an
 * XRecyclerView. Five observables from the model are registered in slots 0 to 4: the item list, a
 * view-state field, a refreshing flag, a load-more flag and an int. Their callbacks, setViewModel
 * and requestUpdate only set bits in mDirtyFlags. executeBindings takes those bits, re-reads just
 * the affected values and pushes them through MultiStateBindings, XRecyclerViewBindings, the
 * adapter helper and setRefreshing. The constructor ends with requestUpdate so the first pass
 * binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyPresellActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

import binding.adapters.XRecyclerViewBindings;
import command.BindingCommand;
import multistate.MultiStateBindings;

public class ActivityMyPresellBindingImpl extends MyPresellBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 list, 0x2 view state, 0x4 refreshing, 0x8 load-more flag, 0x10 the int, 0x20 new
   * view model, 0x40 full refresh. Starting at -1 keeps every bit set until the constructor's
   * requestUpdate.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // One id-found view goes to slot 3. Slots 0 to 2 are the root, the MultiStateView and the
    // XRecyclerView located by binding tags, which gives the 4 passed to mapBindings.
    sViewsWithIds.put(2131296406, 3);
  }

  public ActivityMyPresellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 3 listener. Bit 0x8 re-runs only the setLoading step.
   */
  private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 4 listener. Bit 0x10 re-runs only the setCount step.
   */
  private boolean onChangeCount(ObservableInt Count, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 2 listener. Bit 0x4 re-runs only setRefreshing.
   */
  private boolean onChangeRefreshing(ObservableBoolean Refreshing, int fieldId) {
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
   * Slot 0 listener. A list notification with fieldId 0 marks bit 0x1, so setAdapter is called
   * again with the same list and item binding.
   */
  private boolean onChangeList(androidx.databinding.ObservableList<MyPresellActivity.PresellItem> List, int fieldId) {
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
   * Slot 1 listener. Bit 0x2 re-applies the view state only.
   */
  private boolean onChangeTitle(ObservableField Title, int fieldId) {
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
    // Take and clear the pending bits under the lock, so changes made during this pass schedule a
    // new one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean Loading = null;
    boolean LoadingGet = false;
    me.tatarka.bindingcollectionadapter2.ItemBinding listPresellItemItemBinding = null;
    BindingCommand<Integer> ViewModelOnLoadMore = null;
    androidx.databinding.ObservableList<MyPresellActivity.PresellItem> list = null;
    ObservableField Title = null;
    Object TitleGet = null;
    BindingCommand<Integer> ViewModelOnRefresh = null;
    ObservableInt Count = null;
    int CountGet = 0;
    ObservableBoolean Refreshing = null;
    boolean RefreshingGet = false;
    // When null, every value keeps its default: null list, item binding and commands, false flags
    // and a count of 0. These defaults are still pushed to the views.
    final MyPresellActivity.ViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x61 = list 0x1 + view model 0x20 + full 0x40.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    list = viewModel.getItems();
                    // read viewModel.getItemBinding()
                    listPresellItemItemBinding = viewModel.getItemBinding();
                }
                updateRegistration(0, list);
        }
        // 0x62 = view state 0x2 + view model 0x20 + full 0x40.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    Title = viewModel.getViewState();
                }
                updateRegistration(1, Title);


                if (Title != null) {
                    // read viewModel.viewState.get()
                    TitleGet = Title.get();
                }
        }
        // 0x60 holds no observable bit. The two commands are plain values, re-read only on a new
        // view model or a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onLoadMore
                    ViewModelOnLoadMore = viewModel.getOnLoadMore();
                    // read viewModel.onRefresh
                    ViewModelOnRefresh = viewModel.getOnRefresh();
                }
        }
        // 0x64 = refreshing 0x4 + 0x20 + 0x40. For example, a refreshing change sets only 0x4,
        // which passes this mask and fails every other, so only setRefreshing runs.
        if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        Refreshing = viewModel.getRefreshing();
                    }
                    updateRegistration(2, Refreshing);


                    if (Refreshing != null) {
                        // read viewModel.refreshing.get()
                        RefreshingGet = Refreshing.get();
                    }
        }
        // 0x68 = load-more flag 0x8 + 0x20 + 0x40; the flag comes from getLoadMoreEnabled.
        if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        Loading = viewModel.getLoadMoreEnabled();
                    }
                    updateRegistration(3, Loading);


                    if (Loading != null) {
                        // read viewModel.loading.get()
                        LoadingGet = Loading.get();
                    }
        }
        // 0x70 = int 0x10 + 0x20 + 0x40; the value comes from getRefreshState and goes to
        // setCount.
        if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.count
                        Count = viewModel.getRefreshState();
                    }
                    updateRegistration(4, Count);


                    if (Count != null) {
                        // read viewModel.count.get()
                        CountGet = Count.get();
                    }
        }
    }
    if ((dirtyFlags & 0x62L) != 0) {

        // The raw ObservableField's value is cast to MultiStateView.ViewState. The view model must
        // hold a ViewState or null there, or the cast throws ClassCastException.
        MultiStateBindings.setViewState(this.stateView, (MultiStateView.ViewState) TitleGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        XRecyclerViewBindings.setLoading(this.recyclerView, LoadingGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        XRecyclerViewBindings.setCount(this.recyclerView, CountGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        this.recyclerView.setRefreshing(RefreshingGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // Passes the view model's ItemBinding and list; the trailing nulls leave the optional
        // adapter arguments unset.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, listPresellItemItemBinding, list, null, null, null, null);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // Both commands come from the same 0x60 read, so the listeners are rewired only when the
        // view model changes or on a full refresh.
        XRecyclerViewBindings.setListeners(this.recyclerView, ViewModelOnRefresh, ViewModelOnLoadMore);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any bit is set, including the initial -1 and the 0x40 from requestUpdate.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the updateRegistration slot: 0 list, 1 view state, 2 refreshing, 3 load-more
    // flag, 4 the int. Other slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeList((androidx.databinding.ObservableList<MyPresellActivity.PresellItem>) object, fieldId);
      case 1 :
        return onChangeTitle((ObservableField) object, fieldId);
      case 2 :
        return onChangeRefreshing((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeCount((ObservableInt) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted, the same id setViewModel notifies. False tells the caller
    // the variable is not part of this layout.
    if (2 == variableId) {
      setViewModel((MyPresellActivity.ViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MyPresellActivity.ViewModel Viewmodel) {
    // Stores the model and sets bit 0x20, which appears in every view-model mask. It then notifies
    // property 2 and schedules a pass.
    this.viewModel = Viewmodel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void requestUpdate() {
    synchronized (this) {
        // Plain assignment: 0x40 is in every mask, so it covers any bits it overwrites.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  private ActivityMyPresellBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 matches registration slots 0 to 4. bindings[3] is the id-found view, and [1] and [2] are
    // the tagged state and list views.
    super(bindingComponent, root, 5
        , (View) bindings[3]
        , (MultiStateView) bindings[1]
        , (XRecyclerView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the binding tags mapBindings used to find these views.
    this.stateView.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Must come last so the first pass sees the assigned fields and binds everything.
    requestUpdate();
  }
}
