package org.galvevex;

/**
 * The tabs that can be shown. Declaration order sets ordinal().
 */
public enum TabType {
    STORE,
    SEARCH,//搜索
    STICKER,//贴纸
    COMMON,
    SETTINGS,//设置
    RECOMMEND,//推荐
}
