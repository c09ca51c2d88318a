package app.navigation;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.base.BaseActivity;

/**
 * Activity hosting a standard FragmentNavigator.<br> [getContainerId] is read
 * once, when the navigator is first created. Make sure that the ID always has the same value.
 */
public abstract class NavigatorActivity extends BaseActivity implements NavigatorHost {

    /**
     * Created on first access; the default Kotlin lazy is synchronized.
     */
    public final kotlin.Lazy navigatorLazy;

    public NavigatorActivity() {
        // Creates the navigator on first access
        final class NavigatorFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // This runs at first access, not at construction, so the fragment manager and
                // getContainerId are read then.
                androidx.fragment.app.FragmentManager fragmentManager = NavigatorActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                int containerId = NavigatorActivity.this.getContainerId();
                return new FragmentNavigator(fragmentManager, containerId);
            }

            public NavigatorFactory() {
                super(0);
            }
        }
        navigatorLazy = LazyKt.lazy(new NavigatorFactory());
    }

    public abstract int getContainerId();

    @Override
    public void onBackPressed() {
        // The dispatcher runs only when the navigator or the top fragment declines the back press.
        if (!requireNavigator().handleBack()) {
            this.getOnBackPressedDispatcher().onBackPressed();
        }

    }


    /** Get navigator */
    @Override // app.navigation.NavigatorHost
    public NavigatorApi getNavigator() {
        return requireNavigator();
    }

    public NavigatorApi requireNavigator() {
        return (NavigatorApi) navigatorLazy.getValue();
    }
}
