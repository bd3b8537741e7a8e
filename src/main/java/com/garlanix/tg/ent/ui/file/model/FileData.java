/*
 * Models a file chosen in the picker, and typeOf maps a name's extension to one of the FileType
 * groups. Each new instance gets a random identifier, so two objects for the same path still
 * differ.
 */
package com.garlanix.tg.ent.ui.file.model;

import java.io.Serializable;
import java.util.Locale;
import java.util.UUID;

/**
 * One picked file: its path, name, size, time and type.
 */
public class FileData implements Serializable {

    public enum FileType {
        File_RAR, File_Image, File_Audio, File_Excel, File_HTML, File_Pdf, File_Txt, File_Word, File_Video, File_Ppt, File_Other
    }

    public String filePath;
    public String title;
    public long size;
    public long date;
    public boolean isSelect = false;
    public String identifier = UUID.randomUUID().toString();
    public String thumbnailPath;
    public FileType fileType;

    /**
     * The type a file name's extension tells.
     */
    public static FileType typeOf(String name) {
        // A null name becomes empty and ends as File_Other; Locale.ROOT keeps the case folding the
        // same under every device locale.
        String n = name == null ? "" : name.toLowerCase(Locale.ROOT);
        // Takes the text after the last dot; with no dot, lastIndexOf gives -1 and the whole name
        // is used. So "Report.DOCX" gives docx and File_Word, a bare "pdf" gives File_Pdf, and
        // "notes." gives an empty extension and File_Other.
        String ext = n.substring(n.lastIndexOf('.') + 1);
        switch (ext) {
            case "rar": case "zip": case "7z": case "tar": case "gz":
                return FileType.File_RAR;
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return FileType.File_Image;
            case "mp3": case "amr": case "wav": case "aac": case "m4a": case "ogg":
                return FileType.File_Audio;
            case "xls": case "xlsx": case "csv":
                return FileType.File_Excel;
            case "html": case "htm":
                return FileType.File_HTML;
            case "pdf":
                return FileType.File_Pdf;
            case "txt": case "log":
                return FileType.File_Txt;
            case "doc": case "docx":
                return FileType.File_Word;
            case "mp4": case "3gp": case "avi": case "mkv": case "mov":
                return FileType.File_Video;
            case "ppt": case "pptx":
                return FileType.File_Ppt;
            default:
                return FileType.File_Other;
        }
    }
}
