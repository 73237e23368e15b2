/*
 * Base class for the app's tab fragments. onCreateView inflates the layout that the subclass
 * names, binds its annotated views with ButterKnife, keeps the host activity as context and then
 * calls initView. Subclasses can show one loading dialog at a time through showLoading and
 * hideLoading. requestAction calls straight through to onActionReady, which does nothing unless a
 * subclass overrides it.
 */
package cat.dog.tseven.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the tabs. It inflates getLayoutId, binds the views and calls initView. requestAction
 * hands on to onActionReady; no ad service stands between them here.
 */
public abstract class AdFragment extends Fragment {

    /**
     * Set before initView runs, so subclasses can use it there; it is null until the view has been
     * created.
     */
    protected Context context;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void onActionReady() {
    }

    protected void requestAction() {
        onActionReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView, so the bound view fields are already set when initView
        // runs.
        ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    protected void showLoading(String word) {
        // Dismissing any dialog still open first means a second call replaces the first dialog
        // rather than stacking another one over it.
        hideLoading();
        loading = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(word)
                .create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            // Cleared so a later hideLoading with no dialog open does nothing.
            loading = null;
        }
    }
}
