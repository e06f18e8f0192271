/*
 * Declares the read accessors that VisibilityConfig and its Builder share, so code can read either
 * one through a single type; the has methods report presence of the two singular fields, which the
 * plain getters cannot show.
 */
package app.visibility;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface VisibilityConfigOrBuilder extends MessageLiteOrBuilder {
    boolean getNotPlatformSurfaceable();

    PackageIdentifier2 getPubliclyVisibleTargetPackage();

    PackageIdentifier2 getVisibleToPackages(int i);

    int getVisibleToPackagesCount();

    List<PackageIdentifier2> getVisibleToPackagesList();

    PermissionSet getVisibleToPermissions(int i);

    int getVisibleToPermissionsCount();

    List<PermissionSet> getVisibleToPermissionsList();

    boolean hasNotPlatformSurfaceable();

    boolean hasPubliclyVisibleTargetPackage();
}
