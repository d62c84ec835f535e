/*
 * Reads runtime facts from system properties and from /proc: the launch mode, a process's command
 * line, and whether the process counts as running in the HU variant of the VM.
 */
package com.galtenor.lbsdk.support;

import java.io.FileInputStream;
import java.io.IOException;

public class RuntimeEnv {
    public static String getLaunchMode() {
        return System.getProperty("lb.vm.launchMode");
    }

    public static final String getCmdline(int pid) {
        return readCmdline(pid);
    }

    private static String readCmdline(int pid) {
        FileInputStream fis = null;
        String result = null;
        try {
            String name = "/proc/" + pid + "/cmdline";
            fis = new FileInputStream(name);
            byte[] data = new byte[256];
            int count = 0;
            int b;
            // Stops at the first NUL byte, at end of file or after 256 bytes, so only the first
            // argument is returned, decoded as UTF-8.
            while ((b = fis.read()) > 0 && count < data.length) {
                data[count++] = (byte) b;
            }
            // A missing file, an empty read or any error leaves the result null.
            if (count > 0) {
                result = new String(data, 0, count, "UTF-8");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 判断当前是否运行在HU版本的vm中
     */
    public static boolean isHuVm() {
        int version = -1;
        String versionString = System.getProperty("lb.vm.version");
        if (versionString != null) {
            version = Integer.parseInt(versionString);
        }

        String launchMode = getLaunchMode();
        // With a positive version, the launch mode "HU" or an unset mode counts as HU and any
        // other mode does not; an unset version or one not above 0 falls through to the class
        // probe.
        if (version > 0) {
            // 启动模式为HU或未设置时视为HU版本
            if ("HU".equals(launchMode)) {
                return true;
            }

            if (launchMode == null) {
                return true;
            }

            return false;
        }

        try {
            // Without a usable version, HU is detected by whether this class can be loaded; a
            // failed load gives false.
            Class<?> cls = Class.forName("com.galtenor.kxqp.platform.gameplugin.ApplicationProxy");
            if (cls == null) {
                return false;
            }

            return true;
        } catch (Exception e) {
        }

        return false;
    }
}
