package unnamed;

import java.util.List;

public interface ItemProvider {
    /**
     * 加载项目数据
     * @param item 编辑器项目
     */
    void load(BaseEditorItem item) throws XmlParseException;
    
    /**
     * 获取项目列表
     * @return 项目对象列表
     */
    List getItems();
}
