package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.RuntimeEnvironment;

import com.talletia.zmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateAndBindGiveTheLayoutsBindingWithItsViews() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_sub, null, false);
        assertTrue(binding instanceof RefreshListFragmentBinding);
        RefreshListFragmentBinding home = (RefreshListFragmentBinding) binding;
        assertSame(home.getRoot(), home.refreshLayout);
        assertEquals(R.id.refresh_list, home.listView.getId());
        assertSame(home, DataBindingUtil.getBinding(home.getRoot()));

        View plain = inflater.inflate(R.layout.fragment_home_sub, null, false);
        assertTrue(DataBindingUtil.bind(plain) instanceof RefreshListFragmentBinding);
    }

    @Test
    public void setContentViewBindsTheActivitysLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewDataBinding binding = DataBindingUtil.setContentView(activity, R.layout.fragment_home_sub);
        assertTrue(binding instanceof RefreshListFragmentBinding);
        assertSame(activity.findViewById(R.id.refresh_list), ((RefreshListFragmentBinding) binding).listView);
    }

    @Test
    public void aChangedObservableRebindsOnTheMainLoop() {
        RefreshingBinding binding = new RefreshingBinding(inflater.inflate(R.layout.fragment_home_sub, null, false));
        ObservableBoolean refreshing = new ObservableBoolean(true);
        binding.setRefreshing(refreshing);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.layout.isRefreshing());

        refreshing.set(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.layout.isRefreshing());

        ObservableBoolean other = new ObservableBoolean(false);
        binding.setRefreshing(other);
        shadowOf(Looper.getMainLooper()).idle();
        refreshing.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the replaced observable is no longer listened to", binding.layout.isRefreshing());
        other.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.layout.isRefreshing());
    }

    /** The shape of a generated Impl: one observable variable bound to the refresh layout's state. */
    static class RefreshingBinding extends ViewDataBinding {
        private static final SparseIntArray IDS = new SparseIntArray();
        final SwipeRefreshLayout layout;
        private ObservableBoolean refreshing;
        private boolean dirty = true;

        RefreshingBinding(View root) {
            super(null, root, 1);
            layout = (SwipeRefreshLayout) mapBindings(null, root, 1, null, IDS)[0];
        }

        void setRefreshing(ObservableBoolean refreshing) {
            updateRegistration(0, refreshing);
            this.refreshing = refreshing;
            dirty = true;
            requestRebind();
        }

        @Override
        protected void executeBindings() {
            dirty = false;
            layout.setRefreshing(refreshing != null && refreshing.get());
        }

        @Override
        public boolean hasPendingBindings() { return dirty; }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            dirty = true;
            return true;
        }
    }
}
