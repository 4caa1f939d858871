package base;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.Disposable;

import widget.dialog.loading.LoadingController;

/** BaseFragment with the names the login fragments call. */
public class BaseFragment2 extends BaseFragment {
    public void addDisComposite(Disposable disposable) { addDisposable(disposable); }
    public LoadingController loader() { return loadingDialog(); }
    public LoadingController loadingView() { return loadingDialog(); }

    public void setToolbarTitle(int titleId) {
        requireActivity().setTitle(titleId);
    }

    public void setToolbarTitle(CharSequence title) { requireActivity().setTitle(title); }
    public void setTitle(CharSequence title) { setToolbarTitle(title); }
    public FragmentActivity getHostActivity() { return requireActivity(); }
    public View getRootView() { return requireView(); }
    /** The login screens have no title bar of their own: their page stands for it. */
    public View getToolbar() { return requireView(); }

    public boolean canGoBack() { return true; }
    public boolean handlesBack() { return false; }
    public boolean isBackEnabled() { return true; }
    public void navigateBack() { }
    public void navigateUp() { }
    public void onBackClick() { }
}
