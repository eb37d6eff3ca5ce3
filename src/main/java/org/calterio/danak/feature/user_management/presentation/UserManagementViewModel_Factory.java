/*
 * Builds UserManagementViewModel objects for Dagger by drawing one instance of each of six
 * user-management use cases from its providers. The providers arrive through the constructor or
 * through the static create. get() resolves all six and hands them to newInstance, which calls the
 * view model constructor. Each use case in turn comes from its own factory, so a single get() here
 * leads to six further object builds, each with its own Logger and repository.
 */
package org.calterio.danak.feature.user_management.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.user_management.domain.usecase.ChangeActiveUser;
import org.calterio.danak.feature.user_management.domain.usecase.CheckDeviceRegistered;
import org.calterio.danak.feature.user_management.domain.usecase.GetNonArchivedUsers;
import org.calterio.danak.feature.user_management.domain.usecase.RecoverUser;
import org.calterio.danak.feature.user_management.domain.usecase.RegisterDevice;
import org.calterio.danak.feature.user_management.domain.usecase.SaveUser;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserManagementViewModel_Factory implements Factory<UserManagementViewModel> {
  /**
   * The six provider fields are held unresolved, so no use case is created until get() is called.
   */
  private final Provider<GetNonArchivedUsers> getNonArchivedUsersProvider;

  private final Provider<ChangeActiveUser> changeActiveUserProvider;

  private final Provider<SaveUser> saveUserProvider;

  private final Provider<CheckDeviceRegistered> checkDeviceRegisteredProvider;

  private final Provider<RegisterDevice> registerDeviceProvider;

  private final Provider<RecoverUser> recoverUserProvider;

  public UserManagementViewModel_Factory(
      Provider<GetNonArchivedUsers> getNonArchivedUsersProvider,
      Provider<ChangeActiveUser> changeActiveUserProvider, Provider<SaveUser> saveUserProvider,
      Provider<CheckDeviceRegistered> checkDeviceRegisteredProvider,
      Provider<RegisterDevice> registerDeviceProvider, Provider<RecoverUser> recoverUserProvider) {
    this.getNonArchivedUsersProvider = getNonArchivedUsersProvider;
    this.changeActiveUserProvider = changeActiveUserProvider;
    this.saveUserProvider = saveUserProvider;
    this.checkDeviceRegisteredProvider = checkDeviceRegisteredProvider;
    this.registerDeviceProvider = registerDeviceProvider;
    this.recoverUserProvider = recoverUserProvider;
  }

  @Override
  public UserManagementViewModel get() {
    // Arguments are evaluated left to right, so the use cases are built in the order listed, from
    // GetNonArchivedUsers to RecoverUser. If any provider throws, the later ones are never called
    // and no view model is returned.
    return newInstance(getNonArchivedUsersProvider.get(), changeActiveUserProvider.get(), saveUserProvider.get(), checkDeviceRegisteredProvider.get(), registerDeviceProvider.get(), recoverUserProvider.get());
  }

  /**
   * The parameter order must match the constructor's; the six types all differ, so a swapped
   * argument fails to compile rather than wiring the wrong dependency.
   */
  public static UserManagementViewModel_Factory create(
      Provider<GetNonArchivedUsers> getNonArchivedUsersProvider,
      Provider<ChangeActiveUser> changeActiveUserProvider, Provider<SaveUser> saveUserProvider,
      Provider<CheckDeviceRegistered> checkDeviceRegisteredProvider,
      Provider<RegisterDevice> registerDeviceProvider, Provider<RecoverUser> recoverUserProvider) {
    return new UserManagementViewModel_Factory(getNonArchivedUsersProvider, changeActiveUserProvider, saveUserProvider, checkDeviceRegisteredProvider, registerDeviceProvider, recoverUserProvider);
  }

  /**
   * This is the only place that calls the UserManagementViewModel constructor, so a change to that
   * constructor's parameters must be mirrored here, in get() and in create.
   */
  public static UserManagementViewModel newInstance(GetNonArchivedUsers getNonArchivedUsers,
      ChangeActiveUser changeActiveUser, SaveUser saveUser,
      CheckDeviceRegistered checkDeviceRegistered, RegisterDevice registerDevice,
      RecoverUser recoverUser) {
    return new UserManagementViewModel(getNonArchivedUsers, changeActiveUser, saveUser, checkDeviceRegistered, registerDevice, recoverUser);
  }
}
