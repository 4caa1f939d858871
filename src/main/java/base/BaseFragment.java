package base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.talletia.zmall.ZMallApplication;

import di.AppComponent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import widget.dialog.loading.LoadingController;

/** Base of the app's fragments: the injector, the disposables cleared with the view, the loading helper. */
public class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected Context mContext;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadingController loadingController;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        loadingDialog().dismiss();
        super.onDestroyView();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public AppComponent getComponent() {
        return ZMallApplication.getInstance().getComponent();
    }

    public AppComponent component() { return getComponent(); }
    public AppComponent appComponent() { return getComponent(); }
    public AppComponent fragmentComponent() { return getComponent(); }

    public LoadingController loadingDialog() {
        if (loadingController == null) {
            loadingController = new LoadingController(getContext());
        }
        return loadingController;
    }

    public LoadingController getLoadingDialog() { return loadingDialog(); }
    public LoadingController helper() { return loadingDialog(); }
}
