/*
 * Reads a FindActivity.ViewModel and pushes its item list, refresh state, load-more flag,
 * listeners and view state into the XRecyclerView and the MultiStateView. Each source has its own
 * bit in dirtyFlags: 0x1 items, 0x2 state, 0x4 refreshing, 0x8 load-more flag, 0x10 refresh state,
 * 0x20 the model itself, and 0x40 set by invalidateAll. setModel and the onChange handlers only
 * set bits and request a rebind. executeBindings later takes and clears the bits under the lock,
 * reads only the values whose bits are set, re-registers observers and calls the matching binding
 * adapters.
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
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.FindActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

import binding.adapters.XRecyclerViewBindings;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import recyclerbinding.RecyclerBindingAdapter;
import command.BindingCommand;
import multistate.MultiStateBindings;

public class FindActivityBindingImpl extends FindActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Places the views with the two listed ids in slots 3 and 4 of the array that mapBindings fills;
   * mapBindings fills slots 0 to 2 without an entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296406, 3);
    sViewsWithIds.put(2131296784, 4);
  }

  // views
  @NonNull
  private final LinearLayout header;

  /**
   * Starts with all bits set. The constructor's call to invalidateAll then replaces this value
   * with 0x40.
   */
  private long dirtyFlags = -1L;

  public FindActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a five-slot array: slot 0 is the root LinearLayout, 1 stateView, 2
    // recyclerView, 3 header and 4 container. The private constructor casts each slot to its view
    // type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FindActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 5
        , (View) bindings[3]
        , (LinearLayout) bindings[4]
        , (XRecyclerView) bindings[2]
        , (MultiStateView) bindings[1]
        );
    // Clears the tags that were used to find these views during mapping once the views are held in
    // fields.
    this.recyclerView.setTag(null);
    this.header = (LinearLayout) bindings[0];
    this.header.setTag(null);
    this.stateView.setTag(null);
    // Tags the root with this binding so it can be looked up from the view. invalidateAll then
    // marks the binding dirty and schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }
  /**
   * True while any dirty bit is still set, meaning a rebind was requested and executeBindings has
   * not yet cleared the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  /**
   * Replaces the flags with 0x40 rather than ORing into them, then schedules a pass. Every mask
   * tested in executeBindings includes 0x40, so the pass refreshes all six bindings.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }
  /**
   * Routes a change by the local id the observable was registered under in executeBindings: 0
   * items, 1 state, 2 refreshing, 3 load-more and 4 refresh state. An unknown id returns false, so
   * no rebind is requested.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelItems((ObservableList<FindActivity.ArticleItem>) object, fieldId);
      case 1 :
        return onChangeModelState((ObservableField) object, fieldId);
      case 2 :
        return onChangeModelRefreshing((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeModelLoadingMore((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeModelRefreshState((ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * Each onChange handler works the same way. Only a notification with field id 0 sets its bit and
   * returns true, and any other id is ignored. Here an items change sets 0x1, so the next pass
   * re-reads and rebinds only the list items.
   */
  private boolean onChangeModelItems(ObservableList<FindActivity.ArticleItem> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelState(ObservableField ViewModelState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelLoadingMore(ObservableBoolean ViewModelLoadingMore, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelRefreshState(ObservableInt ViewModelRefreshState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Stores the model, sets bit 0x20, notifies with the same id that setVariable accepts, and
   * requests a rebind. Every mask in executeBindings includes 0x20, so a new model, or null,
   * refreshes all six bindings.
   */
  @Override
  public void setModel(@Nullable FindActivity.ViewModel Model) {
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Accepts only variable id 2 and casts the value to FindActivity.ViewModel, so a value of
   * another type throws ClassCastException. Any other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setModel((FindActivity.ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Copies and zeroes dirtyFlags under the lock, so a change that arrives while binding sets fresh
   * bits for the next pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These defaults are what the adapters receive when the model or an observable is null: 0,
    // false or null.
    int modelRefreshState = 0;
    boolean modelRefreshingGet = false;
    ObservableList<FindActivity.ArticleItem> modelItems = null;
    boolean modelLoadingMoreGet = false;
    ObservableField modelState = null;
    ObservableBoolean modelLoadingMore = null;
    ObservableInt modelRefreshState0refreshState = null;
    FindActivity.ViewModel model = this.model;
    BindingCommand<Integer> modelOnLoadMore = null;
    ObservableBoolean modelRefreshing = null;
    BindingCommand<Integer> modelOnRefresh = null;
    ItemBinding itemBinding = null;
    MultiStateView.ViewState modelState0state = null;

    // 0x7f covers every bit that triggers a read. Example: if only the refreshing observable
    // fired, the flags are 0x4. Then 0x4 & 0x64 is nonzero while 0x61, 0x62, 0x60, 0x68 and 0x70
    // all give zero, so only the refreshing value is read and setRefreshing is the only view call.
    if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
              if (model != null) {
                  // read model.items
                  modelItems = model.getItems();
                  // read model.getItemBinding()
                  itemBinding = model.getItemBinding();
              }
              // Moves the list observer to the new list, or drops it when the list is null, so
              // later list changes arrive in onFieldChange as local id 0.
              updateRegistration(0, modelItems);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                  if (model != null) {
                      // read model.state
                      modelState = model.getState();
                  }
                  // Observes the state field as local id 1; the old registration is replaced.
                  updateRegistration(1, modelState);

                  // A null state field leaves modelState0state null for bindViewState.
                  if (modelState != null) {
                      // read model.state.get()
                      modelState0state = (MultiStateView.ViewState) modelState.get();
                  }
            }
            // The two commands are plain values with no observer, so they are re-read only when
            // the model changes or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                  if (model != null) {
                      // read model.onRefresh
                      modelOnRefresh = model.getOnRefresh();
                      // read model.onLoadMore
                      modelOnLoadMore = model.getOnLoadMore();
                  }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                  if (model != null) {
                      // read model.refreshing
                      modelRefreshing = model.getRefreshing();
                  }
                  // Observed as local id 2.
                  updateRegistration(2, modelRefreshing);

                  if (modelRefreshing != null) {
                      // read model.refreshing.get()
                      modelRefreshingGet = modelRefreshing.get();
                  }
            }
            // The load-more flag is read through getLoadMoreEnabled and observed as local id 3.
            if ((dirtyFlags & 0x68L) != 0) {
                  if (model != null) {
                      // read model.loadingMore
                      modelLoadingMore = model.getLoadMoreEnabled();
                  }
                  updateRegistration(3, modelLoadingMore);

                  if (modelLoadingMore != null) {
                      // read model.loadingMore.get()
                      modelLoadingMoreGet = modelLoadingMore.get();
                  }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                  if (model != null) {
                      // read model.refreshState
                      modelRefreshState0refreshState = model.getRefreshState();
                  }
                  // Observed as local id 4.
                  updateRegistration(4, modelRefreshState0refreshState);

                  if (modelRefreshState0refreshState != null) {
                      // read model.refreshState.get()
                      modelRefreshState = modelRefreshState0refreshState.get();
                  }
            }
    }
    // View updates run only after every read has finished, and each is guarded by the same mask as
    // its read.
    if ((dirtyFlags & 0x68L) != 0) {
        XRecyclerViewBindings.bindLoadingMoreEnabled(this.recyclerView, modelLoadingMoreGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        XRecyclerViewBindings.bindRefreshState(this.recyclerView, modelRefreshState);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        this.recyclerView.setRefreshing(modelRefreshingGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        RecyclerBindingAdapter.bindItems(this.recyclerView, itemBinding, modelItems, null, null, null, null);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // The refresh and load-more commands are handed over together, so a new model replaces
        // both listeners at once.
        XRecyclerViewBindings.bindLoadingListener(this.recyclerView, modelOnRefresh, modelOnLoadMore);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        MultiStateBindings.bindViewState(this.stateView, modelState0state);
    }
  }
}
