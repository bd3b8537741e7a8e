/*
 * Describes one file-system path for a file chooser. The constructor reads the name, size,
 * directory flag and type from the file once, and the setters can then override each value.
 * toFileInfo copies the current values into the row model the list shows. The natural order puts
 * directories before files and sorts each group by case-insensitive name.
 */
package com.garlanix.tg.im.component.filechooser;

import androidx.annotation.NonNull;

import com.garlanix.tg.ent.ui.file.model.FileData;
import com.garlanix.tg.ent.ui.file.model.FileData.FileType;
import com.garlanix.tg.ent.ui.file.model.SDCardFileData;

import java.io.File;

public class FileEntry implements Comparable<FileEntry> {

    private String name;
    private String extension;
    private String path;
    private long size = 0;
    private boolean directory = false;
    private boolean selected = false;
    /**
     * Stays File_Other only until the constructor replaces it with the result of FileData.typeOf.
     */
    private FileType fileType = FileType.File_Other;

    public FileEntry(String fllePath) {
        File file = new File(fllePath);
        this.name = file.getName();
        // File.length returns 0 when the path does not exist.
        size = file.length();
        // lastIndexOf finds the final dot, so "a.tar.GZ" gives "gz" and "notes." gives an empty
        // extension; a name with no dot leaves extension null.
        int dotIndex = name.lastIndexOf('.');
        if (dotIndex!=-1) {
            // keep the lower-cased suffix as the extension
            extension = name.substring(dotIndex+1).toLowerCase();
        }
        path = fllePath;
        directory = file.isDirectory();
        // The type is looked up by the absolute path, while path keeps the string exactly as
        // passed, which may be relative.
        fileType = FileData.typeOf(file.getAbsolutePath());
    }

    public void setSize(long size){
        this.size=size;
    }
    public void setName(String name){
        this.name=name;
    }

    public long getSize() {
        return size;
    }

    public FileType getFileType() {
        return fileType;
    }

    public boolean isDirectory() {
        return directory;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public String getExtension() {
        return extension;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path){
        this.path=path;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public void setFileType(FileType fileType){
        this.fileType=fileType;
    }

    /**
     * The same entry as the file list's row (SDCardFileItem) shows it.
     */
    public SDCardFileData.FileInfo toFileInfo() {
        // Each call builds a new FileInfo, so setter calls made on this entry afterwards do not
        // reach rows already bound.
        SDCardFileData.FileInfo info = new SDCardFileData.FileInfo();
        info.name = name;
        info.path = path;
        info.size = size;
        info.isDirectory = directory;
        info.selected = selected;
        info.type = fileType;
        return info;
    }

    @Override
    public int compareTo(@NonNull FileEntry another) {
        // A directory always sorts before a file; two entries of the same kind compare by
        // lower-cased name, so "Zeta" follows "alpha".
        if (another.isDirectory() == true) {
            if (this.isDirectory() == false) return +1;
            else return this.name.toLowerCase().compareTo(another.getName().toLowerCase());
        }
        else {
            if (this.isDirectory() == true) return -1;
            else return this.name.toLowerCase().compareTo(another.getName().toLowerCase());
        }
    }
}
