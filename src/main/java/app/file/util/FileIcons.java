/*
 * Maps a file type to a small or large icon resource. Both methods call equals on the constant
 * rather than the argument, so a null type simply falls through to the default.
 */
package app.file.util;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.file.model.FileData;

public class FileIcons {

    /**
     * HTML and text share the text icon. Any type without its own branch, including null, gets
     * icon_nofile.
     */
    public static int getSmallIconRes(FileData.FileType fileType) {
        if (FileData.FileType.File_RAR.equals(fileType)) {
            return R.mipmap.icon_b_rar;
        } else if (FileData.FileType.File_Image.equals(fileType)) {
            return R.mipmap.icon_b_photo;
        } else if (FileData.FileType.File_Audio.equals(fileType)) {
            return R.mipmap.icon_b_music;
        } else if (FileData.FileType.File_Excel.equals(fileType)) {
            return R.mipmap.icon_b_execl;
        } else if (FileData.FileType.File_HTML.equals(fileType)) {
            return R.mipmap.icon_b_txt;
        } else if (FileData.FileType.File_Pdf.equals(fileType)) {
            return R.mipmap.icon_b_pdf;
        } else if (FileData.FileType.File_Txt.equals(fileType)) {
            return R.mipmap.icon_b_txt;
        } else if (FileData.FileType.File_Word.equals(fileType)) {
            return R.mipmap.icon_b_word;
        } else if (FileData.FileType.File_Video.equals(fileType)) {
            return R.mipmap.icon_b_vidoe;
        } else if (FileData.FileType.File_Ppt.equals(fileType)) {
            return R.mipmap.icon_b_ppt;
        } else {
            return R.mipmap.icon_nofile;
        }
    }


    /**
     * Only Excel, PDF, text, Word and PowerPoint have their own big icons. Every other type,
     * including null, gets the big text icon.
     */
    public static int getBigIconRes(FileData.FileType fileType) {
        if (FileData.FileType.File_Excel.equals(fileType)) {
            return R.mipmap.ic_big_xsl;
        } else if (FileData.FileType.File_Pdf.equals(fileType)) {
            return R.mipmap.ic_big_pdf;
        } else if (FileData.FileType.File_Txt.equals(fileType)) {
            return R.mipmap.ic_big_txt;
        } else if (FileData.FileType.File_Word.equals(fileType)) {
            return R.mipmap.ic_big_doc;
        } else if (FileData.FileType.File_Ppt.equals(fileType)) {
            return R.mipmap.ic_big_ppt;
        }

        return R.mipmap.ic_big_txt;
    }

}
