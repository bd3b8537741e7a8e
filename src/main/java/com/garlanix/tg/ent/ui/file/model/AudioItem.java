package com.garlanix.tg.ent.ui.file.model;

import java.io.Serializable;

/**
 * One audio file: a recording (path and duration) or an entry of the phone's audio library.
 */
public class AudioItem implements Serializable {

    public String path;
    public String title;
    public long size;
    public int duration;
}
