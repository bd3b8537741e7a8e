package com.garlanix.tg.parent.ui.image.filter;

import com.garlanix.tg.ent.ui.file.model.ImageItem;

import java.io.Serializable;

/**
 * Decides which pictures may be picked in the gallery; passed in the picker's intent. This one
 * lets every picture through; subclasses narrow it.
 */
public class SelectFilter implements Serializable {

    public boolean canSelect(ImageItem imageItem) {
        return true;
    }
}
