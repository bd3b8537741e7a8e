package com.garlanix.tg.ent.common.widget.loading;

/**
 * Only ERROR makes a click on a loading view trigger reload.
 */
public enum LoadingStatus {

    LOADING,//加载中
    ERROR,//错误提示
    SUCCESS,//完成
}
