package me.jessyan.armscomponent.commonservice.contacts.bean;

import java.util.List;

/** The contact tags of a unit: a root whose children are the tags (marks) the user may see. */
public class ContactsTag {
    private String id;
    private String text;
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /** One tag: its name, how many contacts it holds, whether the user made it and shares it; checked marks it in the edit mode of the tag list. */
    public static class ChildrenBean {
        private String id;
        private String name;
        private int count;
        private boolean isOwn;
        private boolean isPublic;
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isOwn() {
            return isOwn;
        }

        public void setOwn(boolean own) {
            isOwn = own;
        }

        public boolean isPublic() {
            return isPublic;
        }

        public void setPublic(boolean aPublic) {
            isPublic = aPublic;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
