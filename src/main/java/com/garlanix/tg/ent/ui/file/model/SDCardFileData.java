/*
 * Lists one folder into a list the caller supplies; it appends and never clears that list, so
 * reusing it needs an empty list. Each FileInfo entry can later be turned into a FileData through
 * getFileData.
 */
package com.garlanix.tg.ent.ui.file.model;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The entries of one folder of the phone's storage. The constructor lists the folder into the
 * given list: folders first, then files, each by name; hidden entries are skipped.
 */
public class SDCardFileData {

    public List<FileInfo> fileInfos;
    public FileInfo parent;
    public String path;

    public SDCardFileData(List<FileInfo> fileInfos, FileInfo parent, String path) {
        this.fileInfos = fileInfos;
        this.parent = parent;
        this.path = path;
        // A null path, a plain file or an unreadable folder makes listFiles return null, which
        // leaves the list untouched.
        File[] files = path == null ? null : new File(path).listFiles();
        if (files == null) {
            return;
        }
        // false sorts before true, so folders (whose key, not-directory, is false) come first;
        // names are then compared lowercased in the default locale.
        Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory())
                .thenComparing(f -> f.getName().toLowerCase()));
        for (File f : files) {
            // Hidden names are dropped after sorting, so they never reach the list.
            if (f.getName().startsWith(".")) {
                continue;
            }
            FileInfo info = new FileInfo();
            info.name = f.getName();
            info.path = f.getAbsolutePath();
            info.isDirectory = f.isDirectory();
            // Folders get size 0 and no type.
            info.size = info.isDirectory ? 0 : f.length();
            info.date = f.lastModified();
            info.type = info.isDirectory ? null : FileData.typeOf(info.name);
            fileInfos.add(info);
        }
    }

    public static class FileInfo {
        public String name;
        public String path;
        public long size;
        public long date;
        public boolean isDirectory;
        public boolean selected;
        public FileData.FileType type;

        public boolean directory() {
            return isDirectory;
        }

        /**
         * Copies the fields of the info argument, not of this object, into a new FileData;
         * identifier and thumbnailPath keep FileData's own defaults.
         */
        public FileData getFileData(FileInfo info) {
            FileData data = new FileData();
            data.filePath = info.path;
            data.title = info.name;
            data.size = info.size;
            data.date = info.date;
            data.isSelect = info.selected;
            data.fileType = info.type;
            return data;
        }
    }
}
