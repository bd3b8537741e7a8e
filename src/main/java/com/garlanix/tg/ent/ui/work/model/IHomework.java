/*
 * Shared read access to content and MediaWork lists for Homework and HomeworkCommitDetail.
 */
package com.garlanix.tg.ent.ui.work.model;

import java.util.List;

public interface IHomework {
    String getContent();

    List<MediaWork> getPhotoList();

    List<MediaWork> getVideoList();

    List<MediaWork> getAudioList();
}
