/*
 * Lists the direct children of one directory as FileEntry objects, skipping names that start with
 * a dot. It appends them to the given list or to a new one, then sorts the whole list
 * directories-first.
 */
package com.garlanix.tg.im.component.filechooser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileList {

    public ArrayList<FileEntry> files;
    public boolean selectable = false;
    public ArrayList<Integer> selectedIndexes;
    public String rootPath;

    public FileList(ArrayList<FileEntry> files, ArrayList<Integer> selectedIndexes, String rootPath) {
        if (files == null) this.files = new ArrayList<FileEntry>();
        else this.files = files;
        if (selectedIndexes == null) this.selectedIndexes = new ArrayList<Integer>();
        else this.selectedIndexes = selectedIndexes;
        if (rootPath == null) {
            // With no root given, the listing starts at "/sdcard".
            this.rootPath = "/sdcard";
        } else {
            this.rootPath = rootPath;
        }
        File root = new File(this.rootPath);
        File[] fileArray = root.listFiles();
        // listFiles returns null for a missing or unreadable directory, which leaves the files
        // list exactly as passed in and unsorted.
        if (fileArray == null) return;
        for (File file : fileArray) {
            if (file == null || !file.getName().startsWith(".")) {
                this.files.add(new FileEntry(file.getPath()));
            }
        }
        Collections.sort(this.files);
    }

}
