/*
 * Wraps the Context's PackageManager to look up package and application info by name and flags,
 * and to tell whether the app calling in over Binder is an instant app.
 */
package app.track.platform

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process
import instantapps.InstantAppChecker

/**
 * play-services-basement's PackageManagerWrapper, which R8 had merged into PackageInspector. It
 * comes with that library and stays out of the build.
 */
class PackageManagerWrapper(val context: Context) {

	/**
	 * Flags come before the package name, the reverse of PackageManager's own order; an unknown
	 * package throws NameNotFoundException.
	 */
	@Throws(PackageManager.NameNotFoundException::class)
	fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
		return context.packageManager.getPackageInfo(packageName, flags)
	}

	@Throws(PackageManager.NameNotFoundException::class)
	fun getApplicationInfo2(flags: Int, packageName: String): ApplicationInfo {
		return context.packageManager.getApplicationInfo(packageName, flags)
	}

	fun isCallerInstantApp(): Boolean {
		// A call from this process is checked by InstantAppChecker; for another caller, a uid with
		// no package name gives false.
		return if  (Binder.getCallingUid() == Process.myUid()) {
			InstantAppChecker.isInstantApp(context)
		} else {
			context.packageManager
				.getNameForUid(Binder.getCallingUid())
				?.let { context.packageManager.isInstantApp(it) }
				?: false
		}
	}

}
