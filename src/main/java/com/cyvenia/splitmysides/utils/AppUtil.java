/*
 * Static helpers for an Android app: file checks, SMS and explicit-activity intents, a storage
 * root, a loading dialog, network classification, int and string preferences in one private
 * SharedPreferences file, uppercase MD5 hex, app name and version lookup, and writing bytes to a
 * file. The only shared state is saveCount. saveFile raises it on counted writes, and once it
 * passes 500 each later counted call clears FileLoader's temp directory before writing.
 */
package com.cyvenia.splitmysides.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvenia.splitmysides.MyApplication;
import com.cyvenia.splitmysides.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 工具集合
 */
public class AppUtil {

    /**
     * Counts successful saveFile calls made with clearTempDir true; nothing shown here resets it.
     */
    private static int saveCount = 0;

    public static boolean fileExists(String srcPath) {
        File file = new File(srcPath);
        // True only for an existing regular file; a directory at that path gives false.
        if (file != null && file.exists() && file.isFile()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean sendSms(Activity activity, String smsBody) {
        // "smsto:" with no number leaves the recipient to the user, and the text goes in the
        // "sms_body" extra. If startActivity throws, for example when no app handles the intent,
        // the method returns false.
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        sendIntent.putExtra("sms_body", smsBody);
        try {
            activity.startActivity(sendIntent);
            return true;
        } catch (Exception ex) {

        }
        return false;
    }

    public static String getStorageDir() {
        String dir = "";
        // Uses the external storage root when mounted, otherwise the app's internal files
        // directory via the application context. The path has no trailing separator, so callers
        // such as FileLoader append File.separator.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Context context = MyApplication.getAppContext();
            dir = context.getFilesDir().getAbsolutePath();
        }
        return dir;
    }

    /**
     * Returns the dialog unshown; the caller decides when to show and dismiss it.
     */
    public static Dialog createLoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView textview = (TextView) v.findViewById(R.id.tipTextView);
        textview.setText("正在启动分享...");
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // The inner dialog_view layout, not the inflated root, becomes the content and is
        // stretched to fill the dialog.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

    /**
     * Returns "WIFI", "2G", "3G" or "4G", the raw subtype name for other mobile subtypes, or ""
     * when nothing is connected or the network is neither Wi-Fi nor mobile. Example: a connected
     * mobile network with subtype LTE gives "4G".
     */
    public static String getNetworkType() {
        Context context = MyApplication.getAppContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        String type = "";
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = "WIFI";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Seeded with the subtype name so the last else branch can match on it, and
                // unmatched subtypes still return a readable name.
                type = info.getSubtypeName();
                Log.e("chen", "Network getSubtypeName : " + type);
                int subType = info.getSubtype();
                if (subType == TelephonyManager.NETWORK_TYPE_GPRS || subType == TelephonyManager.NETWORK_TYPE_EDGE
                        || subType == TelephonyManager.NETWORK_TYPE_CDMA || subType == TelephonyManager.NETWORK_TYPE_1xRTT
                        || subType == TelephonyManager.NETWORK_TYPE_IDEN) {
                    type = "2G";
                } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || subType == TelephonyManager.NETWORK_TYPE_EVDO_A || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || subType == TelephonyManager.NETWORK_TYPE_HSUPA || subType == TelephonyManager.NETWORK_TYPE_HSPA
                        || subType == TelephonyManager.NETWORK_TYPE_EVDO_B || subType == TelephonyManager.NETWORK_TYPE_EHRPD
                        || subType == TelephonyManager.NETWORK_TYPE_HSPAP) {
                    type = "3G";
                } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                    type = "4G";
                } else {
                    // Fallback for subtype codes not listed above, matched by name ignoring case.
                    // For example, the name "td-scdma" gives "3G", and any other name is returned
                    // as is.
                    if (type.equalsIgnoreCase("TD-SCDMA") || type.equalsIgnoreCase("WCDMA")
                            || type.equalsIgnoreCase("CDMA2000")) {
                        type = "3G";
                    }
                }
                Log.e("chen", "Network getSubtype : " + subType);
            }
        }
        Log.e("chen", "Network Type : " + type);
        return type;
    }

    /**
     * All four preference helpers use the same file in private mode, so a value saved by
     * saveIntPref under a key is read back here with that key. The default comes back only when
     * the key is absent.
     */
    public static int getIntPref(Context context, String key, int defaultValue) {
        SharedPreferences p = context.getSharedPreferences("myconfig", Context.MODE_PRIVATE);
        return p.getInt(key, defaultValue);
    }

    /**
     * Only null and "" count as empty; " " does not.
     */
    public static boolean isEmpty(String s) {
        if (s == null || s.length() == 0)
            return true;
        else
            return false;
    }

    /**
     * Any exception from startActivity is swallowed, so the caller gets no sign of failure.
     */
    public static void launchActivity(Context context, Class<?> cls) {
        Intent i = new Intent();
        i.setClass(context, cls);
        try {
            context.startActivity(i);
        } catch (Exception ex) {
        }
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        SharedPreferences p = context.getSharedPreferences("myconfig", Context.MODE_PRIVATE);
        return p.getString(key, defaultValue);
    }

    public static void saveIntPref(Context context, String key, int value) {
        SharedPreferences p = context.getSharedPreferences("myconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    public static void saveStringPref(Context context, String key, String value) {
        SharedPreferences p = context.getSharedPreferences("myconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 uppercase hex
     * characters. If MD5 is unavailable, the input string is returned unchanged.
     */
    public static String md5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (md5 != null) {
            md5.update(str.getBytes());
            str = toHex(md5.digest());
        }
        return str;
    }

    private static String toHex(byte[] digest) {
        final char[] DIGITS = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        int l = digest.length;
        // Two hex characters per byte: 16 digest bytes give 32 characters.
        char[] out = new char[l << 1];
        int i = 0;
        for (int j = 0; i < l; i++) {
            // Masking before the unsigned shift keeps negative bytes in the range 0..15. For byte
            // 0x3A this writes '3' then 'A', and for -1 (0xFF) it writes 'F' then 'F'.
            out[j++] = DIGITS[(0xF0 & digest[i]) >>> 4];
            out[j++] = DIGITS[0x0F & digest[i]];
        }
        return new String(out);
    }

    /**
     * Returns the app label from the package manager, or "" if the package lookup fails.
     */
    public static String getAppName() {
        Context context = MyApplication.getAppContext();
        PackageInfo info = null;
        String name = "";
        try {
            info =
                    context.getPackageManager().getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);
            name = info.applicationInfo.loadLabel(MyApplication.getAppContext().getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return name;
    }

    public static String getAppVersionName() {
        String versionName = "";
        try {
            versionName =
                    MyApplication.getAppContext().getPackageManager()
                            .getPackageInfo(MyApplication.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure falls back to this fixed version string.
            versionName = "1.0 beta";
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Creates missing parent directories, then overwrites parent_path/filename with data. Returns
     * true only when the write finished without an exception.
     */
    public static boolean saveFile(byte[] data, String parent_path, String filename, boolean clearTempDir) {
        // Clearing happens before the write, so the file saved by this call survives the clear.
        if (clearTempDir && saveCount > 500) {
            FileLoader.clearTempDir();
        }
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        boolean result = false;
        try {
            File dir = new File(parent_path);
            if (!dir.exists()) {
                // The mkdirs result is not checked. If the directory is still missing, opening the
                // stream throws and the method returns false.
                dir.mkdirs();
            }
            file = new File(parent_path + File.separator + filename);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(data);
            result = true;
            // Only successful writes that asked for clearing are counted.
            if (clearTempDir) {
                saveCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("chen", "ex " + e.toString());

        } finally {
            // Both streams are closed on every path; close errors are only printed and do not
            // change the result.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return result;
    }
}
