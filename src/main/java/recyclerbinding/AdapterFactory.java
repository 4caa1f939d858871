package recyclerbinding;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/** Turns an OnItemBind into an ItemBinding, as BindingCollectionAdapters.toItemBinding (one method per name the bindings use). */
public class AdapterFactory {
    public static <T> ItemBinding<T> create(OnItemBind<T> onItemBind) { return BindingCollectionAdapters.toItemBinding(onItemBind); }

    public static <T> ItemBinding<T> createWithItem(OnItemBind<T> onItemBind) { return create(onItemBind); }

    public static <T> ItemBinding<T> from(OnItemBind<T> onItemBind) { return create(onItemBind); }

    public static <T> ItemBinding<T> toItemBinding(OnItemBind<T> onItemBind) { return create(onItemBind); }
}
