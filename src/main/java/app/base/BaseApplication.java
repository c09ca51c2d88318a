/*
 * Provides subclasses with a locale-aware application that is also a coroutine scope. The scope is
 * a main-dispatcher scope created at construction, and onCreate sets up the utility library after
 * the parent's setup.
 */
package app.base;

import kotlinx.coroutines.CoroutineScopeKt;
import app.locale.LocaleApplication;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import com.blankj.utilcode.util.Utils;

public abstract class BaseApplication extends LocaleApplication
		implements CoroutineScope {
	public final CoroutineScope scope;

	public BaseApplication() {
		// Created in the constructor, so the scope exists before onCreate runs.
		this.scope = CoroutineScopeKt.MainScope();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs after super.onCreate, so the parent's setup comes first; the utility library keeps
		// this application for its later calls.
		Utils.init(this);
	}

	@Override
	public CoroutineContext getCoroutineContext() {
		// Delegates to the shared scope, so coroutines launched on the application run there.
		return this.scope.getCoroutineContext();
	}
}
