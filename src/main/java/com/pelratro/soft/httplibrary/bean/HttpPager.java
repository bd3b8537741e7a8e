package com.pelratro.soft.httplibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list: its items, the total number of rows, the page number (from 1) and the page
 * size.
 */
public class HttpPager<T> {

    @SerializedName("list")
    private List<T> mList;
    @SerializedName("totalRow")
    private long mTotalRow;
    @SerializedName("currentPage")
    private int mCurrentPage;
    @SerializedName("pageSize")
    private int mPageSize;

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list;
    }

    public long getTotalRow() {
        return mTotalRow;
    }

    public void setTotalRow(long totalRow) {
        mTotalRow = totalRow;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }
}
