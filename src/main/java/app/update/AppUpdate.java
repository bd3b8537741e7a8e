/*
 * Static helpers for the app's self-update flow. checkUpdate compares a server version number with
 * a fixed integer and, if the server's is larger, opens VersionUpdateActivity with download
 * options that point at apkDirectory. installApk builds an install intent for an APK that must
 * already exist on disk, using createInstallIntent, getExistingFile and getApkUri. clearApkCache
 * deletes entries in that same directory but keeps names ending in ".temp".
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.garlanix.tg.common.utils.StorageUtils;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.ui.update.activity.VersionUpdateActivity;
import com.garlanix.tg.ent.ui.update.model.UpdateAppInfoVo;
import com.garlanix.tg.update.VersionOptions;

import java.io.File;

public class AppUpdate {
    /**
     * Root directory for downloaded APKs. checkUpdate writes "<versionNum>.apk" here and
     * clearApkCache empties it.
     */
    public static final String apkDirectory= StorageUtils.getRootPath() +
            File.separator+"apk";

    /**
     * A null or empty string is never newer. Otherwise the dots are stripped and the digits are
     * parsed as one integer, so "3.50.1" becomes 3501 and is compared numerically with
     * currentVersion.
     */
    public static boolean isNewerVersion(int currentVersion,String newVersion) {
        if(TextUtils.isEmpty(newVersion)){
            return false;
        }
        return NumberUtils.parseIntOrZero(newVersion.replace(".","")) > currentVersion;
    }

    public static String currentVersionCode(){
        // The literal "3.49.2" loses its dots to give 3492, which is multiplied by 10 and returned
        // as "34920".
        return String.valueOf(NumberUtils.parseIntOrZero("3.49.2".replace(".", "")) * 10);
    }

    /**
     * Returns true only when the APK file exists and startActivity did not throw. A missing file
     * or any exception, such as no installer handling the intent, gives false.
     */
    public static boolean  installApk(Context context,String filePath){
        try {
            Intent intent= AppUpdate.createInstallIntent(context,filePath);
            if (intent != null) {
                context.startActivity(intent);
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static void checkUpdate(Activity activity,UpdateAppInfoVo versionInfo,boolean check){
       if(versionInfo==null){
        return;
      }
      // The server version is compared with this fixed integer, not with currentVersionCode().
      int currentVersionCode=20240704;
      if(isNewerVersion(currentVersionCode,String.valueOf(versionInfo.getVersionNum()))){
        VersionOptions.Builder builder=new VersionOptions.Builder();
        // The download target is apkDirectory plus the version number, for example
        // ".../apk/3501.apk", so each version gets its own file name.
        builder.setVersionName(AppUtils.getAppLabel(activity)+"")
            .setVersionDescription(versionInfo.getVersionDesc())
            .setDownloadUrl(versionInfo.getAppUrl())
            .setDownloadPath(apkDirectory+File.separator+versionInfo.getVersionNum()+".apk");
        // The force flag is set on the options only when the server's isForce value equals
        // UPDATE_FORCE.
        if(versionInfo.getIsForce() == UpdateAppInfoVo.UPDATE_FORCE){
          builder.forceUpdate();
        }

          Intent intent=new Intent(activity, VersionUpdateActivity.class);
          intent.putExtra("extra_version_options",builder.build());
          activity.startActivity(intent);

          return;
      }
        // When no newer version exists, the "already latest" dialog content is prepared only for
        // checks where check is true.
        if(check){
            DialogFactory.createCommonDialog(activity).setContent("已经是最新版本,无需更新");

        }
    }

    /**
     * Returns null instead of a File when nothing exists at the path, so callers use null to mean
     * missing.
     */
    public static File getExistingFile(String filePath){
        File file=new File(filePath);
        if(!file.exists()){
            return null;
        }
        return file;
    }

    /**
     * 安装apk 手机安装
     */
    public static Intent createInstallIntent(Context context, String filePath) {
        File file = getExistingFile(filePath);
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the context passed in may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the data is a FileProvider content URI, so the installer needs a
                // read grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            Uri uri = getApkUri(context, file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            return intent;
        }

        return null;
    }

    public static Uri getApkUri(Context context,File file){
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest as package name
            // plus ".file.fileProvider", or getUriForFile throws.
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".file.fileProvider", file);

        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }


    public static void clearApkCache(){
        try {
            File file = new File(apkDirectory);
            if(file.exists() && file.isDirectory()){
                File[] imageFiles = file.listFiles();
                // Every listed entry is deleted except names ending in ".temp". Failed deletes are
                // ignored, and any exception is printed and swallowed.
                for(int i = 0; i< imageFiles.length; i++){
                    if(!imageFiles[i].exists()){
                        continue;
                    }
                    if(!imageFiles[i].getName().endsWith(".temp")){
                        imageFiles[i].delete();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
