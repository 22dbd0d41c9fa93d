// Stand-in for the Bugly crash reporting SDK (com.tencent.bugly:crashreport), which no registry
// here serves. Only the members the app calls; no report is collected or uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }

    public static void initCrashReport(Context context, UserStrategy strategy) {
    }
}
