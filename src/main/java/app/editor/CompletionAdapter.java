package app.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.List;

import io.github.rosemoe.sora.lang.completion.CompletionItem;

/**
 * 代码完成适配器
 *
 */
public abstract class CompletionAdapter extends BaseAdapter implements Adapter {

    /**
     * 关联的 CompletionWindow 实例，用于在渲染时获取当前选中项
     */
    public CompletionWindow window;

    /**
     * 完成适配器的项目集合
     */
    public List<CompletionItem> items;

    /**
     * Reports 0 rows while items is null.
     */
    @Override
    public final int getCount() {
        var res = items;
        return res == null ? 0 : res.size();
    }

    /**
     * 获取指定索引处的项目内容
     *
     * @param index 要检索的项目位置
     * @return 给定索引处的补全项
     */
    @Override
    public final Object getItem(int index) {
        // Throws if items is null or the index is out of range.
        return items.get(index);
    }

    /**
     * 获取项目的唯一标识符。简单地返回给定位置的项目对象的哈希码
     *
     * @param index 要获取索引的项目
     * @return 项目对象的哈希码
     */
    @Override
    public final long getItemId(int index) {
        // The id is the item's hash code, so equal items share an id.
        return items.get(index).hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Requires window to be set before rendering. A selectedIndex of -1 matches no row.
        var selected = position == window.selectedIndex;
        return bindItemView(position, convertView, parent, selected);
    }

    /**
     * 获取项目的布局资源ID
     * 子类可以重写此方法以自定义项目的布局
     *
     * @return 指向项目布局XML资源的整数ID。
     */
    public abstract int getItemLayout();

    /**
     * 组件回收一个补全项的视图以向用户显示数据时调用。
     *
     * @param pos         我们正在显示的项目的位置
     * @param convertView 一个视图，您可以为此项目重用
     * @param parent      我们将添加到的父组件
     * @param isCurrentCursorPosition 此视图是否表示当前选中的项目
     * @return 我们正在显示的项目的 {@link View} 对象
     */
    public abstract View bindItemView(int pos, View convertView, ViewGroup parent, boolean isCurrentCursorPosition);
}
