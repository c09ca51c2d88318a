package app.base;

import app.locale.LocaleApplication;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import com.blankj.utilcode.util.Utils;

public abstract class BaseApplication extends LocaleApplication
		implements CoroutineScope {
	public final CoroutineScope scope;

	public BaseApplication() {
		this.scope = x.h.a.b.c.o.a.d();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Utils.init(this);
	}

	@Override
	public CoroutineContext getCoroutineContext() {
		return this.scope.getCoroutineContext();
	}
}
