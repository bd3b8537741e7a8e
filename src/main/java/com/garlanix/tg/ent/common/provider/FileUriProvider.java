package com.garlanix.tg.ent.common.provider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * content:// Uris for the app's files, through the FileProvider of the manifest
 * (authority <package>.file.fileProvider).
 */
public final class FileUriProvider {

    private FileUriProvider() {
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".file.fileProvider", file);
    }
}
