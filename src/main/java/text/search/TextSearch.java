/*
 * Holds the text, direction and bound shared by the search subclasses; setText must run before
 * indexOf, which reads text.
 */
package text.search;

import java.io.Serializable;

public abstract class TextSearch implements Serializable {

    //子类相关
    public abstract int indexAfter(int index);

    public abstract int indexOf(int i);

    //可供使用的核心数据
    public CharSequence text;
    public boolean backward;
    public int fromIndex;

    {
        fromIndex = -1;
    }

    //基础方法
    /** 逆向搜索且为-1时不设下限，返回-1；其余负数从文本末尾倒数 */
    public final int resolveFromIndex() {
        // For text of length 10: -1 gives 10, -3 gives 8 and 20 is capped at 10; backward with -1
        // gives -1, letting the scan reach index 0.
        return (backward && -1 == fromIndex) ? -1 : (fromIndex < 0 ? (text.length() + fromIndex + 1) : Math.min(fromIndex, text.length()));
    }

    public final void setText(final CharSequence text) {
        cn.hutool.core.lang.Assert.notNull(text, "Text must be not null!");

        this.text = text;
    }


}
