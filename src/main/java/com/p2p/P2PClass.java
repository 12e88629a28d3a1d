/*
 * Loads the native p2p library and wraps its dox functions, starting the native HTTP service on a
 * background thread when the class is constructed. The constructor returns before StartupThread
 * has set dataDir, created the jpali folder and stored the start result in the static httpdStatus,
 * which all instances share. add, start and pause pass raw byte arrays straight to native code,
 * and only pause turns a null argument into 0.
 */
package com.p2p;

import java.io.File;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class P2PClass {
    public static int httpdStatus;
    public String dataDir;

    public P2PClass(String androidDataPath) {
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.execute(new StartupThread(androidDataPath));
    }

    private final native int doxadd(byte[] doxURLBytes);

    private final native int doxdelall();

    private final native int doxpause(byte[] doxURLBytes);

    private final native int doxstart(byte[] doxURLBytes);

    public final native int doxstarthttpd(byte[] httpdPort, byte[] dataDir);

    public final static int deleteAll(P2PClass instance) {
        return instance.doxdelall();
    }

    public final int add(byte[] doxURL) {
        return doxadd(doxURL);
    }

    public final int pause(byte[] doxURL) {
        if (doxURL == null) {
            return 0;
        }
        return doxpause(doxURL);
    }

    public final int start(byte[] doxURL) {
        return doxstart(doxURL);
    }

    public final class StartupThread extends Thread {
        public final String basePath;

        public StartupThread(String basePath) {
            this.basePath = basePath;
        }

        @Override
        public final void run() {
            // Set from the worker thread, so it stays null until run reaches this line; a base
            // path of /data/app gives /data/app/jpali.
            dataDir = this.basePath + "/jpali";
            File file = new File(P2PClass.this.dataDir);
            // Whether the folder existed beforehand is kept, so the native delete-all runs only
            // for a reused directory and only after the HTTP service has started.
            boolean exists = file.exists();
            if (!exists) {
                file.mkdirs();
            }

            Charset charset = Charset.forName("UTF-8");
            byte[] internalDataBytes = "TEST3E63BAAECDAA79BEAA91853490A69F08".getBytes(charset);
            // The native start call receives the base path itself, not the jpali subfolder.
            byte[] basePathBytes = this.basePath.getBytes(charset);

            P2PClass.httpdStatus = doxstarthttpd(internalDataBytes, basePathBytes);
            // An already existing data directory gets all previous entries removed
            if (exists) {
                try {
                    P2PClass.deleteAll(P2PClass.this);
                } catch (Exception e) {
                }
            }
        }
    }

    static {
        try {
            System.loadLibrary("p2p");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
