/*
 * Mutable pair of name and content strings with getters and setters; both stay null until set, and
 * no value is checked.
 */
package cn.selranix.youshengpad2.ui.versioninfo;

import ca.Keep2;

@Keep2
public final class UIVersionListBean {

    private  String name;
    private  String content;

    public final String getName() {
        return this.name;
    }

    public final void setContent(String content) {
        this.content=content;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setName(String name) {
        this.name=name;
    }

}
