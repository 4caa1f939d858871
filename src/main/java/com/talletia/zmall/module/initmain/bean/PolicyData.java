package com.talletia.zmall.module.initmain.bean;

public class PolicyData {
    /**
     * node_id     节点ID
     * article_id  文章ID
     * modified    上一次更改时间戳
     * title       文章标题
     * content     文章正文内容
     */
    public String content;
    public String title;
    /**
     * Last-change timestamp, per the note above, held as a 32-bit int.
     */
    public int modified;
    public int node_id;
    public int article_id;
}
