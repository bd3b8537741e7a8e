/*
 * Holds one page of feed results: paging counters, a query timestamp, an offset and the list of
 * DailyListBean entries for that page. All values are stored as given; nothing here checks that
 * page stays within pageCount or that the list size matches pageSize.
 */
package com.garlanix.tg.ent.ui.trends.circle.model;

import java.io.Serializable;
import java.util.List;

public class DailyModel implements Serializable{

    private int pageCount;
    private int page;
    private int total;
    private int pageSize;
    /**
     * A long like the entry timestamps; nothing in this class uses it to filter or order entries.
     */
    private long queryTimeStamp;
    private int offSet;
    /**
     * Null until setList is called; getList returns the stored reference, so changes made through
     * it show up in this object.
     */
    private List<DailyListBean> list;

    public List<DailyListBean> getList() {
        return list;
    }

    public int getOffSet() {
        return offSet;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getQueryTimeStamp() {
        return queryTimeStamp;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<DailyListBean> list) {
        this.list = list;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryTimeStamp(long queryTimeStamp) {
        this.queryTimeStamp = queryTimeStamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "DailyModel{" +
                "pageCount=" + pageCount +
                ", page=" + page +
                ", total=" + total +
                ", pageSize=" + pageSize +
                ", queryTimeStamp=" + queryTimeStamp +
                ", list=" + list +
                ", offSet=" + offSet +
                '}';
    }
}
