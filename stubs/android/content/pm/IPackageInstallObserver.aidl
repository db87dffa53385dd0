// Stand-in for the framework's android.content.pm.IPackageInstallObserver (v1), gone from the API 35
// framework; the vendor DeviceManager reports installs through it.
package android.content.pm;

oneway interface IPackageInstallObserver {
    void packageInstalled(in String packageName, int returnCode);
}
