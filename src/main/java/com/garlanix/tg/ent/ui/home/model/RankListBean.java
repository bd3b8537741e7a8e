/*
 * Pairs the caller's own rank entry with a paginated rank list. Both are held as given, and each
 * stays null until its setter is called.
 */
package com.garlanix.tg.ent.ui.home.model;

public class RankListBean {

    private TeacherOrMechanismBean myRank;
    private RankPaginationBean rankPagination;

    public TeacherOrMechanismBean getMyRank() {
        return myRank;
    }

    public RankPaginationBean getRankPagination() {
        return rankPagination;
    }

    public void setMyRank(TeacherOrMechanismBean myRank) {
        this.myRank = myRank;
    }

    public void setRankPagination(RankPaginationBean rankPagination) {
        this.rankPagination = rankPagination;
    }
}
