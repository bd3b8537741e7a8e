/*
 * Callback run when a loading view in the error state is tapped to retry.
 */
package com.garlanix.tg.ent.common.widget.loading;

/**
 * 重新加载监听
 */
public interface ReloadListener {

    void reload();

}
