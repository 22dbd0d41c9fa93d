/*
 * Reads this app's version code and name from the package manager's record of its own package,
 * requested with GET_CONFIGURATIONS.
 */
package org.galvevex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils
{
    public static int getVersionCode(Context context)
    {
        PackageInfo pkgInfo = getPackageInfo(context);
        return pkgInfo.versionCode;
    }

    public static String getVersionName(Context context)
    {
        PackageInfo pkgInfo = getPackageInfo(context);
        return pkgInfo.versionName;
    }

    public static PackageInfo getPackageInfo(Context context)
    {
        PackageManager pm = context.getPackageManager();
        PackageInfo pkgInfo;
        try
        {
            pkgInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // A failed lookup is printed and yields null.
            pkgInfo = null;
            e.printStackTrace();
        }
        return pkgInfo;
    }
}
