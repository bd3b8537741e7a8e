package com.garlanix.tg.ent.common.widget.editor.keyboard;

/**
 * Called when the user asks a price board for per-grade prices instead of one price.
 */
public interface GradeSettingsListener {
    void onGradeSettings();
}
