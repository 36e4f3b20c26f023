/*
 * Carries the parameters of a paged search (keyword, sort order, current page, total) as plain
 * mutable fields. Callers set them and read them back, and nothing checks them, so page and total
 * stay 0 and the strings stay null until set.
 */
package com.brasanix.android.ui.activity.lbs.model;

public final class LbsSearchQuery {
    private String keyword;
    private String sortOrder;
    private int page;
    private int total;

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final String getSortOrder() {
        return this.sortOrder;
    }

    public final int getTotal() {
        return this.total;
    }
}
