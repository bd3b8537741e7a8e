/*
 * Immutable holder for one item of the operate section: id, title and count are set at
 * construction and read through getters.
 */
package operate.model;

/**
 * 运营板块的子项实体类
 */
public class OperateItem {

    private final String title;
    private final int count;
    private final int id;

    public OperateItem(int id, String title, int count) {
        this.id = id;
        this.title = title;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }
}
