/*
 * Holds one entry with no setters: the three fields are set once in the constructor and can only
 * be read back afterwards.
 */
package com.altavan.importantday;

/**
 * 一个重要日子：标题、时间（毫秒）和颜色
 * Tools 用 fastjson 按这些 getter 写出 title、time、color，loadDatas 按同样的名字读回。
 */
public class ItemData {
    private String title;
    private long time;
    private int color;

    public ItemData(String title, long time, int color) {
        this.title = title;
        this.time = time;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public int getColor() {
        return color;
    }
}
