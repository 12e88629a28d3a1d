/*
 * Finds the current process's name once and caches it in processName for later calls. API 28 and
 * up ask Application.getProcessName. Older releases read the first line of /proc/<pid>/cmdline,
 * and the pid is cached too. If that read fails the cache stays null, so the lookup runs again on
 * the next call.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

public final class ProcessNameHelper {
    public static String processName;
    public static int pid;

    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                int pid = ProcessNameHelper.pid;
                // A pid of 0 means not yet looked up. After the first lookup the cached pid is
                // reused.
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    ProcessNameHelper.pid = pid;
                }
                String result = null;
                if (pid > 0) {
                    BufferedReader br = null;
                    try {
                        // disk reads are allowed only while the file is opened
                        StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                        } finally {
                            // Restored in finally, so a failed open still leaves the thread's
                            // policy as it was.
                            StrictMode.setThreadPolicy(originalPolicy);
                        }
                        String str = br.readLine();
                        // cmdline separates its fields with NUL bytes. trim strips trailing ones
                        // because they are below the space character.
                        Preconditions.checkNotNull(str);
                        result = str.trim();
                    } catch (IOException e) {
                        // the process name stays unknown
                    } finally {
                        IOUtils.closeQuietly(br);
                    }
                }
                processName = result;
            }
        }
        return processName;
    }

}
