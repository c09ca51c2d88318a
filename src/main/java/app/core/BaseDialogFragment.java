/*
 * Base bottom-sheet dialog that inflates a subclass layout, owns a main-thread coroutine scope,
 * and routes back presses and cancellation to a navigator. Back presses look for a navigator first
 * in enclosing fragments, then in the activity, while cancellation reports only to the activity's
 * navigator. Dismissal cancels the scope, and view teardown ends in releaseViews so subclasses can
 * drop view references.
 */
package app.core;

import kotlinx.coroutines.CoroutineScopeKt;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.navigation.BackHandler;
import app.navigation.NavigatorApi;
import app.navigation.NavigatorHost;
import kotlinx.coroutines.CoroutineScope;

public abstract class BaseDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements CoroutineScope, BackHandler {
    /**
     * Created with the fragment and cancelled in onDismiss; a cancelled scope stays cancelled, so
     * work launched on it after dismissal does not run.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public abstract int getLayoutId();

    public abstract void releaseViews();

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public boolean handleBack() {
        // Stays null when the sheet is not visible, so a hidden sheet pops nothing and handleBack
        // returns false.
        NavigatorApi navigatorApi = null;
        if (isVisible()) {
            // Prefer the navigator of the nearest parent fragment that hosts one
            for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
                Fragment parentFragment = parent;
                // A parent that is not a NavigatorHost, or whose navigator is null, is skipped and
                // the walk moves further up.
                if (!(parentFragment instanceof NavigatorHost)) {
                    parentFragment = null;
                }

                NavigatorHost host = (NavigatorHost) parentFragment;
                NavigatorApi navigator = host != null ? host.getNavigator() : null;
                if (navigator != null) {
                    navigatorApi = navigator;
                    break;
                }
            }

            if (navigatorApi == null) {
                navigatorApi = this.findDialogHost();
            }
        }
        if (navigatorApi != null) {
            return navigatorApi.popTopFragment();
        }
        return false;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (dialog == null) {
            throw new NullPointerException("dialog");
        }
        // Cancelling completes the dialog with a null result through the activity's navigator; if
        // the activity hosts none, nothing happens.
        NavigatorApi host = findDialogHost();
        if (host != null) {
            host.completeDialog(this, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            throw new NullPointerException("inflater");
        }
        // Passing false leaves attaching the view to the container to the fragment framework.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog == null) {
            throw new NullPointerException("dialog");
        }
        // Cancels this fragment's coroutine context, which is the scope's, before the superclass
        // dismiss logic runs.
        CoroutineScopeKt.cancel(this, null);
        super.onDismiss(dialog);
    }

    public final NavigatorApi findDialogHost() {
        androidx.fragment.app.FragmentActivity activity = getActivity();

        NavigatorHost host = (NavigatorHost) (activity instanceof NavigatorHost ? activity : null);
        NavigatorApi navigator = host != null ? host.getNavigator() : null;

        if (navigator != null) {
            return navigator;
        }
        return null;

    }
}
