package com.brasavel;

import android.os.Build;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Shell {
    public static boolean isRooted() {
        return checkRootFiles();
    }

    /**
     * The device counts as rooted when "su -c ls /data" prints one of these names.
     */
    private static boolean checkRootFiles() {
        String model = android.os.Build.MODEL; // Provides the end-user with the model
        String product = android.os.Build.PRODUCT; // Provides the end-user with the name of the product
        String manufacturer = android.os.Build.MANUFACTURER; // Provides the end-user with the name of the manufacturer
        String brand = android.os.Build.BRAND; // Provides the end-user with the name of the brand
        String device = android.os.Build.DEVICE; // Provides the end-user with the name of the device
        String release = android.os.Build.VERSION.RELEASE; // Provides the end-user with the name of the os version
        String[] command = {"su", "-c", "ls", "/data"};
        Shell shell = new Shell();
        // If su cannot be started, runCommand returns "CritERROR!!!", which matches none of the
        // names, so the check gives false.
        String ret = shell.runCommand(command);
        return (ret.indexOf("app") > -1 || ret.indexOf("anr") > -1 || ret.indexOf("user") > -1 || ret.indexOf("data") > -1);
    }

    // Executes Unix command.
    public String runCommand(String[] command) {
        System.out.println("\n###executing: " + command[0] + "###");
        String s = "";
        Process process = null;
        BufferedReader inReader = null;
        try {

            // using the Process class.
            // The error output is merged into the standard output and read with it.
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            inReader = new BufferedReader
                    (new InputStreamReader(process.getInputStream()));

            String line;
            while ((line = inReader.readLine()) != null) {
                s = s + "\n" + line;
            }

            try {
                // An interruption is only logged; the output has already been read.
                process.waitFor();
            } catch (InterruptedException ex) {
                Logger.getLogger(Shell.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (IOException e) {
            System.out.println("Problem while executing in Shell.sendShellCommand() Received " + s);

            // Any I/O failure throws away the output collected so far and returns this fixed
            // marker instead.
            s = "CritERROR!!!";
        } finally {
            closeQuietly(inReader);
            if (process != null) {
                closeQuietly(process.getOutputStream());
                process.destroy();
            }
        }
        return s;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
