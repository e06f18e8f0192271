/*
 * Base for DefaultMenuSettingFragment that creates its dependency component on first use and
 * injects the fragment once during attach. Both onAttach overloads wrap the host context in a
 * ContextWrapper once, then cast the component to DefaultMenuSettingFragment_GeneratedInjector and
 * inject the cast fragment, guarded by the injected flag. The cached wrapper is what getContext
 * returns and what the cloned layout inflater uses, so lookups from views reach this fragment's
 * component. The component manager, wrapper and flag are per-instance fields shared by these
 * steps.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dialog.LottieDialogFragment;

/**
 * 이 클래스는 구체 구현을 위한 추상 베이스 클래스다. Fragment를 상속하면 Dagger를 지원하는 멤버 injection 및 프래그먼트 범위를 자동으로 사용할 수 있다.
 */
public abstract class Hilt_DefaultMenuSettingFragment extends LottieDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  // Hilt `@Inject` 바인딩과 엔트리포인트를 제공하기 위한 생성된 component manager 인스턴스
  public volatile FragmentComponentManager componentManager;

  /**
   * Set from the host context on first wrap; while false, getContext returns null whenever the
   * superclass has no context.
   */
  public boolean hiltContextFlag = false;

  // Hilt component manager의 double-checked locking 패턴을 위한 lock 객체
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the volatile read avoids locking on every call, and the recheck under the
    // lock keeps creation to one manager even with racing callers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * 오버라이드 가능한 메서드다. 고유한 component manager를 생성하려면 이 메서드를 오버라이드한다.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag true and no host, the method falls through and returns the wrapper cached at
    // an earlier attach, since nothing here clears it.
    if (super.getContext() == null && !hiltContextFlag) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  // Inflates views with a context that carries this fragment's component
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the parent inflater unchanged and returns one whose context is the
    // fragment-scoped wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      DefaultMenuSettingFragment_GeneratedInjector _injector = ((DefaultMenuSettingFragment_GeneratedInjector) generatedComponent());
      DefaultMenuSettingFragment _defaultMenuSettingFragment = (DefaultMenuSettingFragment) UnsafeCasts.unsafeCast(this);
      _injector.inject(_defaultMenuSettingFragment);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Example: attached to activity A, detached, then attached to activity B with the same
    // instance; the cached wrapper still points at A, so this check fails rather than keep A's
    // component.
    Preconditions.checkState(wrapper == null ||
        FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }
}
