/*
 * Supplies a ReentrantLock through OneBillionViewModule.INSTANCE.provideReentrantLock and rejects
 * a null result. The binding carries fragment-scope metadata, and the factory itself needs no
 * dependencies.
 */
package org.calterio.danak.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.locks.ReentrantLock;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class OneBillionViewModule_ProvideReentrantLockFactory implements Factory<ReentrantLock> {
  @Override
  public ReentrantLock get() {
    return provideReentrantLock();
  }

  public static OneBillionViewModule_ProvideReentrantLockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Only forwards to the module and null-checks the result. Whether callers get a new lock or a
   * shared one depends on the module method, not on this class.
   */
  public static ReentrantLock provideReentrantLock() {
    return Preconditions.checkNotNullFromProvides(OneBillionViewModule.INSTANCE.provideReentrantLock());
  }

  private static final class InstanceHolder {
    private static final OneBillionViewModule_ProvideReentrantLockFactory INSTANCE = new OneBillionViewModule_ProvideReentrantLockFactory();
  }
}
